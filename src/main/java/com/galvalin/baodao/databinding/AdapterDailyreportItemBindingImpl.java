/*
 * Binds a Person to a report row. setPerson stores it, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then loads the round avatar, writes the name from nameStr() and the position
 * text, and sets the position's visibility from isShowPosition(). The views listed by id are only
 * held for callers; this class writes only to the three views without an id entry. Dirty bits
 * share one long under this object's lock, and each pass takes and clears them in one step.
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
import com.galvalin.baodao.ui.report.instans.Person;

public class AdapterDailyreportItemBindingImpl extends AdapterDailyreportItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.subtitleView, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final android.widget.ImageView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView positionView;

    public AdapterDailyreportItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 are the views listed by id, and 5 to 7 are the
        // avatar, name and position views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterDailyreportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.avatarView = (android.widget.ImageView) bindings[5];
        // setTag(null) clears the tag that mapBindings used to find each view.
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[6];
        this.nameView.setTag(null);
        this.positionView = (android.widget.TextView) bindings[7];
        this.positionView.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the row is bound even with no Person set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags; 0x2 alone passes the 0x3 test in executeBindings.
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
        // Any other id returns false and changes nothing.
        if (3 == variableId) {
            setPerson((Person) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPerson(@Nullable Person Person) {
        this.mPerson = Person;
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
            mDirtyFlags = 0;
        }
        java.lang.String personHeadImg = null;
        int personDefaultAvatar = 0;
        java.lang.String personNameStr = null;
        java.lang.String personPosition = null;
        boolean personIsShowPosition = false;
        // mPerson is read once, so all getters in the pass use the same Person.
        com.galvalin.baodao.ui.report.instans.Person person = mPerson;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null Person leaves both texts null, the default avatar 0 and isShowPosition
                // false.
                if (person != null) {
                    // read person.headImg
                    personHeadImg = person.getHeadImg();
                    // read person.defaultAvatar
                    personDefaultAvatar = person.getDefaultAvatar();
                    // read person.nameStr()
                    personNameStr = person.nameStr();
                    // read person.position
                    personPosition = person.getPosition();
                    // read person.isShowPosition()
                    personIsShowPosition = person.isShowPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.avatarView, personHeadImg, Integer.valueOf(personDefaultAvatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, personNameStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionView, personPosition);
            // The position text is written even when isShowPosition() is false; its text and its
            // visibility come from two separate getters.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.positionView, personIsShowPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): person
        flag 1 (0x2L): null
    flag mapping end*/
}
