/*
 * Connects a day cell's views to a Day: it finds the three views by id, keeps a bit set of pending
 * changes, and writes the day and holiday strings into tvDay and tvLunar when a binding pass runs.
 * setDay and invalidateAll raise bits and request a rebind. executeBindings then takes and clears
 * the bits under the instance lock and redraws if either bit was set.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.ui.home.record.monthplan.instans.Day;

public class AdapterMonthDayBindingImpl extends AdapterMonthDayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDay, 1);
        sViewsWithIds.put(R.id.tvLunar, 2);
        sViewsWithIds.put(R.id.plans, 3);
    }

    public AdapterMonthDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 is the root at slot 0 plus the three ids mapped above; it must grow with any
        // added id, or the indexed casts below fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterMonthDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which tracks no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        setRootTag(root);
        // Raises the refresh bit, so the first pass fills both texts even before any Day is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending day bit is folded into the full refresh;
                // 0x2 alone still passes the 0x3 test in executeBindings.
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
        // ListAdapter binds the day as variable 8.
        if (8 == variableId) {
            setDay((Day) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before the bit is raised and the rebind requested, so the scheduled pass
     * reads the new Day. Example: after construction the flags are 0x2, and setDay makes them 0x3.
     */
    public void setDay(@Nullable Day Day) {
        this.mDay = Day;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
            // Copying and then zeroing under the lock means a setDay that arrives during the pass
            // raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Day day = mDay;
        String dayText = null;
        String holidayText = null;
        // 0x3 covers both bits, so either a new Day (0x1) or a full refresh (0x2) rewrites both
        // texts; a null Day leaves both strings null, which clears the views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (day != null) {
                dayText = day.getDay();
                holidayText = day.getHoliday();
            }
            // The adapter colours both texts itself after executePendingBindings.
            TextViewBindingAdapter.setText(this.tvDay, dayText);
            TextViewBindingAdapter.setText(this.tvLunar, holidayText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): day
        flag 1 (0x2L): null
    flag mapping end*/
}
