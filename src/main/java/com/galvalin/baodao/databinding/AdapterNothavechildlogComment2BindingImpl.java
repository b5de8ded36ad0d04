/*
 * Binds one comment item to a frame layout that holds an avatar, two rows of images, a reply icon
 * and a voice block. Setting the comment through setData or setVariable sets a dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object lock, reads every
 * shown value from the comment and pushes those values into the views. The views are only written
 * in executeBindings, so several setter calls before one rebind lead to a single pass over the
 * views. No field inside the comment is observed, so changes made to an already-set CommentData
 * appear only after setData or invalidateAll is called again.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData;

public class AdapterNothavechildlogComment2BindingImpl extends AdapterNothavechildlogComment2Binding {

    /**
     * No included layouts, so mapBindings has no other layout files to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, each given a slot in the bindings
     * array; indexes 12 to 17 come after the tagged slots 0 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTime, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvContent, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yuyinicon, 15);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yytime, 16);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine, 17);
    }

    // views
    @NonNull
    private final FrameLayout frameRoot;

    /**
     * mapBindings walks the root and fills an array of 18 slots, one for each index 0 to 17 used
     * below; the private constructor then casts each slot to its view type.
     */
    public AdapterNothavechildlogComment2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AdapterNothavechildlogComment2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the parent constructor; swapping two
        // indexes would give a view to the wrong field or fail a cast. The 0 is the count of
        // observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.FrameLayout) bindings[3]
        );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.llImgRow1.setTag(null);
        this.llImgRow2.setTag(null);
        this.ivHead.setTag(null);
        this.ivImage1.setTag(null);
        this.ivImage2.setTag(null);
        this.ivImage3.setTag(null);
        this.ivImage4.setTag(null);
        this.ivImage5.setTag(null);
        this.ivImage6.setTag(null);
        // Slot 0 is the root frame, which is not passed to the parent constructor, so this class
        // keeps it in its own field.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.ivReply.setTag(null);
        this.flVoice.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind;
        // without this the views keep their layout defaults until a comment is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which drops a pending 0x1; this is harmless because
     * 0x2 alone already passes the 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter call or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3 is handled; any other id returns false and changes nothing. A non-null
     * value for id 3 that is not a CommentData fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setData((CommentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The comment is stored before bit 0x1 is set, so a rebind that sees the bit also sees the new
     * value. Null is accepted and leads to default values on the next bind.
     */
    @Override
    public void setData(@Nullable CommentData Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for id 3 before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so no field change can mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and zeroed in one locked step. A setter that runs during this method sets a
     * new bit and gets its own rebind instead of losing its change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String CommentDFromUserHeadImg = null;
        int CommentDDefaultAvatar = 0;
        boolean CommentDShowImg1 = false;
        boolean CommentDShowVoice = false;
        boolean CommentDShowImgView2 = false;
        boolean CommentDShowImg5 = false;
        boolean CommentDShowImg2 = false;
        boolean CommentDShowImg4 = false;
        boolean CommentDCanReplay = false;
        boolean CommentDShowImg3 = false;
        boolean CommentDShowImgView1 = false;
        boolean CommentDShowImg0 = false;
        // The comment is read once into a local, so both blocks below use the same object even if
        // setData runs in between.
        CommentData comment = mComment;

        // The mask 0x3 covers the setter bit 0x1 and the full-refresh bit 0x2. For example, flags
        // of 0x1 after setData or 0x2 after invalidateAll both pass, while 0 skips all the work.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null comment every local keeps its default: false for each flag, a null head
            // image url and 0 for the default avatar.
            if (comment != null) {
                // read Comment.showImg(1)
                CommentDShowImg1 = comment.isShowImg(1);
                // read Comment.showVoice
                CommentDShowVoice = comment.isShowVoice();
                // read Comment.showImg(5)
                CommentDShowImg5 = comment.isShowImg(5);
                // read Comment.showImg(2)
                CommentDShowImg2 = comment.isShowImg(2);
                // read Comment.showImgView1
                CommentDShowImgView1 = comment.isShowImgView1();
                // read Comment.defaultAvatar
                CommentDDefaultAvatar = comment.getDefaultAvatar();
                // read Comment.fromUserHeadImg
                CommentDFromUserHeadImg = comment.getFromUserHeadImg();
                // read Comment.canReplay
                CommentDCanReplay = comment.getCanReplay();
                // read Comment.showImg(3)
                CommentDShowImg3 = comment.isShowImg(3);
                // read Comment.showImg(0)
                CommentDShowImg0 = comment.isShowImg(0);
                // read Comment.showImgView2
                CommentDShowImgView2 = comment.isShowImgView2();
                // read Comment.showImg(4)
                CommentDShowImg4 = comment.isShowImg(4);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Row visibility comes from the comment's own row flags, not from the per-image flags,
            // so a row can be shown while all its images are hidden.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llImgRow1, CommentDShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llImgRow2, CommentDShowImgView2);
            // The head image url and the fallback avatar go to one adapter call; with a null
            // comment these are null and 0.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.ivHead, CommentDFromUserHeadImg, CommentDDefaultAvatar);
            // Image indexes start at 0 while the view names start at 1: ivImage1 takes
            // isShowImg(0), ivImage2 takes index 1, and so on up to ivImage6 with index 5.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage1, CommentDShowImg0);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage2, CommentDShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage3, CommentDShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage4, CommentDShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage5, CommentDShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivImage6, CommentDShowImg5);
            // The reply icon follows getCanReplay and the voice block follows isShowVoice.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.ivReply, CommentDCanReplay);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.flVoice, CommentDShowVoice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
