/*
 * Binds one comment item to a frame root with an avatar, two rows of images, a reply view and a
 * voice view. setCommentData or setVariable with id 3 stores the CommentData, sets dirty bit 0x1
 * and schedules a rebind. executeBindings swaps the flags out under the lock and, when bit 0x1 or
 * 0x2 is present, reads all displayed values from the stored comment and applies them. Only the
 * reference is tracked, not fields inside CommentData, so edits to the same object need another
 * setter call or invalidateAll before they show.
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

public class AdapterNothavechildlogCommentBindingImpl extends AdapterNothavechildlogCommentBinding  {

    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Untagged views are located by id into slots 12 to 15; slots 0 to 11 are found through their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvName, 12);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTime, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvContent, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yytime, 15);
    }

    // views
    @NonNull
    private final FrameLayout frameRoot;

    /**
     * mapBindings fills 16 slots (indexes 0 to 15), and each one is cast in the private
     * constructor.
     */
    public AdapterNothavechildlogCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AdapterNothavechildlogCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor's parameter list, and a wrong index would fail
        // a cast or bind the wrong view. Zero local fields are observed.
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
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.FrameLayout) bindings[3]
        );
        // Tags that located the views during mapping are cleared here.
        this.llImgRow1.setTag(null);
        this.llImgRow2.setTag(null);
        this.ivHead.setTag(null);
        this.img0.setTag(null);
        this.img1.setTag(null);
        this.img2.setTag(null);
        this.img3.setTag(null);
        this.img4.setTag(null);
        this.img5.setTag(null);
        // The root frame in slot 0 is not passed to the parent, so it is held in this class.
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.replyView.setTag(null);
        this.voiceView.setTag(null);
        // Lets the binding be retrieved later from the root view.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 0x2 and queues the first bind,
        // so views get values from a null comment until one is set.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2; a pending 0x1 is lost, but 0x2 by itself triggers a full
     * bind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit set by a setter or invalidateAll has not yet been
     * consumed by executeBindings.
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
     * Returns true only for variable id 3; other ids are ignored and return false. For id 3, a
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setCommentData((CommentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigning mComment before raising bit 0x1 ensures that the rebind sees the new comment. A
     * null comment is valid and binds default values.
     */
    @Override
    public void setCommentData(@Nullable CommentData Comment) {
        this.mComment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 3 are told about the change, and then a rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * No observable fields exist here, so this never reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the flags together under the lock means a concurrent setter always
     * leaves a bit for a later pass.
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
        // A single read of mComment keeps the value consistent across both blocks below.
        CommentData comment = mComment;

        // Passes for 0x1 (set by setCommentData) or 0x2 (set by invalidateAll); with flags of 0
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {


            // Skipped when the comment is null, leaving every flag false, the url null and the
            // avatar 0.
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

            // The two rows use isShowImgView1 and isShowImgView2, which are independent of the six
            // per-image flags.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llImgRow1, CommentDShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.llImgRow2, CommentDShowImgView2);
            // Sends the head url and the default avatar together to the circular image adapter.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.ivHead, CommentDFromUserHeadImg, CommentDDefaultAvatar);
            // View and index numbers match here: img0 uses isShowImg(0) and so on through img5
            // with isShowImg(5).
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img0, CommentDShowImg0);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img1, CommentDShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img2, CommentDShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img3, CommentDShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img4, CommentDShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.img5, CommentDShowImg5);
            // The reply view is driven by getCanReplay and the voice view by isShowVoice.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.replyView, CommentDCanReplay);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.voiceView, CommentDShowVoice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
