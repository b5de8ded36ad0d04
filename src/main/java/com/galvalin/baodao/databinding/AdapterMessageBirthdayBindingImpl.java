/*
 * Binds a birthday message row. Seven ids map to slots 1 to 7, which go to the base class, and
 * slot 8 is a tagged TextView kept as nameText. setBirthday stores the bean, sets bit 0 and
 * schedules a rebind. executeBindings copies the bean's name into nameText, or null when no bean
 * is set.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.message.instans.Birthday;

public class AdapterMessageBirthdayBindingImpl extends AdapterMessageBirthdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNG, 1);
        sViewsWithIds.put(R.id.tvBirth, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.tvAge, 5);
        sViewsWithIds.put(R.id.tvDays, 6);
        sViewsWithIds.put(R.id.tvDays2, 7);
    }

    // views
    @NonNull
    private final android.widget.TextView nameText;

    public AdapterMessageBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, the seven id-mapped views at 1 to 7 and nameText at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AdapterMessageBirthdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[7]
            );
        this.nameText = (android.widget.TextView) bindings[8];
        // The tag only let mapBindings find nameText; clearing it leaves the view's tag free.
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind and passes the 0x3L test below, so the name is written
                // on the first pass even with no bean.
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
        // Only id 3 is accepted; other ids return false, and a value of another type throws
        // ClassCastException.
        if (3 == variableId) {
            setBirthday((Birthday) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBirthday(@Nullable Birthday Birthday) {
        // The bean is stored before the bit is raised so the next rebind reads it; null is
        // allowed.
        this.mBirthday = Birthday;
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
            // The flags are copied and cleared in one locked step; a set that arrives afterwards
            // raises its bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String birthdayName = null;
        // The field is read once so the name comes from a single bean even if setBirthday runs
        // meanwhile.
        com.galvalin.baodao.ui.message.instans.Birthday birthday = mBirthday;

        // Example: with flags at 0x2 from invalidateAll and no bean, birthdayName stays null and
        // the name text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (birthday != null) {
                    // read birthday.name
                    birthdayName = birthday.getName();
                }
        }
        // The adapter sets the birthday, the age, the days left and the avatar's colour itself.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, birthdayName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): birthday
        flag 1 (0x2L): null
    flag mapping end*/
}
