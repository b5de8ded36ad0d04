/*
 * Binds the all-pictures screen to an AllPicViewDelegate: its view model supplies the
 * RecyclerView's layout manager and adapter, and a click on imageView calls the delegate's close.
 * Changes are recorded as bits in mDirtyFlags (0x1 placeholder change, 0x2 new delegate, 0x4 full
 * rebind), and executeBindings takes and clears them under the object lock before updating the
 * views those bits cover. The included placeholder binding is invalidated, given the lifecycle
 * owner and rebound with this one.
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

public class ActivityAllPicBindingImpl extends ActivityAllPicBinding implements
  ViewClickBinder.IndexedClickListener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Five slots; the root at slot 0 includes layout_placeholder_loading into slot 3, and rlBar,
    // which has an id but no bound expressions, takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{3},
      new int[]{R.layout.layout_placeholder_loading});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rlBar, 4);
  }

  // listeners
  @Nullable
  private final ViewClickConsumer callback;

  // Binding objects
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityAllPicBindingImpl(@Nullable DataBindingComponent bindingComponent,
    @NonNull View root) {
    this(bindingComponent, root,
      mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityAllPicBindingImpl(DataBindingComponent bindingComponent,
    View root, Object[] bindings) {
    // One observed local field, the placeholder binding handled in onFieldChange case 0.
    super(bindingComponent, root, 1
      // views
      , (android.widget.ImageView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[3], (android.widget.RelativeLayout) bindings[4]
    );
    // initialize
    this.imageView.setTag(null);
    this.recyclerView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    callback = new ViewClickBinder(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is in both masks executeBindings tests, so a full rebind installs the click listener
      // and rebinds the recycler and placeholder.
      mDirtyFlags = 0x4L;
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

  /**
   * Only id 1, the delegate, is consumed; other ids return false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setDelegate((com.galvalin.baodao.ui.allpic.AllPicViewDelegate) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding shares this lifecycle owner.
    placeholderLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onLoadingLayoutChanged(
          (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
    }
    return false;
  }

  /**
   * Sets 0x1 on a whole-object change (fieldId 0) of the included binding.
   */
  private boolean onLoadingLayoutChanged(
    com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding placeholderLoading, int fieldId) {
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

  @Override
  public final void onViewClick(int index, View v) {
    // viewDelegate != null
    boolean viewDelegateJavaLangObjectNull = false;
    // viewDelegate
    com.galvalin.baodao.ui.allpic.AllPicViewDelegate viewDelegate = delegate;


    viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
    if (viewDelegateJavaLangObjectNull) {


      viewDelegate.close();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are taken and cleared under the lock, so changes made during this pass survive for the
    // next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewDelegate.viewModel.layoutManager
    androidx.recyclerview.widget.GridLayoutManager viewDelegateViewModelLayoutManager = null;
    // viewDelegate
    com.galvalin.baodao.ui.allpic.AllPicViewDelegate viewDelegate = delegate;
    // viewDelegate.viewModel
    com.galvalin.baodao.ui.allpic.AllPicViewModel viewDelegateViewModel = null;
    // viewDelegate.viewModel.adapter
    com.galvalin.baodao.ui.allpic.ImgListAdapter viewDelegateViewModelAdapter = null;
    // viewDelegate.viewModel != null
    boolean viewDelegateViewModelJavaLangObjectNull = false;

    // 0x6 covers a new delegate and a full rebind. Example: flags 0x1 from a placeholder change
    // fail both masks, so only executeBindingsOn does work; flags 0x2 from setDelegate pass 0x6
    // but not 0x4, so the click listener is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {


      if (viewDelegate != null) {
        // read viewDelegate.viewModel
        viewDelegateViewModel = viewDelegate.getViewModel();
      }


      // read viewDelegate.viewModel != null
      viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
      // A null delegate or view model leaves adapter and layout manager null, and those nulls are
      // still passed to the recycler bindings below.
      if (viewDelegateViewModelJavaLangObjectNull) {


        // read viewDelegate.viewModel.adapter
        viewDelegateViewModelAdapter = viewDelegateViewModel.getAdapter();
        // read viewDelegate.viewModel.layoutManager
        viewDelegateViewModelLayoutManager = viewDelegateViewModel.getLayoutManager();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.imageView,
        callback, null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // Layout manager and adapter both come from the same view model read in this pass.
      com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(
        this.recyclerView, viewDelegateViewModelLayoutManager);
      com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.recyclerView,
        viewDelegateViewModelAdapter);
      this.placeholderLayout.setLoadingStateOwner(viewDelegate);
    }
    // The included binding's pending work runs after this layout's own.
    executeBindingsOn(placeholderLayout);
  }

  /**
   * Stores the delegate, sets 0x2, notifies with id 1 (the id setVariable accepts) and schedules a
   * rebind.
   */
  @Override
  public void setDelegate(@Nullable com.galvalin.baodao.ui.allpic.AllPicViewDelegate Delegate) {
    this.delegate = Delegate;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
