/*
 * Connects the upload-file screen's views to an UploadFileViewDelegate and the UploadFileViewModel
 * it returns. Setting the delegate, a change in one of the four observed LiveData values
 * (canSubmit, tip text, percent text, uploading), or a change in the included loading binding sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * updates only the views tied to them. Four click callbacks share one onViewClick, which uses the
 * ViewClickBinder index to call closeView, uploadFiles, sendFiles or refreshList on the delegate.
 * Invalidation, pending checks, the lifecycle owner and binding passes are also forwarded to the
 * included loading binding, mboundView9.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;

// 文件上传页面绑定实现，处理文件上传交互和文件列表展示
public class ActivityUploadFileBindingImpl extends ActivityUploadFileBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * The root layout (index 0) includes layout_placeholder_loading into slot 9 of a 14-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {9},
            new int[] {R.layout.layout_placeholder_loading});
        // Views found by resource id rather than by tag take slots 10 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleContainer, 10);
        sViewsWithIds.put(R.id.titleView, 11);
        sViewsWithIds.put(R.id.titleText, 12);
        sViewsWithIds.put(R.id.seekBar, 13);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView4;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView mboundView7;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    /**
     * Click consumers built once in the constructor; the number in each name is the index that
     * onViewClick switches on.
     */
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;

    /**
     * mapBindings walks the inflated root and fills 14 slots using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public ActivityUploadFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUploadFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local slots, matching cases 0 to 4 of onFieldChange. The slot
        // numbers used here must agree with sIncludes and sViewsWithIds; for example, slot 9 is
        // the included loading binding.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[9]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[11]
            );
        // Clears the tag on each view that mapBindings located; views in slots 10 to 13 are found
        // by id and are not touched here.
        this.backImage.setTag(null);
        this.actionImage.setTag(null);
        this.submitText.setTag(null);
        this.fileRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.galvalin.baodao.customview.TitleTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.galvalin.baodao.customview.TitleTextView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
        this.mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
        this.mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
        this.mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
        // Schedules the first pass; the 0x40 bit makes every branch of executeBindings run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings includes
                // it (0x7e, 0x60, 0x62, 0x64, 0x68, 0x70, 0x40). Assigning it instead of OR-ing
                // replaces any bits set earlier.
                mDirtyFlags = 0x40L;
        }
        // Makes the included loading binding rebind fully as well.
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is pending if any bit of this binding is set or the included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // 0x20 marks a new delegate. It is part of the 0x60, 0x62, 0x64, 0x68 and 0x70 masks,
            // so every view-model branch reruns; click setup (0x40 only) does not.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observation follows the same
        // lifecycle.
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to
        // 0x10. Returning true makes the base class request a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCanSubmit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingLayout(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding LoadingLayout, int fieldId) {
        // Only field id 0 marks bit 0x1. No mask in executeBindings tests 0x1, so its only effect
        // is the rebind, which reaches executeBindingsOn(mboundView9).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives whether submitText is enabled.
     */
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCanSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the text of mboundView7.
     */
    private boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the text of mboundView4.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the visibility of mboundView3.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks used when the delegate, view model or a LiveData is null: false for the flags,
        // null for the text and the adapter.
        boolean viewModelCanSubmitGetValue = false;
        boolean viewModelIsPersonal = false;
        boolean viewModelLoadingGetValue = false;
        com.galvalin.baodao.ui.uploadfile.UploadFileViewModel viewModel = null;
        com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate viewDelegate = mViewDelegate;
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHint = null;
        java.lang.String viewModelHintGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCanSubmit = null;
        com.galvalin.baodao.ui.uploadfile.UploadOrSendFileAdapter viewModelAdapter = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x7e is every bit except 0x1; the view model is fetched only when a value read from it
        // may have changed.
        if ((dirtyFlags & 0x7eL) != 0) {

                if (viewDelegate != null) {
                    // read viewDelegate.viewModel
                    viewModel = viewDelegate.getViewModel();
                }


                // isPersonal and the adapter are plain reads with no observer. They refresh only
                // on a new delegate (0x20) or a full refresh (0x40), not when the view model
                // changes them later.
                if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {
                    // read viewModel.isPersonal
                    viewModelIsPersonal = viewModel.isPersonal();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getMAdapter();
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canSubmit
                            viewModelCanSubmit = viewModel.getCanSubmit();
                        }
                        // Ties slot 1 to the current canSubmit LiveData, or drops the tie when it
                        // is null, so later value changes arrive as slot 1 and set 0x2. safeUnbox
                        // turns a null value into false.
                        updateLiveDataRegistration(1, viewModelCanSubmit);

                        // read ViewModel.canSubmit.getValue()
                        viewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.hint
                            viewModelHint = viewModel.getTipText();
                        }
                        // Slot 2 observes the LiveData returned by getTipText; its value, or null
                        // when it is absent, becomes the text of mboundView7.
                        updateLiveDataRegistration(2, viewModelHint);

                        if (viewModelHint != null) {
                            // read ViewModel.hint.getValue()
                            viewModelHintGetValue = viewModelHint.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getPercentText();
                        }
                        // Slot 3 observes getPercentText; its value becomes the text of
                        // mboundView4.
                        updateLiveDataRegistration(3, viewModelTitle);

                        if (viewModelTitle != null) {
                            // read ViewModel.title.getValue()
                            viewModelTitleGetValue = viewModelTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getUploading();
                        }
                        // Slot 4 observes getUploading; a null LiveData or a null value reaches
                        // bindVisibility as false.
                        updateLiveDataRegistration(4, viewModelLoading);

                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                }
        }
        // Clicks are attached only on full refresh because the callback fields are final. The null
        // Long passes no interval to bindThrottledClick.
        if ((dirtyFlags & 0x40L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backImage, mCallback2, (java.lang.Long) null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.actionImage, mCallback1, (java.lang.Long) null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.submitText, mCallback4, (java.lang.Long) null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView7, mCallback3, (java.lang.Long) null);
        }
        // On a new delegate or full refresh, three updates happen together: the list gets the
        // adapter, the loading binding takes the delegate as its state owner, and mboundView6's
        // visibility follows isPersonal.
        if ((dirtyFlags & 0x60L) != 0) {

            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.fileRecyclerView, viewModelAdapter);
            this.mboundView9.setLoadingStateOwner(viewDelegate);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView6, viewModelIsPersonal);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // mboundView3's visibility follows the uploading flag.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView3, viewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelHintGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // submitText is enabled only while canSubmit holds true; null counts as false.
            this.submitText.setEnabled(viewModelCanSubmitGetValue);
        }
        // The included binding runs its own pending pass after it has received its state owner
        // above.
        executeBindingsOn(mboundView9);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewDelegateNotNull = false;
        // The delegate is read once into a local, so the null check and the call use the same
        // reference.
        com.galvalin.baodao.ui.uploadfile.UploadFileViewDelegate viewDelegate = mViewDelegate;

        // A null delegate makes every click do nothing, and an index outside 1 to 4 matches no
        // case.
        switch(sourceId) {
            // Index 2 comes from backImage.
            case 2: {
                // viewDelegate != null
                viewDelegateNotNull = (viewDelegate) != (null);
                if (viewDelegateNotNull) {




                    viewDelegate.closeView();
                }
                break;
            }
            // Index 4 comes from submitText.
            case 4: {
                // viewDelegate != null
                viewDelegateNotNull = (viewDelegate) != (null);
                if (viewDelegateNotNull) {




                    viewDelegate.refreshList();
                }
                break;
            }
            // Index 1 comes from actionImage.
            case 1: {
                // viewDelegate != null
                viewDelegateNotNull = (viewDelegate) != (null);
                if (viewDelegateNotNull) {




                    viewDelegate.uploadFiles();
                }
                break;
            }
            // Index 3 comes from mboundView7, the view showing the tip text.
            case 3: {
                // viewDelegate != null
                viewDelegateNotNull = (viewDelegate) != (null);
                if (viewDelegateNotNull) {




                    viewDelegate.sendFiles();
                }
                break;
            }
        }
    }
}
