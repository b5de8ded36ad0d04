/*
 * Binds a NoTeamBean variable to a row whose four views are located by id and passed to the parent
 * constructor. setTeam stores the bean, raises bit 0x1 and requests a rebind; invalidateAll sets
 * 0x2 in the same way. executeBindings reads no variables and writes no views; it only resets the
 * dirty bits, which turns hasPendingBindings false.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.R;

public class AdapterHavechildlogNoteaminfoBindingImpl extends AdapterHavechildlogNoteaminfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the order of the constructor's casts (TextView, ImageView, TextView,
        // TextView); a view of another type in the layout fails its cast at construction.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.textData, 3);
        sViewsWithIds.put(R.id.textData1, 4);
    }

    public AdapterHavechildlogNoteaminfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterHavechildlogNoteaminfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Resets the all-ones initial flags to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A value of another type under id 3 fails the cast with ClassCastException.
        if (3 == variableId) {
            setTeam((com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeam(@Nullable com.galvalin.baodao.ui.home.record.mylog.instans.NoTeamBean Team) {
        this.team = Team;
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
        synchronized(this) {
            // No copy of the bits is taken because none is read; clearing under the lock still
            // pairs with the OR in setTeam.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
