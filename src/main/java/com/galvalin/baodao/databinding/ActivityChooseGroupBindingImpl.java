/*
 * Binds the choose-group screen to a ChooseGroupViewDelegate and its view model: the RecyclerView
 * shows the view model's adapter, titleView shows selectionLabel and is enabled by hasSelection,
 * and clicks on imageView and titleView call the delegate's close and confirmSelection. Each
 * change sets a bit in mDirtyFlags (0x1 hasSelection, 0x2 placeholder, 0x4 selectionLabel, 0x8 new
 * delegate, 0x10 full rebind), requestRebind schedules executeBindings, and executeBindings takes
 * and clears the bits under the object lock and updates only the views whose masks match. The
 * included placeholder binding is invalidated, given the lifecycle owner and rebound with this
 * one.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityChooseGroupBindingImpl extends ActivityChooseGroupBinding implements
  ViewClickBinder.IndexedClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Eight slots: the root at slot 0 includes layout_placeholder_loading into slot 4, and rlBar,
    // tvTitle and gif, which have ids but no bound expressions, take slots 5 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{4},
      new int[]{R.layout.layout_placeholder_loading});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlBar, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.gif, 7);
  }

  // listeners
  @Nullable
  private final ViewClickConsumer callbackSecond;
  @Nullable
  private final ViewClickConsumer callbackFirst;

  // Binding objects
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityChooseGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityChooseGroupBindingImpl(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
    // 3 observed local fields, matching onFieldChange cases 0 to 2; each array slot is cast to the
    // type expected at its argument position.
    super(bindingComponent, root, 3
      // views
      , (android.widget.ImageView) bindings[1], (com.galvalin.baodao.customview.TitleTextView) bindings[2], (android.widget.ImageView) bindings[7]
      , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[4], (android.widget.RelativeLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.galvalin.baodao.customview.TitleTextView) bindings[6]
    );
    // initialize
    this.imageView.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    callbackSecond = new ViewClickBinder(this, 2);
    // Index 1 is attached to imageView and index 2 to titleView in executeBindings; onViewClick
    // switches on these indices.
    callbackFirst = new ViewClickBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is in every mask executeBindings tests, so one assignment makes the next pass rebind
      // all views and install both click listeners.
      mDirtyFlags = 0x10L;
    }
    placeholderLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (placeholderLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 1, the delegate, is consumed; other ids return false, and a wrong type for
    // id 1 fails at the cast.
    boolean variableSet = true;
    if (1 == variableId) {
      setDelegate((com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    placeholderLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is hasSelection and 2 is selectionLabel, as registered in executeBindings, and
    // 1 is the included placeholder binding; a true return makes ViewDataBinding request a rebind.
    switch (localFieldId) {
      case 0:
        return onLoadingChanged(
          (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onLoadingLayoutChanged(
          (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
      case 2:
        return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }

  /**
   * Handles hasSelection, local field 0: a whole-value change (fieldId 0) sets 0x1, which only
   * masks 0x1d and 0x19 contain, so just titleView's enabled state is refreshed.
   */
  private boolean onLoadingChanged(
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasSelection, int fieldId) {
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
   * Sets 0x2 when the included placeholder binding reports a whole-object change.
   */
  private boolean onLoadingLayoutChanged(
    com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading, int fieldId) {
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
   * Handles selectionLabel, local field 2: 0x4 passes 0x1d and 0x1c only, so just titleView's text
   * is refreshed.
   */
  private boolean onTextChanged(
    androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectionLabel, int fieldId) {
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
   * Index 1, from imageView, calls close; index 2, from titleView, calls confirmSelection. Without
   * a delegate the click does nothing.
   */
  @Override
  public final void onViewClick(int index, View v) {
    switch (index) {
      case 1: {
        // viewDelegate
        com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate viewDelegate = delegate;
        // viewDelegate != null
        boolean viewDelegateJavaLangObjectNull = false;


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
        com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate viewDelegate = delegate;


        viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
        if (viewDelegateJavaLangObjectNull) {


          viewDelegate.confirmSelection();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock lets a change that arrives mid-pass set a new
    // bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewDelegate
    com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate viewDelegate = delegate;
    // viewDelegate.viewModel.adapter
    com.galvalin.baodao.ui.choosegroup.GroupAdapter viewDelegateViewModelAdapter = null;
    // viewDelegate.viewModel.hasSelection
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewDelegateViewModelHasSelection = null;
    // viewDelegate.viewModel
    com.galvalin.baodao.ui.choosegroup.ChooseGroupViewModel viewDelegateViewModel = null;
    // viewDelegate.viewModel.hasSelection.getValue()
    java.lang.Boolean viewDelegateViewModelHasSelectionGetValue = null;
    // viewDelegate.viewModel.selectionLabel
    androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelSelectionLabel = null;
    // viewDelegate.viewModel != null
    boolean viewDelegateViewModelJavaLangObjectNull = false;
    // unbox(viewDelegate.viewModel.hasSelection.getValue())
    boolean viewDelegateViewModelHasSelectionGetValueBoxed = false;
    // viewDelegate.viewModel.selectionLabel.getValue()
    java.lang.String viewDelegateViewModelSelectionLabelGetValue = null;

    // 0x1d is every bit except the placeholder's 0x2, so a placeholder-only change skips the view
    // model read. Example: flags 0x8 after setDelegate pass 0x1d, 0x19, 0x18 and 0x1c, rebinding
    // every value-driven view, but fail the 0x10 test, so the click listeners stay as they are.
    if ((dirtyFlags & 0x1dL) != 0) {


      // With no delegate the view model stays null, so hasSelection unboxes to false, the label
      // and adapter stay null, and the views take those empty values.
      if (viewDelegate != null) {
        // read viewDelegate.viewModel
        viewDelegateViewModel = viewDelegate.getViewModel();
      }

      if ((dirtyFlags & 0x19L) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.hasSelection
          viewDelegateViewModelHasSelection = viewDelegateViewModel.getHasSelection();
        }

        // Moves the field 0 observation to the current hasSelection LiveData; a null value leaves
        // field 0 unobserved.
        updateLiveDataRegistration(0, viewDelegateViewModelHasSelection);


        if (viewDelegateViewModelHasSelection != null) {
          // read viewDelegate.viewModel.hasSelection.getValue()
          viewDelegateViewModelHasSelectionGetValue = viewDelegateViewModelHasSelection.getValue();
        }


        // safeUnbox maps a null Boolean to false, so titleView stays disabled until hasSelection
        // holds true.
        viewDelegateViewModelHasSelectionGetValueBoxed = androidx.databinding.ViewDataBinding
          .safeUnbox(viewDelegateViewModelHasSelectionGetValue);
      }
      // The adapter comes from getMAdapter and is not observed, so it is read again only for a new
      // delegate or a full rebind (0x18).
      if ((dirtyFlags & 0x18L) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.adapter
          viewDelegateViewModelAdapter = viewDelegateViewModel.getMAdapter();
        }
      }
      if ((dirtyFlags & 0x1cL) != 0) {


        // read viewDelegate.viewModel != null
        viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
        if (viewDelegateViewModelJavaLangObjectNull) {


          // read viewDelegate.viewModel.selectionLabel
          viewDelegateViewModelSelectionLabel = viewDelegateViewModel.getSelectionLabel();
        }

        // Field 2 now observes the current selectionLabel, feeding bit 0x4.
        updateLiveDataRegistration(2, viewDelegateViewModelSelectionLabel);


        if (viewDelegateViewModelSelectionLabel != null) {
          // read viewDelegate.viewModel.selectionLabel.getValue()
          viewDelegateViewModelSelectionLabelGetValue = viewDelegateViewModelSelectionLabel
            .getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x10L) != 0) {

      // Under 0x10 only, so the click listeners are installed once per full rebind, not on data
      // changes.
      com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageView,
        callbackFirst, null);
      com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleView,
        callbackSecond, null);
    }
    // titleView is both the confirm control and the label: its enabled state follows hasSelection
    // and its text follows selectionLabel, under separate masks so either can change alone.
    if ((dirtyFlags & 0x19L) != 0) {

      this.titleView.setEnabled(viewDelegateViewModelHasSelectionGetValueBoxed);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
        viewDelegateViewModelSelectionLabelGetValue);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The placeholder receives the delegate as its loading-state owner.
      this.placeholderLayout.setLoadingStateOwner(viewDelegate);
      com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView,
        viewDelegateViewModelAdapter);
    }
    // Runs the included binding's pending work after this layout's own views.
    executeBindingsOn(placeholderLayout);
  }

  /**
   * Stores the delegate, sets 0x8 so every value-driven view rebinds on the next pass, notifies
   * with id 1 (the id setVariable accepts) and schedules a rebind.
   */
  @Override
  public void setDelegate(@Nullable com.galvalin.baodao.ui.choosegroup.ChooseGroupViewDelegate Delegate) {
    this.delegate = Delegate;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
