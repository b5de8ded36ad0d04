/*
 * Binds a settings layout of six rows to twelve MutableLiveData taken from the view model of the
 * view delegate: each row has a TextView showing a name and a SwitchButton that is checked when a
 * matching integer equals 1. Clicks on the back button and on each switch are forwarded to the
 * delegate. Each observed LiveData owns one bit of mDirtyFlags, a new delegate owns 0x2000 and a
 * full refresh owns 0x4000. Change callbacks set these bits, and executeBindings takes and clears
 * them, then re-reads only the rows whose bits are set. The included loading placeholder is
 * invalidated, given the lifecycle owner and executed together with this binding. Until a delegate
 * is set, texts are cleared, switches are unchecked and clicks are ignored.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.galvalin.baodao.BR;
import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * As an IndexedClickListener it receives every switch and back-button click as a source id from 1
 * to 7, fixed in the constructor, and onViewClick turns that id into a delegate call.
 */
public class ActivitySystemSettingsBindingImpl extends ActivitySystemSettingsBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * The layout has 18 bound view slots. Slot 14 holds the included loading placeholder, attached
     * under the root at slot 0, so mapBindings builds a child binding there rather than a plain
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id instead of by binding tag: the loading bar at slot 15, the title
     * bar at 16 and back_button at 17. No expressions are bound to them in this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit k, for k from 0 to 12, marks local field k as changed; for example firstOpen is field
     * 10, so its bit is 0x400. Bit 0x2000 marks a new delegate and 0x4000 a full refresh. The
     * field starts as all ones, but invalidateAll in the constructor replaces that with 0x4000.
     * Every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Slot layout: the name TextView of row n sits at slot 2n and its switch at slot 2n+1, so
     * slots 10 and 11 form the fifth row. The first row's switch is the inherited switchButton at
     * slot 3.
     */
    @NonNull
    private final TextView mboundView10;

    @NonNull
    private final SwitchButton mboundView11;

    @NonNull
    private final TextView mboundView12;

    @NonNull
    private final SwitchButton mboundView13;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final TextView mboundView4;

    @NonNull
    private final SwitchButton mboundView5;

    @NonNull
    private final TextView mboundView6;

    @NonNull
    private final SwitchButton mboundView7;

    @NonNull
    private final TextView mboundView8;

    @NonNull
    private final SwitchButton mboundView9;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes
                (0, new String[]{"layout_placeholder_loading"},
                        new int[]{14}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlLoadingBar, 15);
        sViewsWithIds.put(R.id.titleBar, 16);
        sViewsWithIds.put(R.id.back_button, 17);
    }

    /**
     * One click wrapper per clickable view, each holding its source id. mCallback12 (id 1) is the
     * back button and mCallback14 (id 2) is the first row's switch. Ids 3 to 7 go to rows two to
     * six. The wrappers are final, so they are attached only once, on the 0x4000 pass.
     */
    @Nullable
    private final ViewClickConsumer mCallback11;
    @Nullable
    private final ViewClickConsumer mCallback12;
    @Nullable
    private final ViewClickConsumer mCallback13;
    @Nullable
    private final ViewClickConsumer mCallback14;
    @Nullable
    private final ViewClickConsumer mCallback15;
    @Nullable
    private final ViewClickConsumer mCallback16;
    @Nullable
    private final ViewClickConsumer mCallback17;

    /**
     * mapBindings walks the view tree under root and fills an 18-slot array, using binding tags
     * and the id table. The private constructor then casts each slot to its typed view.
     */
    public ActivitySystemSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivitySystemSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of local observable fields, matching ids 0 to 12 handled in
        // onFieldChange.
        super(bindingComponent, root, 13
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[17]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[14]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[16]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[3]
        );
        // Clears the binding tag that mapBindings used to find each view, so these views keep no
        // layout marker in their tag afterwards.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.kyleduo.switchbutton.SwitchButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.kyleduo.switchbutton.SwitchButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.kyleduo.switchbutton.SwitchButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.kyleduo.switchbutton.SwitchButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.kyleduo.switchbutton.SwitchButton) bindings[9];
        this.mboundView9.setTag(null);
        this.switchButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback11 = new ViewClickBinder(this, 5);
        // These source ids must agree with the case labels in onViewClick. Each wrapper hands its
        // click back to this object as an id and a view.
        mCallback12 = new ViewClickBinder(this, 1);
        mCallback13 = new ViewClickBinder(this, 6);
        mCallback14 = new ViewClickBinder(this, 2);
        mCallback15 = new ViewClickBinder(this, 3);
        mCallback16 = new ViewClickBinder(this, 7);
        mCallback17 = new ViewClickBinder(this, 4);
        // Schedules the first bind, which attaches the click wrappers, sets the placeholder owner
        // and reads all LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4000 alone is included in every mask in executeBindings,
            // so it forces all rows, the placeholder owner and the click wrappers to be bound
            // again.
            mDirtyFlags = 0x4000L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit is set here, or if the included placeholder has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. It goes through setViewDelegate so that the dirty bit
        // and the rebind happen. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setViewDelegate((com.galvalin.baodao.ui.systemsettings.SystemSettingsViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewDelegate(@Nullable com.galvalin.baodao.ui.systemsettings.SystemSettingsViewDelegate viewDelegate) {
        this.mViewDelegate = viewDelegate;
        synchronized (this) {
            // 0x2000 is part of every LiveData mask. A new delegate, including null, therefore
            // makes executeBindings re-read all twelve LiveData and move the observers to the
            // instances of the new view model.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the placeholder's LiveData bindings observe on the same lifecycle as
        // this binding.
        placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id, which is the first argument given to
        // updateLiveDataRegistration in executeBindings; id 1 is handled as the placeholder
        // binding. Each handler sets bit 1 shifted left by the id, for example id 9 (fourthOpen)
        // sets 0x200, and returns true so a rebind is scheduled. Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onSource0Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 2:
                return onSource2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onSource3Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onSource4Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onSource5Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onSource6Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onSource7Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onSource8Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9:
                return onSource9Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10:
                return onSource10Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11:
                return onSource11Changed((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12:
                return onSource12Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 is thirdName, bit 0x1, which drives the third row's text.
     */
    private boolean onSource0Changed(androidx.lifecycle.MutableLiveData<java.lang.String> SourceTag, int fieldId) {
        // Only a whole-object change (BR._all) counts, and a LiveData value change is reported
        // with that id. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The placeholder's own views are refreshed by executeBindingsOn at the end of
     * executeBindings, not through the masks that test this class's bits.
     */
    private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 2 is sixthName, bit 0x4, which drives the sixth row's text.
     */
    private boolean onSource2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 3 is fifthOpen, bit 0x8, which drives the fifth row's switch.
     */
    private boolean onSource3Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 4 is secondName, bit 0x10, which drives the second row's text.
     */
    private boolean onSource4Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 5 is secondOpen, bit 0x20, which drives the second row's switch.
     */
    private boolean onSource5Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 6 is fifthName, bit 0x40, which drives the fifth row's text.
     */
    private boolean onSource6Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 7 is firstName, bit 0x80, which drives the first row's text.
     */
    private boolean onSource7Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 8 is sixthOpen, bit 0x100, which drives the sixth row's switch.
     */
    private boolean onSource8Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 9 is fourthOpen, bit 0x200, which drives the fourth row's switch.
     */
    private boolean onSource9Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 10 is firstOpen, bit 0x400, which drives the inherited switchButton.
     */
    private boolean onSource10Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 11 is thirdOpen, bit 0x800, which drives the third row's switch.
     */
    private boolean onSource11Changed(androidx.lifecycle.MutableLiveData<java.lang.Integer> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 12 is fourthName, bit 0x1000, which drives the fourth row's text.
     */
    private boolean onSource12Changed(androidx.lifecycle.MutableLiveData<java.lang.String> Source, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the dirty bits and clears them under the lock, so a change that arrives during
        // the pass sets new bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass and its placeholder owner use a single delegate.
        com.galvalin.baodao.ui.systemsettings.SystemSettingsViewDelegate viewDelegate = mViewDelegate;
        // These defaults remain when the delegate, the view model or a LiveData is null, so texts
        // are set to null and switches to unchecked.
        com.galvalin.baodao.ui.systemsettings.SystemSettingsViewModel viewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFirstOpen = null;
        java.lang.Integer viewModelFirstOpenGetValue = null;
        boolean viewModelFirstOpenGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondName = null;
        java.lang.String viewModelSecondNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSecondOpen = null;
        java.lang.Integer viewModelSecondOpenGetValue = null;
        boolean viewModelSecondOpenGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelThirdName = null;
        java.lang.String viewModelThirdNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelThirdOpen = null;
        java.lang.Integer viewModelThirdOpenGetValue = null;
        boolean viewModelThirdOpenGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFourthName = null;
        java.lang.String viewModelFourthNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFourthOpen = null;
        java.lang.Integer viewModelFourthOpenGetValue = null;
        boolean viewModelFourthOpenGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFifthName = null;
        java.lang.String viewModelFifthNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelFifthOpen = null;
        java.lang.Integer viewModelFifthOpenGetValue = null;
        boolean viewModelFifthOpenGetValueInt1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSixthName = null;
        java.lang.String viewModelSixthNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSixthOpen = null;
        java.lang.Integer viewModelSixthOpenGetValue = null;
        boolean viewModelSixthOpenGetValueInt1 = false;

        // 0x7ffd covers every bit from 0x1 to 0x4000 except the placeholder's 0x2, so any
        // LiveData, delegate or full-refresh bit leads into the reads below.
        if ((dirtyFlags & 0x7ffdL) != 0) {

            if (viewDelegate != null) {
                // read viewDelegate.viewModel
                viewModel = viewDelegate.getViewModel();
            }

            // Each mask is one field bit plus 0x6000. For example 0x6001 re-reads thirdName when
            // it changed, when the delegate changed, or on a full refresh.
            if ((dirtyFlags & 0x6001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdName
                    viewModelThirdName = viewModel.getThirdName();
                }
                // Points the observer for field 0 at the current LiveData and drops the old one.
                // With null, nothing stays observed for this field, so changes in a replaced view
                // model are no longer heard.
                updateLiveDataRegistration(0, viewModelThirdName);


                if (viewModelThirdName != null) {
                    // read viewModel.thirdName.getValue()
                    viewModelThirdNameGetValue = viewModelThirdName.getValue();
                }
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sixthName
                    viewModelSixthName = viewModel.getSixthName();
                }
                updateLiveDataRegistration(2, viewModelSixthName);


                if (viewModelSixthName != null) {
                    // read viewModel.sixthName.getValue()
                    viewModelSixthNameGetValue = viewModelSixthName.getValue();
                }
            }
            // The switch state is value == 1 after safeUnbox, which turns null into 0. A value of
            // 1 checks the fifth switch, while 0, 2 or null leave it unchecked.
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fifthOpen
                    viewModelFifthOpen = viewModel.getFifthOpen();
                }
                updateLiveDataRegistration(3, viewModelFifthOpen);


                if (viewModelFifthOpen != null) {
                    // read viewModel.fifthOpen.getValue()
                    viewModelFifthOpenGetValue = viewModelFifthOpen.getValue();
                }


                // read viewModel.fifthOpen.getValue() == 1
                viewModelFifthOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelFifthOpenGetValue)) == (1);
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondName
                    viewModelSecondName = viewModel.getSecondName();
                }
                updateLiveDataRegistration(4, viewModelSecondName);


                if (viewModelSecondName != null) {
                    // read viewModel.secondName.getValue()
                    viewModelSecondNameGetValue = viewModelSecondName.getValue();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondOpen
                    viewModelSecondOpen = viewModel.getSecondOpen();
                }
                updateLiveDataRegistration(5, viewModelSecondOpen);


                if (viewModelSecondOpen != null) {
                    // read viewModel.secondOpen.getValue()
                    viewModelSecondOpenGetValue = viewModelSecondOpen.getValue();
                }


                // read viewModel.secondOpen.getValue() == 1
                viewModelSecondOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelSecondOpenGetValue)) == (1);
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fifthName
                    viewModelFifthName = viewModel.getFifthName();
                }
                updateLiveDataRegistration(6, viewModelFifthName);


                if (viewModelFifthName != null) {
                    // read viewModel.fifthName.getValue()
                    viewModelFifthNameGetValue = viewModelFifthName.getValue();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstName
                    viewModelFirstName = viewModel.getFirstName();
                }
                updateLiveDataRegistration(7, viewModelFirstName);


                if (viewModelFirstName != null) {
                    // read viewModel.firstName.getValue()
                    viewModelFirstNameGetValue = viewModelFirstName.getValue();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.sixthOpen
                    viewModelSixthOpen = viewModel.getSixthOpen();
                }
                updateLiveDataRegistration(8, viewModelSixthOpen);


                if (viewModelSixthOpen != null) {
                    // read viewModel.sixthOpen.getValue()
                    viewModelSixthOpenGetValue = viewModelSixthOpen.getValue();
                }


                // read viewModel.sixthOpen.getValue() == 1
                viewModelSixthOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelSixthOpenGetValue)) == (1);
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fourthOpen
                    viewModelFourthOpen = viewModel.getFourthOpen();
                }
                updateLiveDataRegistration(9, viewModelFourthOpen);


                if (viewModelFourthOpen != null) {
                    // read viewModel.fourthOpen.getValue()
                    viewModelFourthOpenGetValue = viewModelFourthOpen.getValue();
                }


                // read viewModel.fourthOpen.getValue() == 1
                viewModelFourthOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelFourthOpenGetValue)) == (1);
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.firstOpen
                    viewModelFirstOpen = viewModel.getFirstOpen();
                }
                updateLiveDataRegistration(10, viewModelFirstOpen);


                if (viewModelFirstOpen != null) {
                    // read viewModel.firstOpen.getValue()
                    viewModelFirstOpenGetValue = viewModelFirstOpen.getValue();
                }


                // read viewModel.firstOpen.getValue() == 1
                viewModelFirstOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelFirstOpenGetValue)) == (1);
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.thirdOpen
                    viewModelThirdOpen = viewModel.getThirdOpen();
                }
                updateLiveDataRegistration(11, viewModelThirdOpen);


                if (viewModelThirdOpen != null) {
                    // read viewModel.thirdOpen.getValue()
                    viewModelThirdOpenGetValue = viewModelThirdOpen.getValue();
                }


                // read viewModel.thirdOpen.getValue() == 1
                viewModelThirdOpenGetValueInt1 = (ViewDataBinding.safeUnbox(viewModelThirdOpenGetValue)) == (1);
            }
            // fourthName's field bit is 0x1000; adding 0x6000 gives the mask 0x7000.
            if ((dirtyFlags & 0x7000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.fourthName
                    viewModelFourthName = viewModel.getFourthName();
                }
                updateLiveDataRegistration(12, viewModelFourthName);


                if (viewModelFourthName != null) {
                    // read viewModel.fourthName.getValue()
                    viewModelFourthNameGetValue = viewModelFourthName.getValue();
                }
            }
        }
        // The click wrappers never change after construction, so they are attached only on a full
        // refresh and not on delegate or data changes. onViewClick looks up the delegate at click
        // time instead.
        if ((dirtyFlags & 0x4000L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, mCallback12, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView11, mCallback13, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView13, mCallback16, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView5, mCallback15, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView7, mCallback17, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView9, mCallback11, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.switchButton, mCallback14, null);
        }
        // On a new delegate or a full refresh, the delegate becomes the placeholder's
        // loading-state owner; null is passed through unchanged.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.placeholderLoading.setLoadingStateOwner(viewDelegate);
        }
        // The write masks below mirror the read blocks above. A view is therefore written only
        // when its value was just computed in this pass; the other locals still hold their
        // defaults.
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelFifthNameGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Row five: the switch at slot 11 follows fifthOpen.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, viewModelFifthOpenGetValueInt1);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelSixthNameGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, viewModelSixthOpenGetValueInt1);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Row one: firstName goes to the TextView at slot 2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSecondNameGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelSecondOpenGetValueInt1);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelThirdNameGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelThirdOpenGetValueInt1);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // Row four uses mask 0x7000 because its text field bit is 0x1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelFourthNameGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, viewModelFourthOpenGetValueInt1);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // Row one's switch is the inherited switchButton, driven by firstOpen.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchButton, viewModelFirstOpenGetValueInt1);
        }
        // Runs the included placeholder's pending bindings after this layout's own bindings.
        executeBindingsOn(placeholderLoading);
    }

    @Override
    public final void onViewClick(int _sourceId, View _view) {
        // The delegate is read at click time, and with none set every click is dropped. Ids 2 to 7
        // pass the row index 0 to 5 to updateState; for example the third row's switch (id 4)
        // calls updateState(2). The switch's checked state is not passed. Unknown ids do nothing.
        final com.galvalin.baodao.ui.systemsettings.SystemSettingsViewDelegate viewDelegate = mViewDelegate;
        switch (_sourceId) {
            // Id 1: the back button closes through the delegate.
            case 1: {
                boolean viewDelegateJavaLangObjectNull = false;
                // The labelled block only computes viewDelegate != null into the outer flag.
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.close();
                    }
                }
                break;
            }
            // Id 2: the first row's switch (switchButton) reports row index 0.
            case 2: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(0);
                    }
                }
                break;
            }
            // Id 3: the switch at slot 5 reports row index 1.
            case 3: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(1);
                    }
                }
                break;
            }
            // Id 4: the switch at slot 7 reports row index 2.
            case 4: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(2);
                    }
                }
                break;
            }
            // Id 5: the switch at slot 9 reports row index 3.
            case 5: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(3);
                    }
                }
                break;
            }
            // Id 6: the switch at slot 11 reports row index 4.
            case 6: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(4);
                    }
                }
                break;
            }
            // Id 7: the switch at slot 13 reports row index 5.
            case 7: {
                boolean viewDelegateJavaLangObjectNull = false;
                Obtain:
                {
                    boolean viewDelegateJavaLangObjectNull1 = false;

                    // viewDelegate == null
                    viewDelegateJavaLangObjectNull1 = (viewDelegate) == (null);
                    // viewDelegate != null
                    viewDelegateJavaLangObjectNull = !(viewDelegateJavaLangObjectNull1);

                }
                if (viewDelegateJavaLangObjectNull) {
                    {
                        viewDelegate.updateState(5);
                    }
                }
                break;
            }
        }
    }

}
