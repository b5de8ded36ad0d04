/*
 * Concrete about-us binding. It maps the inflated view tree into fields, observes the view model's
 * versionText and iconRes LiveData, and pushes their values into a text view and the icon image.
 * Every change sets a bit in mDirtyFlags under the object lock, and executeBindings takes a
 * snapshot of those bits and refreshes only the views whose bits are set. Clicks on the back
 * button and the action text reach onViewClick through ViewClickBinder with indices 1 and 2. Edits
 * in the text view flow back to versionText through textInverseListener.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener;
import com.galvalin.baodao.ui.aboutus.AboutUsViewDelegate;
import com.galvalin.baodao.ui.aboutus.AboutUsViewModel;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding implements IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The placeholder layout is included under the root view (slot 0) and
        // is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_placeholder_loading"},
            new int[] {5},
            new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
        // These id-bearing views are not bound to data, but they get slots 6 to 8 so the
        // constructor can pass them on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintlayout, 6);
        sViewsWithIds.put(R.id.title1, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
    }
    // writes the edited text back into the view model's input
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each link from delegate to view model to versionText is null-checked, so an edit
            // made before a delegate is set is dropped.
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            AboutUsViewDelegate viewDelegate = ActivityAboutUsBindingImpl.this.viewDelegate;
            if (viewDelegate != null) {
                AboutUsViewModel viewModel = viewDelegate.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> input = viewModel.getVersionText();
                    if (input != null) {
                        // Setting the value notifies this binding through registration 0. The
                        // resulting pass sets the same text back into the view.
                        input.setValue(text);
                    }
                }
            }
        }
    };
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback3;

    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a nine-slot array with the slots declared in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is versionText, 1 is iconRes and 2 is the placeholder child,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.galvalin.baodao.customview.TitleTextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these views.
        this.backButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickBinder(this, 1);
        mCallback3 = new ViewClickBinder(this, 2);
        // Sets the full-refresh flag and requests the first binding pass. This replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask tested in executeBindings, so this single bit
                // refreshes everything. For example, 0x10 & 0x19 = 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included placeholder also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the delegate, and notifyPropertyChanged uses the same id. Any other id returns
        // false, and a value that is not an AboutUsViewDelegate throws on the cast.
        if (1 == variableId) {
            setViewDelegate((AboutUsViewDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable AboutUsViewDelegate ViewDelegate) {
        this.viewDelegate = ViewDelegate;
        synchronized(this) {
            // Bit 0x8 is part of the 0x1b, 0x19, 0x1a and 0x18 masks. A new delegate therefore
            // re-reads the view model, both LiveData fields and the placeholder owner.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding request a rebind. Unknown ids return false and are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onInputChanged(MutableLiveData<String> Input, int fieldId) {
        // LiveData and child-binding changes arrive as field id 0; other field ids leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(MutableLiveData<Integer> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in none of the masks in executeBindings. It only forces a pass
                    // that ends in executeBindingsOn(placeholderLoading).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child binding's LiveData observers follow the same lifecycle as this
        // one.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String aboutusViewmodelInputGetValue = null;
        java.lang.Integer aboutusViewmodelContentGetValue = null;
        com.galvalin.baodao.ui.aboutus.AboutUsViewDelegate viewDelegate = this.viewDelegate;
        com.galvalin.baodao.ui.aboutus.AboutUsViewModel aboutusViewmodel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> aboutusViewmodelInput = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> aboutusViewmodelContent = null;

        // 0x1b combines versionText (0x1), iconRes (0x2), the delegate (0x8) and full refresh
        // (0x10): the view model is needed whenever any of these changed.
        if ((dirtyFlags & 0x1bL) != 0) {
                if (viewDelegate != null) {
                    // read viewDelegate.getViewModel()
                    aboutusViewmodel = viewDelegate.getViewModel();
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

                if (aboutusViewmodel != null) {
                    // read aboutusViewModel.versionText
                    aboutusViewmodelInput = aboutusViewmodel.getVersionText();
                }
                // Switches observation in slot 0 to the current LiveData, so one that belonged to
                // a replaced delegate stops triggering rebinds. A null argument leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, aboutusViewmodelInput);


                if (aboutusViewmodelInput != null) {
                    // read aboutusViewModel.versionText.getValue()
                    aboutusViewmodelInputGetValue = aboutusViewmodelInput.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (aboutusViewmodel != null) {
                    // read aboutusViewModel.iconRes
                    aboutusViewmodelContent = aboutusViewmodel.getIconRes();
                }
                updateLiveDataRegistration(1, aboutusViewmodelContent);


                if (aboutusViewmodelContent != null) {
                    // read aboutusViewModel.iconRes.getValue()
                    aboutusViewmodelContentGetValue = aboutusViewmodelContent.getValue();
                }
        }
        // Runs only on a full refresh, because listeners and the text watcher stay attached after
        // they are set once.
        if ((dirtyFlags & 0x10L) != 0) {
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, this.mCallback2, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, textInverseListener);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.actionText, this.mCallback3, null);
        }
        // 0x18 means the delegate changed or a full refresh is due.
        if ((dirtyFlags & 0x18L) != 0) {
            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The value is null when the delegate, the view model or the LiveData is missing, and
            // it is passed on unchanged.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageResWithFade(this.iconImage, aboutusViewmodelContentGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Passing the current text on, including null, lets TextViewBindingAdapter.setText
            // compare it with what is shown, so text written back by the inverse listener is not
            // set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, aboutusViewmodelInputGetValue);
        }
        // The child's bindings run after this binding's own updates in the same pass.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int index, android.view.View callbackArg_0) {
        com.galvalin.baodao.ui.aboutus.AboutUsViewDelegate viewDelegate;
        switch(index) {
            case 2: {
                viewDelegate = this.viewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.callCustomerService();
                }
                break;
            }
            case 1: {
                viewDelegate = this.viewDelegate;
                if (viewDelegate != null) {
                    viewDelegate.closePage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutusViewmodel.input
        flag 1 (0x2L): aboutusViewmodel.content
        flag 2 (0x4L): placeholder
        flag 3 (0x8L): viewDelegate
        flag 4 (0x10L): null
    flag mapping end*/
}
