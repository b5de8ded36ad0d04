/*
 * Binds a CommentBean to a comment row: setBean stores the bean, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings then loads the round avatar and sets which picture views are
 * visible. The two image rows follow the bean's isShowImgView1 and isShowImgView2, and iv1 to iv6
 * follow isShowImg with indexes 0 to 5. Dirty bits live in one long under this object's lock; a
 * pass takes and clears them together, so a bean stored mid-pass is bound in the next pass.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.comment.instans.CommentBean;

public class AdapterCommentItemBindingImpl extends AdapterCommentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
        sViewsWithIds.put(R.id.yytime, 5);
        sViewsWithIds.put(R.id.yyyyy, 6);
        sViewsWithIds.put(R.id.yuyinicon, 7);
        sViewsWithIds.put(R.id.flClick, 8);
        sViewsWithIds.put(R.id.iv1, 9);
        sViewsWithIds.put(R.id.iv2, 10);
        sViewsWithIds.put(R.id.iv3, 11);
        sViewsWithIds.put(R.id.iv4, 12);
        sViewsWithIds.put(R.id.iv5, 13);
        sViewsWithIds.put(R.id.iv6, 14);
    }

    // views
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.LinearLayout imageRowOne;
    @NonNull
    private final android.widget.LinearLayout imageRowTwo;

    public AdapterCommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: 0 is the root, 1 to 14 are the views listed by id, and 15 to 17 are the
        // avatar and the two image rows, which have no id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AdapterCommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            );
        this.avatarView = (android.widget.ImageView) bindings[15];
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.avatarView.setTag(null);
        this.imageRowOne = (android.widget.LinearLayout) bindings[16];
        this.imageRowOne.setTag(null);
        this.imageRowTwo = (android.widget.LinearLayout) bindings[17];
        this.imageRowTwo.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the avatar and visibilities are bound even if setBean is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x2 alone passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false with no change.
        if (3 == variableId) {
            setBean((CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable CommentBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Storing the same bean again still marks it dirty and rebinds every view in full.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setBean during the rest of this pass
            // sets a new bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String beanFromUserHeadImg = null;
        int beanDefaultAvatar = 0;
        boolean beanIsShowImgView1 = false;
        boolean beanIsShowImgView2 = false;
        boolean beanIsShowImg0 = false;
        boolean beanIsShowImg1 = false;
        boolean beanIsShowImg2 = false;
        boolean beanIsShowImg3 = false;
        boolean beanIsShowImg4 = false;
        boolean beanIsShowImg5 = false;
        // mBean is read once, so every getter in this pass comes from the same bean.
        com.galvalin.baodao.ui.comment.instans.CommentBean bean = mBean;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all flags stay false, and the avatar gets a null URL with
                // default 0, passed as Integer.valueOf(0).
                if (bean != null) {
                    // read bean.fromUserHeadImg
                    beanFromUserHeadImg = bean.getFromUserHeadImg();
                    // read bean.defaultAvatar
                    beanDefaultAvatar = bean.getDefaultAvatar();
                    // read bean.isShowImgView1()
                    beanIsShowImgView1 = bean.isShowImgView1();
                    // read bean.isShowImgView2()
                    beanIsShowImgView2 = bean.isShowImgView2();
                    // read bean.isShowImg(0) .. bean.isShowImg(5)
                    beanIsShowImg0 = bean.isShowImg(0);
                    // Indexes are zero-based while the view names start at 1, so isShowImg(1)
                    // drives iv2.
                    beanIsShowImg1 = bean.isShowImg(1);
                    beanIsShowImg2 = bean.isShowImg(2);
                    beanIsShowImg3 = bean.isShowImg(3);
                    beanIsShowImg4 = bean.isShowImg(4);
                    beanIsShowImg5 = bean.isShowImg(5);
                }
        }
        // The adapter sets the texts, the voice bubble and the pictures' sources itself after this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarView, beanFromUserHeadImg, Integer.valueOf(beanDefaultAvatar));
            // Rows and single pictures are set independently of each other, so a row's visibility
            // does not depend on the answers for its pictures.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageRowOne, beanIsShowImgView1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.imageRowTwo, beanIsShowImgView2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv1, beanIsShowImg0);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv2, beanIsShowImg1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv3, beanIsShowImg2);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv4, beanIsShowImg3);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv5, beanIsShowImg4);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.iv6, beanIsShowImg5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
