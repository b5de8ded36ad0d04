/*
 * Implements two-way binding between a FilterBean and the filter row. executeBindings writes the
 * bean's key into the search box and its case type and time string into two private text views,
 * while a text watcher copies edits in the box back through setKey. setFilterBean, also reached
 * via setVariable with id 3, stores the bean, sets a dirty bit and requests a rebind.
 * invalidateAll sets the full-refresh bit, and only a pass with that bit attaches the watcher.
 * Dirty bits are changed inside blocks synchronized on this binding.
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
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean;

public class AdapterRepositoryFilterBindingImpl extends AdapterRepositoryFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four id-only views fill slots 4 to 7: fenlei becomes keyContainer, shijian
     * clearContainer, searchIcon clearButton and reset the reset label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.galvalin.baodao.R.id.fenlei, 4);
        sViewsWithIds.put(com.galvalin.baodao.R.id.shijian, 5);
        sViewsWithIds.put(com.galvalin.baodao.R.id.searchIcon, 6);
        sViewsWithIds.put(com.galvalin.baodao.R.id.reset, 7);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final TextView caseTypeText;
    @NonNull
    private final TextView timeText;

    /**
     * Fires when the search text changes and passes the text to setKey; with no bean set the edit
     * is dropped, and the case type and time are never written back.
     */
    private InverseBindingListener keyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of filterBean.key
            //         is filterBean.setKey((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            FilterBean filterBean = AdapterRepositoryFilterBindingImpl.this.filterBean;
            // filterBean != null
            boolean filterBeanJavaLangObjectNull = (filterBean) != (null);
            if (filterBeanJavaLangObjectNull) {



                filterBean.setKey(callbackArg_0);
            }
        }
    };

    public AdapterRepositoryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots match indices 0 through 7; slots 1 and 2 are the case-type and time texts
        // held privately below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterRepositoryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (TitleTextView) bindings[7]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            );
        this.etSearch.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.caseTypeText = (TextView) bindings[1];
        this.caseTypeText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 covers everything: both text updates through the 0x3 mask and the watcher
                // attachment through the 0x2 test.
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
            setFilterBean((FilterBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterBean(@Nullable FilterBean filterBean) {
        this.filterBean = filterBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Only bit 0x1 is set here, so replacing the bean refreshes the three texts but leaves the
        // watcher that is already attached in place.
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside FilterBean is observed; changes to its case type, key or time appear only
        // after the bean is set again or the binding is invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a setter call racing with this pass
        // sets a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        FilterBean filterBean = this.filterBean;
        String filterBeanCaseType = null;
        String filterBeanKey = null;
        String filterBeanTimeStr = null;


        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all three strings null, so every text view is set to null.
                if (filterBean != null) {
                    // read filterBean.caseType
                    filterBeanCaseType = filterBean.getCaseType();
                    // read filterBean.key
                    filterBeanKey = filterBean.getKey();
                    // read filterBean.timeStr
                    filterBeanTimeStr = filterBean.getTimeStr();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // During the first pass this text is set before the watcher is attached, so the
            // initial value does not flow back through keyWatcher.
            TextViewBindingAdapter.setText(this.etSearch, filterBeanKey);
            TextViewBindingAdapter.setText(this.caseTypeText, filterBeanCaseType);
            TextViewBindingAdapter.setText(this.timeText, filterBeanTimeStr);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, keyWatcher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterBean
        flag 1 (0x2L): null
    flag mapping end*/
}
