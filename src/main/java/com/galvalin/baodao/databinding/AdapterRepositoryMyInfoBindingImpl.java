/*
 * Binds one DatumRsp to an eight-slot layout rooted at a FrameLayout. setDatum, or setVariable
 * with id 3, stores the object and sets dirty bit 0x1. executeBindings later copies the size text,
 * bg resource, head URL and default avatar into three views. mDirtyFlags, guarded by
 * synchronized(this), also carries 0x2 from invalidateAll, and either bit rewrites all three
 * views. Edits made inside the datum appear only after setDatum is called again.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumRsp;
import com.galvalin.mvvm.binding.ImageBindingAdapters;

public class AdapterRepositoryMyInfoBindingImpl extends AdapterRepositoryMyInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found only by id take slots 4 to 7. They sit after the root at slot 0 and the
        // three tagged views at slots 1 to 3.
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvSizeTitle, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.llBar, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgSize, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btFileRecord, 7);
    }
    // views
    @NonNull
    private final FrameLayout containerLayout;
    @NonNull
    private final ImageView backgroundImage;

    public AdapterRepositoryMyInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers the highest index used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryMyInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7, the view with id btFileRecord, is passed as titleText. Slot 6, the bgSize view,
        // is passed as bgSize.
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (TitleTextView) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Binding tags exist only so mapBindings can locate these views, and they are cleared once
        // the slots are filled.
        this.avatarImage.setTag(null);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass writes every view
        // even with no datum.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 absorbs any pending 0x1, since executeBindings masks both bits
                // together.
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
        // The only accepted id is 3, and other ids return false. A wrong value type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setDatum((DatumRsp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatum(@Nullable DatumRsp Datum) {
        this.mDatum = Datum;
        synchronized(this) {
            // The bit is set before requestRebind so that the scheduled executeBindings includes
            // this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (local count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatumRsp datum = mDatum;
        String sizeInfo = null;
        int bg = 0;
        int defaultAvatar = 0;
        String headUrl = null;

        // With a null datum the locals keep their defaults: headUrl null, defaultAvatar 0 and bg
        // 0. Those defaults are still written below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (datum != null) {
                    // read datum.sizeInfo
                    sizeInfo = datum.getSizeInfo();
                    // read datum.bg
                    bg = datum.getBg();
                    // read datum.defaultAvatar
                    defaultAvatar = datum.getDefaultAvatar();
                    // read datum.headUrl
                    headUrl = datum.getHeadUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default avatar resource id travels with the URL. With a null datum both are
            // empty, null and 0.
            ImageBindingAdapters.setImageUrlCircle(this.avatarImage, headUrl, defaultAvatar);
            ImageBindingAdapters.setImageRes(this.backgroundImage, bg);
            TextViewBindingAdapter.setText(this.sizeText, sizeInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): datum
        flag 1 (0x2L): null
    flag mapping end*/
}
