/*
 * Binds the visit screen's views to a VisitsBean and a VisitViewDelegate. Setters and LiveData
 * observers record what changed as bits in mDirtyFlags. executeBindings later takes those bits and
 * updates only the views whose inputs changed. The delegate's view model supplies the hint,
 * adapter, list flag and title as LiveData, while the bean fills three edit fields that write
 * typed text back through inverse listeners. Clicks on four views come back through onViewClick
 * with an index that picks the delegate action, and the included loading layout is invalidated,
 * given the lifecycle owner and rebound together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVisitBindingImpl extends ActivityVisitBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the size later passed to mapBindings; slot 0 is the root, and its
        // include of layout_placeholder_loading is placed at index 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {12},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // Views that have ids but no binding expression get fixed indexes 13 to 15, so the private
        // constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.visitRelative, 13);
        sViewsWithIds.put(com.galvalin.baodao.R.id.addressBook, 14);
        sViewsWithIds.put(com.galvalin.baodao.R.id.addCustomer, 15);
    }
    // views
    @NonNull
    private final android.view.View clickArea;
    @NonNull
    private final android.view.View listTopLine;
    @NonNull
    private final android.view.View listBottomLine;
    // listeners, each reports its id to onViewClick
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer backImageCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer titleTextCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer clickAreaCallback;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer saveImageCallback;

    /**
     * mapBindings walks the view tree once and returns a 16-entry array laid out by the tables
     * above; the private constructor then casts each entry to its view type.
     */
    public ActivityVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of locally observed fields, slots 0 to 3, which onFieldChange maps to
        // the loading layout, hint, list flag and title.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[7]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[6]
            , (com.galvalin.baodao.customview.TitleEditText) bindings[8]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[3]
            );
        // Each bound view's tag is cleared once it has been found; the root keeps a tag through
        // setRootTag.
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.remarkEdit.setTag(null);
        this.saveImage.setTag(null);
        this.clickArea = (android.view.View) bindings[1];
        this.clickArea.setTag(null);
        this.listTopLine = (android.view.View) bindings[10];
        this.listTopLine.setTag(null);
        this.listBottomLine = (android.view.View) bindings[11];
        this.listBottomLine.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        backImageCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        titleTextCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        clickAreaCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        saveImageCallback = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        // Field initializers have already set mDirtyFlags to -1. invalidateAll replaces that with
        // 0x40, which is part of every mask in executeBindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included loading layout
        // reports its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR because 0x40 alone already passes every
                // branch of executeBindings, so older bits need not be kept.
                mDirtyFlags = 0x40L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or taken by the contained
        // loading layout, and each slot sets one dirty bit from 0x1 to 0x8. An unknown slot
        // returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onHintChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onLoadingFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // Only a change reported with field id 0 marks the layout dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.lifecycle.MutableLiveData<java.lang.String> hint, int fieldId) {
        // Bit 0x2 passes masks 0x6e and 0x62, so the next pass rereads the hint and sets only
        // phoneEdit's hint again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> loadingFlag, int fieldId) {
        // Bit 0x4 passes 0x6e and 0x64, so the next pass recomputes the list flag and the
        // visibility of both lines and the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> title, int fieldId) {
        // Bit 0x8 passes 0x6e and 0x68, so only titleView's text is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included layout observes with the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 3 and 1 select the bean and the delegate. Any other id leaves state
        // unchanged and returns false, so the caller knows the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setVisitsBean((com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean) variable);
        }
        else if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.visit.VisitViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.visit.VisitViewDelegate delegate) {
        // Bit 0x20 is in every delegate-derived mask, so a new delegate rereads the hint, adapter,
        // list flag and title and registers their LiveData again.
        this.mDelegate = delegate;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setVisitsBean(@Nullable com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean visitsBean) {
        // Bit 0x10 together with 0x40 makes mask 0x50, so a new bean resets the text of all three
        // edit fields; a null bean sets them all to null.
        this.mVisitsBean = visitsBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a bit set while this pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String visitsBeanGiftName = null;
        java.lang.String visitsBeanGiftPriceStr = null;
        java.lang.String hintGetValue = null;
        com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean visitsBean = mVisitsBean;
        com.galvalin.baodao.ui.visit.CustomerAdapter delegateJAdapter = null;
        com.galvalin.baodao.ui.visit.VisitViewModel delegateE = null;
        boolean loadingFlagGetValueSafeUnbox = false;
        java.lang.String visitsBeanAddressBookName = null;
        java.lang.String titleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> hint = null;
        com.galvalin.baodao.ui.visit.VisitViewDelegate delegate = mDelegate;
        androidx.lifecycle.LiveData<java.lang.Boolean> loadingFlag = null;
        androidx.lifecycle.LiveData<java.lang.String> title = null;

        // For example, after only setVisitsBean, dirtyFlags is 0x10. Then 0x10 & 0x50 is nonzero,
        // so the bean is read, while 0x10 & 0x6e is 0, so the delegate side is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            if (visitsBean != null) {
                // read visitsBean.getGiftName()
                visitsBeanGiftName = visitsBean.getGiftName();
                // read visitsBean.getAddressBookName()
                visitsBeanAddressBookName = visitsBean.getAddressBookName();
                // read visitsBean.getGiftPriceStr()
                visitsBeanGiftPriceStr = visitsBean.getGiftPriceStr();
            }
        }
        // 0x6e is the union of the four delegate masks below, so the view model is fetched once
        // whenever any of them needs it. A null delegate or view model leaves every derived value
        // null.
        if ((dirtyFlags & 0x6eL) != 0) {

                if (delegate != null) {
                    // read delegate.e()
                    delegateE = delegate.getViewModel();
                }

                if ((dirtyFlags & 0x62L) != 0) {

                        if (delegateE != null) {
                            // read delegate.e().h()
                            hint = delegateE.getHint();
                        }
                        // Registration runs even when hint is null, which replaces any earlier
                        // registration in slot 1. Later changes to the hint LiveData arrive
                        // through onHintChanged.
                        updateLiveDataRegistration(1, hint);

                    if (hint != null) {
                        // read delegate.e().h().getValue()
                        hintGetValue = hint.getValue();
                    }
                }
                if ((dirtyFlags & 0x60L) != 0) {
                        if (delegateE != null) {
                            // read delegate.e().j()
                            delegateJAdapter = delegateE.getAdapter();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (delegateE != null) {
                            // read delegate.e().m()
                            loadingFlag = delegateE.getHasFilterResults();
                        }
                        // Slot 2 observes the view model's getHasFilterResults LiveData, and its
                        // changes come back as bit 0x4.
                        updateLiveDataRegistration(2, loadingFlag);

                    // read delegate.e().m().getValue(), null counts as false
                    loadingFlagGetValueSafeUnbox = safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (delegateE != null) {
                            // read delegate.e().k()
                            title = delegateE.getTitle();
                        }
                        // Slot 3 tracks the title LiveData. A null title leaves titleGetValue
                        // null, so titleView is given null text.
                        updateLiveDataRegistration(3, title);

                    if (title != null) {
                        // read delegate.e().k().getValue()
                        titleGetValue = title.getValue();
                    }
                }
        }
        // The click and text-watcher hookups depend on no variable, so they run only on a full
        // rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, backImageCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, titleTextCallback, null);
            // Each watcher calls its inverse listener when the text changes, so typing writes back
            // to the bean: nameEdit to giftName, phoneEdit to addressBookName and remarkEdit to
            // giftPriceStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, giftNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, addressBookNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, giftPriceListener);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.saveImage, saveImageCallback, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.clickArea, clickAreaCallback, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, visitsBeanGiftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, visitsBeanAddressBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, visitsBeanGiftPriceStr);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.phoneEdit.setHint(hintGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The delegate itself, not its view model, is passed as the loading-state owner. The
            // owner and the adapter are rebound only when the delegate changes or on a full
            // rebind.
            this.loadingLayout.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView, delegateJAdapter);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // One boolean drives both lines and the list, so all three get the same visibility
            // input.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.listTopLine, loadingFlagGetValueSafeUnbox);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.listBottomLine, loadingFlagGetValueSafeUnbox);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.recyclerView, loadingFlagGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleGetValue);
        }
        // The included layout's own bindings run after this pass, once its loading-state owner has
        // been set above.
        executeBindingsOn(loadingLayout);
    }

    /**
     * sourceId is the index stored in each ViewClickBinder; an index outside 1 to 4 does nothing.
     */
    @Override
    public final void onViewClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galvalin.baodao.ui.visit.VisitViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    // Index 1 comes from clickAreaCallback. With no delegate set, the click is
                    // ignored.
                    delegate.hideList();
                }
                break;
            }
            case 2: {
                com.galvalin.baodao.ui.visit.VisitViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    // Index 2 comes from backImageCallback.
                    delegate.reset();
                }
                break;
            }
            case 3: {
                com.galvalin.baodao.ui.visit.VisitViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    // Index 3 comes from titleTextCallback.
                    delegate.openPicker();
                }
                break;
            }
            case 4: {
                com.galvalin.baodao.ui.visit.VisitViewDelegate delegate = mDelegate;
                if (delegate != null) {
                    // Index 4 comes from saveImageCallback.
                    delegate.showList();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener giftNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of visitsBean.giftName
            //         is visitsBean.setGiftName((java.lang.String) textValue)
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            // visitsBean
            com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean visitsBean = mVisitsBean;
            // visitsBean != null
            boolean visitsBeanJavaLangObjectNull = false;

            // With no bean set, the typed text is not stored, and a later setVisitsBean overwrites
            // the field from the new bean.
            visitsBeanJavaLangObjectNull = (visitsBean) != (null);
            if (visitsBeanJavaLangObjectNull) {

                visitsBean.setGiftName(((java.lang.String) (textValue)));
            }
        }
    };
    /**
     * This is the same pattern as giftNameListener, but it reads phoneEdit and writes
     * addressBookName.
     */
    private androidx.databinding.InverseBindingListener addressBookNameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of visitsBean.addressBookName
            //         is visitsBean.setAddressBookName((java.lang.String) textValue)
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // visitsBean
            com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean visitsBean = mVisitsBean;
            // visitsBean != null
            boolean visitsBeanJavaLangObjectNull = false;

            visitsBeanJavaLangObjectNull = (visitsBean) != (null);
            if (visitsBeanJavaLangObjectNull) {

                visitsBean.setAddressBookName(((java.lang.String) (textValue)));
            }
        }
    };
    /**
     * Reads remarkEdit and stores the raw text as giftPriceStr without parsing it.
     */
    private androidx.databinding.InverseBindingListener giftPriceListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of visitsBean.giftPriceStr
            //         is visitsBean.setGiftPriceStr((java.lang.String) textValue)
            java.lang.String textValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(remarkEdit);
            // localize variables for thread safety
            // visitsBean
            com.galvalin.baodao.ui.home.instans.SumRsp.SumBean.VisitsBean visitsBean = mVisitsBean;
            // visitsBean != null
            boolean visitsBeanJavaLangObjectNull = false;

            visitsBeanJavaLangObjectNull = (visitsBean) != (null);
            if (visitsBeanJavaLangObjectNull) {

                visitsBean.setGiftPriceStr(((java.lang.String) (textValue)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
