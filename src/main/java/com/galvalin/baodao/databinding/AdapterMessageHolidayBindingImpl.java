/*
 * Binds a holiday message row. No view is found by id; an image and three texts come by tag from
 * slots 1 to 4 and stay private. setHoliday stores the bean, sets bit 0 and schedules a rebind.
 * executeBindings reads the image URL, content, notiecTime and describeContent from the bean and
 * pushes them into those four views.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.message.instans.Holiday;

public class AdapterMessageHolidayBindingImpl extends AdapterMessageHolidayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView describeText;

    public AdapterMessageHolidayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0 and the four tagged views; sViewsWithIds is null because no view is
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterMessageHolidayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.imageView = (android.widget.ImageView) bindings[1];
        // Each tag is cleared once the view is stored, since it served only to let mapBindings
        // find the view.
        this.imageView.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        this.describeText = (android.widget.TextView) bindings[4];
        this.describeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind; both it and bit 0 pass the 0x3L test in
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
        // Id 3 is the only variable; other ids return false, and a value that is not a Holiday
        // throws ClassCastException.
        if (3 == variableId) {
            setHoliday((Holiday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHoliday(@Nullable Holiday Holiday) {
        // The bean is stored first, then bit 0 is raised, id 3 is notified and a rebind is
        // scheduled; null is allowed.
        this.mHoliday = Holiday;
        synchronized(this) {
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
            // The flags are copied and cleared together under the lock, so a concurrent setHoliday
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // When holiday is null all four values stay null and are passed on as null.
        java.lang.String holidayImgUrl = null;
        java.lang.String holidayContent = null;
        java.lang.String holidayNotiecTime = null;
        java.lang.String holidayDescribeContent = null;
        // The field is read once so all four values come from the same bean.
        com.galvalin.baodao.ui.message.instans.Holiday holiday = mHoliday;

        // Example: after setHoliday only, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                if (holiday != null) {
                    // read holiday.imgUrl
                    holidayImgUrl = holiday.getImgUrl();
                    // read holiday.content
                    holidayContent = holiday.getContent();
                    // read holiday.notiecTime
                    holidayNotiecTime = holiday.getNotiecTime();
                    // read holiday.describeContent
                    holidayDescribeContent = holiday.getDescribeContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same default_image drawable is passed as both the placeholder and the error
            // image, boxed with Integer.valueOf to fit the adapter's parameters.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.imageView, holidayImgUrl, Integer.valueOf(com.galvalin.baodao.R.drawable.default_image), Integer.valueOf(com.galvalin.baodao.R.drawable.default_image));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, holidayContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, holidayNotiecTime);
            // All four views are written in one pass even when only one value changed, because the
            // bean has just the one dirty bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.describeText, holidayDescribeContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holiday
        flag 1 (0x2L): null
    flag mapping end*/
}
