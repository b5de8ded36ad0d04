/*
 * Implements two-way binding between a FilterBean2 and the search row. executeBindings writes the
 * bean's key into the search box and its time string into a time text, and a text watcher writes
 * edits in the box back through setKey. setFilterBean2, also reached via setVariable with id 3,
 * stores the bean, marks it dirty and requests a rebind. invalidateAll marks a full refresh, and
 * only a pass with that bit set attaches the watcher. The dirty bits are shared by these methods
 * and guarded by the binding's lock.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean2;

public class AdapterRepositoryFilter2BindingImpl extends AdapterRepositoryFilter2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * shijian, searchIcon and reset get slots 3, 4 and 5; the constructor turns slot 3 into
     * clearContainer, slot 4 into clearButton and slot 5 into reset.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.shijian, 3);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchIcon, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.reset, 5);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView timeText;

    /**
     * Runs when the search text changes: it reads the text as a String and stores it with setKey;
     * if no bean is set, the typed text is not saved anywhere.
     */
    private InverseBindingListener keyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterBean2.key
            //         is filterBean2.setKey((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            FilterBean2 filterBean2 = AdapterRepositoryFilter2BindingImpl.this.filterBean2;
            // filterBean2 != null
            boolean filterBean2JavaLangObjectNull = (filterBean2) != (null);
            if (filterBean2JavaLangObjectNull) {



                filterBean2.setKey(callbackArg_0);
            }
        }
    };

    public AdapterRepositoryFilter2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryFilter2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TitleTextView) bindings[5]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[3]
            );
        this.etSearch.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Slot 1 is the time text, kept private because no public field exposes it.
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full refresh; besides updating both texts, it is the bit that
                // makes executeBindings attach keyWatcher.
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
        if (3 == variableId) {
            setFilterBean2((FilterBean2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterBean2(@Nullable FilterBean2 filterBean2) {
        this.filterBean2 = filterBean2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // A new bean sets only 0x1, so the next pass updates the texts without attaching the
        // watcher again.
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean's own fields are not observed, so a key or time change made elsewhere shows in
        // the views only after another rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        String filterBean2Key = null;
        FilterBean2 filterBean2 = this.filterBean2;
        String filterBean2TimeStr = null;


        if ((dirtyFlags & 0x3L) != 0) {





                if (filterBean2 != null) {
                    // read filterBean2.key
                    filterBean2Key = filterBean2.getKey();
                    // read filterBean2.timeStr
                    filterBean2TimeStr = filterBean2.getTimeStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // In the first pass the key text is set before the watcher is attached below, so this
            // initial setText does not call keyWatcher.
            TextViewBindingAdapter.setText(this.etSearch, filterBean2Key);
            TextViewBindingAdapter.setText(this.timeText, filterBean2TimeStr);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Null before, on and after callbacks leave keyWatcher as the only callback, and it
            // pushes each edit back into the bean.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keyWatcher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBean2
        flag 1 (0x2L): null
    flag mapping end*/
}
