/*
 * Binds the add-team screen's views to an AddTeamDatumViewDelegate and the view model it exposes,
 * and sends two clicks back to that delegate. Each change is recorded as a bit in mDirtyFlags: the
 * handlers reached through onFieldChange, setViewDelegate and invalidateAll each set one,
 * requestRebind schedules executeBindings, and executeBindings takes and clears the bits under the
 * object lock, then updates only the views whose masks match. The search field's text moves both
 * ways: executeBindings copies teamNameInput into it, and textWatcherListener writes typed text
 * back into teamNameInput. The included placeholder binding is invalidated, given the lifecycle
 * owner and rebound together with this one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implementing IndexedClickListener lets each ViewClickBinder created in the constructor forward
 * its click here together with its index.
 */
public class ActivityAddTeamDatumBindingImpl extends ActivityAddTeamDatumBinding implements
  ViewClickBinder.IndexedClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Twelve binding slots in all; the root at slot 0 includes layout_placeholder_loading, whose
    // binding is placed in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{6},
      new int[]{R.layout.layout_placeholder_loading});
    // Views that have ids but no bound expressions take slots 7 to 11, so mapBindings can still
    // hand them to the superclass constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlBar, 7);
    sViewsWithIds.put(R.id.tvTitle, 8);
    sViewsWithIds.put(R.id.d1, 9);
    sViewsWithIds.put(R.id.tvInfo, 10);
    sViewsWithIds.put(R.id.d12, 11);
  }

  // listeners
  @Nullable
  private final ViewClickConsumer callbackSecond;
  @Nullable
  private final ViewClickConsumer callbackFirst;
  // Inverse Binding Event Handlers
  private InverseBindingListener textWatcherListener = new InverseBindingListener() {
    // Called through the text watcher installed in executeBindings whenever searchEdit's text
    // changes. It reads the current text and walks viewDelegate, its view model and teamNameInput,
    // stopping at the first null, so text typed while no delegate or view model is bound is stored
    // nowhere.
    @Override
    public void onChange() {
      // Inverse of viewDelegate.viewModel.teamNameInput
      //         is viewDelegate.viewModel.teamNameInput.setValue((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter
        .getTextString(searchEdit);
      // viewDelegate
      com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate viewDelegate = mViewDelegate;
      // viewDelegate != null
      boolean viewDelegateJavaLangObjectNull = false;
      // viewDelegate.viewModel
      com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewModel viewDelegateViewModel = null;
      // viewDelegate.viewModel != null
      boolean viewDelegateViewModelJavaLangObjectNull = false;
      // viewDelegate.viewModel.teamNameInput
      androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelTeamNameInput = null;
      // viewDelegate.viewModel.teamNameInput != null
      boolean viewDelegateViewModelTeamNameInputJavaLangObjectNull = false;


      viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
      if (viewDelegateJavaLangObjectNull) {


        viewDelegateViewModel = viewDelegate.getViewModel();

        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          viewDelegateViewModelTeamNameInput = viewDelegateViewModel.getTeamNameInput();

          viewDelegateViewModelTeamNameInputJavaLangObjectNull =
            (viewDelegateViewModelTeamNameInput) != (null);
          if (viewDelegateViewModelTeamNameInputJavaLangObjectNull) {


            // setValue notifies teamNameInput's observers, which can include this binding's own
            // field 0 registration; that path sets bit 0x1, and a later executeBindings puts the
            // same text back into searchEdit.
            viewDelegateViewModelTeamNameInput.setValue(((java.lang.String) (callbackArg_0)));
          }
        }
      }
    }
  };

  // Binding objects
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * mapBindings walks the inflated root and fills a 12-slot array using sIncludes and
   * sViewsWithIds; the private constructor then unpacks that array.
   */
  public ActivityAddTeamDatumBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityAddTeamDatumBindingImpl(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
    // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange; each array
    // slot is cast to the view type expected at that argument position.
    super(bindingComponent, root, 4
      // views
      , (android.widget.ImageView) bindings[1], (com.galvalin.baodao.customview.TitleTextView) bindings[4], (android.view.View) bindings[9], (android.view.View) bindings[11], (com.galvalin.baodao.customview.SpaceEditText) bindings[2]
      , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[6], (android.widget.RelativeLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[10], (com.galvalin.baodao.customview.TitleTextView) bindings[8]
    );
    // initialize
    this.backButton.setTag(null);
    // Clears the tags on the views that mapBindings located, so no binding markers stay on them.
    this.titleView.setTag(null);
    this.searchEdit.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyTextView.setTag(null);
    setRootTag(root);
    // listeners
    callbackSecond = new ViewClickBinder(this, 2);
    // Index 1 (callbackFirst) is attached to backButton and index 2 (callbackSecond) to titleView
    // in executeBindings; onViewClick switches on these same indices.
    callbackFirst = new ViewClickBinder(this, 1);
    // Starts with a full rebind so the first executeBindings sets every view and installs the
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x20 is the full-rebind bit; every mask tested in executeBindings contains it, so this one
      // assignment, which also replaces the all-ones starting value, marks all views and the
      // listener setup as pending.
      mDirtyFlags = 0x20L;
    }
    placeholderLoading.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work while any own dirty bit is set or while the included placeholder binding
   * still has pending bindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (placeholderLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Only variable id 1, the view delegate, is accepted; any other id returns false so the caller
   * knows it was not consumed. A value of the wrong type for id 1 throws ClassCastException at the
   * cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewDelegate(
        (com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Passes the owner on to the included binding so its LiveData observation follows the same
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    placeholderLoading.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Local field 0 is teamNameInput, 1 is confirmEnabled and 3 is selectedCountText, as registered
   * in executeBindings, and 2 is the placeholder binding. A true return tells ViewDataBinding to
   * request a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1:
        return onLoadingChanged(
          (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2:
        return onLoadingLayoutChanged(
          (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
      case 3:
        return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Sets 0x1 only for fieldId 0, the whole-value change; in executeBindings that bit passes masks
   * 0x3b and 0x31 only, so just searchEdit's text is refreshed. Other field ids return false and
   * schedule nothing.
   */
  private boolean onInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTeamNameInput,
    int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 1, confirmEnabled, by setting 0x2; of the view masks only 0x32 contains
   * it, so only the enabled states of titleView and emptyTextView change.
   */
  private boolean onLoadingChanged(
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelConfirmEnabled, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 2, the included placeholder binding, by setting 0x4 for a fieldId 0
   * change.
   */
  private boolean onLoadingLayoutChanged(
    com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Handles local field 3, selectedCountText, by setting 0x8; 0x38 is the only view mask
   * containing it, so only emptyTextView's text is refreshed.
   */
  private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedCountText,
    int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Index 1, from backButton, calls close and index 2, from titleView, calls retry2. With no
   * delegate set, a click does nothing.
   */
  @Override
  public final void onViewClick(int index, View v) {
    switch (index) {
      case 1: {
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate viewDelegate = mViewDelegate;


        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {


          viewDelegate.close();
        }
        break;
      }
      case 2: {
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;
        // viewDelegate
        com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate viewDelegate = mViewDelegate;


        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {


          viewDelegate.retry2();
        }
        break;
      }
    }
  }

  /**
   * Applies pending changes in one pass: the delegate's view model is read only when a bit other
   * than 0x4 is set, the observed LiveData objects are registered again, and each view is updated
   * under the mask of bits that affect it.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the bits and clearing them under the same lock means a change arriving during this
    // pass sets a fresh bit and is applied by the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewDelegate
    com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate viewDelegate = mViewDelegate;
    // viewDelegate.viewModel.teamNameInput
    androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelTeamNameInput = null;
    // viewDelegate.viewModel.adapter
    com.galvalin.baodao.ui.chooseperson.ChoosePersonAdapter viewDelegateViewModelAdapter = null;
    // viewDelegate.viewModel.confirmEnabled.getValue()
    java.lang.Boolean viewDelegateViewModelConfirmEnabledGetValue = null;
    // viewDelegate.viewModel.confirmEnabled
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelConfirmEnabled = null;
    // viewDelegate.viewModel
    com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewModel viewDelegateViewModel = null;
    // viewDelegate.viewModel.selectedCountText
    androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelSelectedCountText = null;
    // viewDelegate.viewModel.teamNameInput.getValue()
    java.lang.String viewDelegateViewModelTeamNameInputGetValue = null;
    // viewDelegate.viewModel != null
    boolean viewDelegateViewModelJavaLangObjectNull = false;
    // unbox(viewDelegate.viewModel.confirmEnabled.getValue())
    boolean viewDelegateViewModelConfirmEnabledGetValueBoxed = false;
    // viewDelegate.viewModel.selectedCountText.getValue()
    java.lang.String viewDelegateViewModelSelectedCountTextGetValue = null;

    // 0x3b is every bit except 0x4. Example: after setViewDelegate alone the flags are 0x10, which
    // passes 0x3b, 0x31, 0x32, 0x30 and 0x38, so every value-driven view is rebound, but fails the
    // 0x20 test, so the listeners are not installed again.
    if ((dirtyFlags & 0x3bL) != 0) {


      // With no delegate the view model stays null, so every read value stays null or false and
      // the views are set to those empty values.
      if (viewDelegate != null) {
        // read viewDelegate.viewModel
        viewDelegateViewModel = viewDelegate.getViewModel();
      }

      if ((dirtyFlags & 0x31L) != 0) {

        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.teamNameInput
          viewDelegateViewModelTeamNameInput = viewDelegateViewModel.getTeamNameInput();
        }

        // Moves the field 0 observation to the current teamNameInput, so replacing the view model
        // also replaces what is observed; a null value leaves field 0 unobserved.
        updateLiveDataRegistration(0, viewDelegateViewModelTeamNameInput);


        if (viewDelegateViewModelTeamNameInput != null) {
          // read viewDelegate.viewModel.teamNameInput.getValue()
          viewDelegateViewModelTeamNameInputGetValue = viewDelegateViewModelTeamNameInput.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.confirmEnabled
          viewDelegateViewModelConfirmEnabled = viewDelegateViewModel.getConfirmEnabled();
        }

        updateLiveDataRegistration(1, viewDelegateViewModelConfirmEnabled);


        if (viewDelegateViewModelConfirmEnabled != null) {
          // read viewDelegate.viewModel.confirmEnabled.getValue()
          viewDelegateViewModelConfirmEnabledGetValue = viewDelegateViewModelConfirmEnabled
            .getValue();
        }


        // safeUnbox turns a null Boolean into false, so titleView and emptyTextView are disabled
        // while confirmEnabled is missing or unset.
        viewDelegateViewModelConfirmEnabledGetValueBoxed = androidx.databinding.ViewDataBinding
          .safeUnbox(viewDelegateViewModelConfirmEnabledGetValue);
      }
      // The adapter is read only under 0x30, a new delegate or a full rebind, because it is not
      // observed and no LiveData bit can change it.
      if ((dirtyFlags & 0x30L) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.adapter
          viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.selectedCountText
          viewDelegateViewModelSelectedCountText = viewDelegateViewModel.getSelectedCountText();
        }

        updateLiveDataRegistration(3, viewDelegateViewModelSelectedCountText);


        if (viewDelegateViewModelSelectedCountText != null) {
          // read viewDelegate.viewModel.selectedCountText.getValue()
          viewDelegateViewModelSelectedCountTextGetValue = viewDelegateViewModelSelectedCountText
            .getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x20L) != 0) {

      // Runs only for the full-rebind bit 0x20, so the two click listeners and the text watcher
      // are installed once per invalidateAll, not on each data change. In setTextWatcher only the
      // last argument is non-null, so each text change reaches textWatcherListener.onChange alone.
      com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton,
        callbackFirst, null);
      com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView,
        callbackSecond, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEdit,
        null, null, null, textWatcherListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {

      this.titleView.setEnabled(viewDelegateViewModelConfirmEnabledGetValueBoxed);
      this.emptyTextView.setEnabled(viewDelegateViewModelConfirmEnabledGetValueBoxed);
    }
    if ((dirtyFlags & 0x31L) != 0) {

      // Copies teamNameInput into searchEdit; together with textWatcherListener this forms the
      // two-way link for the field.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEdit,
        viewDelegateViewModelTeamNameInputGetValue);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      // The placeholder receives the delegate itself as its loading-state owner and the recycler
      // receives the view model's adapter; both change only with a new delegate or a full rebind.
      this.placeholderLoading.setLoadingStateOwner(viewDelegate);
      com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView,
        viewDelegateViewModelAdapter);
    }
    if ((dirtyFlags & 0x38L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyTextView,
        viewDelegateViewModelSelectedCountTextGetValue);
    }
    // Runs the included placeholder binding's pending work after this layout's own views, in the
    // same pass.
    executeBindingsOn(placeholderLoading);
  }

  /**
   * Stores the delegate, sets 0x10 so every view-model-driven view rebinds, fires
   * notifyPropertyChanged with id 1, the same id setVariable accepts, and schedules a rebind. The
   * listener bit 0x20 is not set, so the listeners stay as they are.
   */
  @Override
  public void setViewDelegate(
    @Nullable com.galvalin.baodao.ui.addteamdatum.AddTeamDatumViewDelegate ViewDelegate) {
    this.mViewDelegate = ViewDelegate;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
