/*
 * Binds the file-chooser screen's views to a MyFileChooseViewDelegate and its view model using a
 * four-bit dirty set. Setting the delegate, a change in the observed title LiveData, or a change
 * in the included placeholder sets a bit and requests a rebind. executeBindings snapshots the
 * bits, reads the view model values they call for, and pushes them into the list, the refresh
 * layout and the text view. Two indexed click callbacks route taps on the back icon and the title
 * view to the delegate through onViewClick.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMyFileChooseBindingImpl extends ActivityMyFileChooseBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all. The placeholder is included in the root at slot 6, and the three views
        // without bindings are found by id into slots 7, 8 and 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {6},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleLayout, 7);
        sViewsWithIds.put(com.galvalin.baodao.R.id.titleView, 8);
        sViewsWithIds.put(com.galvalin.baodao.R.id.pathText, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView5;
    // listeners
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;

    public ActivityMyFileChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-slot array, and the private constructor casts those slots into
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyFileChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers id 0, the placeholder, and id 1, the title LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
            );
        this.backIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.galvalin.baodao.customview.TitleTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        // This runs after both callbacks exist, because the first pass attaches them to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested in executeBindings (0xe, 0xc and 0x8 itself), so it
                // forces a full pass that includes the click handlers.
                mDirtyFlags = 0x8L;
        }
        placeholder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the delegate. Any other id returns false, and a value of the wrong type
            // fails the cast.
            if (1 == variableId) {
                setDelegate((com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewDelegate) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewDelegate Delegate) {
        this.delegate = Delegate;
        synchronized(this) {
            // 0x4 falls in both 0xe and 0xc, so a new delegate rereads the adapter, the listeners
            // and the title, but leaves the click handlers as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the placeholder and slot 1 is the title LiveData registered in
        // executeBindings. In each handler only fieldId 0 counts as a change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceholder((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeDelegateVmTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaceholder(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside every mask in executeBindings, so a placeholder change only
                    // causes executeBindingsOn(placeholder) to run again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelegateVmTitle(androidx.lifecycle.MutableLiveData<java.lang.String> DelegateVmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes that arrive during the pass set fresh bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String delegateVmTitleGetValue = null;
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener delegateVmLoadMore = null;
        com.scwang.smartrefresh.layout.listener.OnRefreshListener delegateVmRefresh = null;
        com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewDelegate delegate = this.delegate;
        com.galvalin.baodao.ui.myfilechoose.MyFileAdapter delegateVmFileAdapter = null;
        com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewModel delegateVm = null;
        androidx.lifecycle.LiveData<java.lang.String> delegateVmTitle = null;

        // 0xe covers every bit except the placeholder's 0x1.
        if ((dirtyFlags & 0xeL) != 0) {



                if (delegate != null) {
                    // read delegate.viewModel
                    delegateVm = delegate.getViewModel();
                }


                // The listeners and the adapter come from plain getters that are not observed.
                // They are reread only for a new delegate or a full invalidation.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (delegateVm != null) {
                            // read delegate.viewModel.refreshListener
                            delegateVmLoadMore = delegateVm.getRefreshListener();
                        }
                        if (delegateVm != null) {
                            // read delegate.viewModel.loadMoreListener
                            delegateVmRefresh = delegateVm.getLoadMoreListener();
                        }
                        if (delegateVm != null) {
                            // read delegate.viewModel.fileAdapter
                            delegateVmFileAdapter = delegateVm.getFileAdapter();
                        }
                }

                // Example: the title LiveData changes and sets 0x2. Since 0x2 & 0xe is nonzero,
                // the view model and its selected hint are reread; since 0x2 & 0xc is zero, the
                // adapter and listeners stay untouched.
                if (delegateVm != null) {
                    // read delegate.viewModel.title
                    delegateVmTitle = delegateVm.getSelectedHint();
                }
                // This runs on any 0xe pass. A new delegate therefore moves the observer to its
                // LiveData, or to none when the delegate or view model is null.
                updateLiveDataRegistration(1, delegateVmTitle);


                // A null LiveData, or one with no value yet, leaves the text null.
                if (delegateVmTitle != null) {
                    // read delegate.viewModel.title.getValue()
                    delegateVmTitleGetValue = delegateVmTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the delegate is null, the placeholder owner, the adapter and both listeners are
            // all bound as null.
            this.placeholder.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mboundView3, delegateVmFileAdapter);
            com.galvalin.baodao.binding.ViewBindingKt.setLoadMoreListener(this.refreshLayout, delegateVmLoadMore);
            com.galvalin.baodao.binding.ViewBindingKt.setRefreshListener(this.refreshLayout, delegateVmRefresh);
        }
        // The text is set under the same mask that read it, so a pass never applies a value it did
        // not read.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, delegateVmTitleGetValue);
        }
        // Click handlers are attached only on a full invalidation, since both callbacks are final.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backIcon, this.mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView5, this.mCallback2, null);
        }
        // The placeholder's bindings run on every pass, including a pass caused by the placeholder
        // bit alone.
        executeBindingsOn(placeholder);
    }
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // delegate
        com.galvalin.baodao.ui.myfilechoose.MyFileChooseViewDelegate delegate = this.delegate;
        // delegate != null
        boolean delegateJavaLangObjectNull = false;



        // sourceId 1 is backIcon and calls onBackPressed. sourceId 2 is mboundView5 and calls
        // showFiles.
        switch(sourceId) {
            case 2: {
                // delegate != null
                delegateJavaLangObjectNull = (delegate) != (null);
                // When the delegate is null the tap does nothing; the same holds for the back icon
                // case below.
                if (delegateJavaLangObjectNull) {




                    delegate.showFiles();
                }
                break;
            }
            case 1: {
                // delegate != null
                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {




                    delegate.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholder
        flag 1 (0x2L): delegate.viewModel.title
        flag 2 (0x4L): delegate
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
