/*
 * Binds the add-customer screen's views to two variables, a view delegate and an address-book
 * record, and keeps the views in step with them. Setters and LiveData observers only raise bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. Edited text goes back into the record, or for
 * titleEdit into a view-model LiveData, through the InverseBindingListener fields. Taps reach
 * onViewClick through ViewClickBinder objects whose index picks the delegate method, and the
 * included loading layout is invalidated, given an owner and executed together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implements IndexedClickListener so that one onViewClick method serves all thirteen click
 * binders; each binder passes back the index it was built with.
 */
public class ActivityAddCustomerBindingImpl extends ActivityAddCustomerBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Records that the root layout, slot 0, includes layout_placeholder_loading and that its
     * binding goes into slot 27 of the 40-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located only by their android:id, not by a binding tag; they fill slots 28 to 39,
     * after the tagged views in slots 0 to 26 and the include in slot 27.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(40);
        // The include's binding ends up in bindings[27], which the constructor passes to the super
        // class as the loading binding used throughout this class.
        sIncludes.setIncludes(
                0, new String[]{"layout_placeholder_loading"}, new int[]{27}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a resource id to a bindings slot; these twelve views are only handed to
        // the super class and get no tag clearing below.
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 28);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 29);
        sViewsWithIds.put(com.galvalin.baodao.R.id.bgCommonInformation, 30);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine1, 31);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine2, 32);
        sViewsWithIds.put(com.galvalin.baodao.R.id.vLine3, 33);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvNameTitle, 34);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvPhoneTitle, 35);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvIdCardTitle, 36);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvBirthTitle, 37);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivPic, 38);
        sViewsWithIds.put(com.galvalin.baodao.R.id.instructions, 39);
    }

    /**
     * Bits 0x1 to 0x100 stand for observed slots 0 to 8 in onFieldChange order, 0x200 for a new
     * viewDelegate, 0x400 for a new addressBook and 0x800 for a full rebind. The field starts as
     * -1, with all bits set, but the constructor's invalidateAll replaces that with 0x800.
     */
    private long mDirtyFlags = -1L;
    /**
     * The number in each clickListener name is the index its ViewClickBinder hands back to
     * onViewClick, not a position in the bindings array or the layout.
     */
    @Nullable
    private final ViewClickConsumer clickListener12;
    @Nullable
    private final ViewClickConsumer clickListener13;
    @Nullable
    private final ViewClickConsumer clickListener1;
    @Nullable
    private final ViewClickConsumer clickListener5;
    @Nullable
    private final ViewClickConsumer clickListener10;
    @Nullable
    private final ViewClickConsumer clickListener11;
    @Nullable
    private final ViewClickConsumer clickListener4;
    @Nullable
    private final ViewClickConsumer clickListener8;
    @Nullable
    private final ViewClickConsumer clickListener9;
    @Nullable
    private final ViewClickConsumer clickListener2;
    @Nullable
    private final ViewClickConsumer clickListener6;
    @Nullable
    private final ViewClickConsumer clickListener3;
    @Nullable
    private final ViewClickConsumer clickListener7;
    /**
     * Root ConstraintLayout taken from bindings[0]; it is kept here only so its binding tag can be
     * cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * LinearLayout taken from bindings[9]; executeBindings shows or hides it from the view model's
     * getProgressVisible value.
     */
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * mapBindings walks the root view once and fills a 40-slot array using the layout tags,
     * sIncludes and sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityAddCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the filled bindings array; each slot index used here must match the one mapBindings
     * stored, or a field would point at the wrong view.
     */
    private ActivityAddCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots and matches localFieldId 0 to 8 in
        // onFieldChange. The casts follow the super class's parameter order, so reordering them
        // would bind views to the wrong fields.
        super(bindingComponent, root, 9
                , (android.view.View) bindings[30]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[8]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[26]
                , (android.widget.EditText) bindings[15]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.EditText) bindings[3]
                , (android.widget.TextView) bindings[18]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (com.galvalin.baodao.customview.TitleEditText) bindings[21]
                , (android.widget.EditText) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[27]
                , (android.widget.TextView) bindings[39]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[29]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[33]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
        );
        // Clearing the tag removes the marker mapBindings used to find this view, so it does not
        // stay on the view after mapping.
        this.backButton.setTag(null);
        this.avatarImage.setTag(null);
        this.avatarTitle.setTag(null);
        this.avatarSubtitle.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.tagListEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.emailLabel.setTag(null);
        this.companyEdit.setTag(null);
        this.companyLabel.setTag(null);
        this.nameLabel.setTag(null);
        this.titleListEdit.setTag(null);
        this.tagListEdit2.setTag(null);
        this.phoneLabel.setTag(null);
        this.jobEdit.setTag(null);
        this.provinceEdit.setTag(null);
        this.titleEdit.setTag(null);
        this.wechatEdit.setTag(null);
        this.contentLayout.setTag(null);
        this.icon1.setTag(null);
        // The root and the LinearLayout at slot 9 have no super-class field, so they are cast and
        // stored here before their tags are cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        // Ties the root view to this binding object so the binding can later be looked up from the
        // root view.
        setRootTag(root);
        // listeners
        clickListener12 = new ViewClickBinder(this, 12);
        // The index given to each binder decides the onViewClick case it triggers. For example,
        // clickListener12 is attached to icon5 in executeBindings, so a tap on icon5 reaches case
        // 12 and calls setMode(4).
        clickListener13 = new ViewClickBinder(this, 13);
        clickListener1 = new ViewClickBinder(this, 1);
        clickListener5 = new ViewClickBinder(this, 5);
        clickListener10 = new ViewClickBinder(this, 10);
        clickListener11 = new ViewClickBinder(this, 11);
        clickListener4 = new ViewClickBinder(this, 4);
        clickListener8 = new ViewClickBinder(this, 8);
        clickListener9 = new ViewClickBinder(this, 9);
        clickListener2 = new ViewClickBinder(this, 2);
        clickListener6 = new ViewClickBinder(this, 6);
        clickListener3 = new ViewClickBinder(this, 3);
        clickListener7 = new ViewClickBinder(this, 7);
        // Marks everything dirty and requests a rebind, so the first pass sets every text,
        // visibility, image, text watcher and click binding.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than OR-ing it in. Every mask tested in executeBindings includes 0x800,
     * so this one bit forces every block, and any earlier partial bits add nothing. The included
     * loading binding is invalidated as well so it refreshes in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any local dirty bit is set or when the included loading binding
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 takes the delegate and id 2 takes the record. Any other id returns false and
     * changes nothing, so the caller can tell the variable was not used. An object of the wrong
     * type fails at the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewDelegate((AddCustomerViewDelegate) variable);
        } else if (2 == variableId) {
            setAddressBook((com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the delegate and raises 0x200 without touching any view. 0x200 appears in every
     * view-model mask in executeBindings, for example 0xa01, so the next pass re-reads each
     * LiveData from the new delegate's view model and moves every observation slot over to it.
     */
    @Override
    public void setViewDelegate(@Nullable AddCustomerViewDelegate ViewDelegate) {
        this.viewDelegate = ViewDelegate;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Raises 0x400, which only mask 0xc00 tests, so the next pass re-reads every record getter and
     * resets the fourteen record-driven texts and the icon1 image. titleEdit is not affected
     * because it comes from the view model.
     */
    @Override
    public void setAddressBook(@Nullable com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO AddressBook) {
        this.addressBook = AddressBook;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding so its LiveData bindings observe with the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings; for
     * example, slot 0 holds the LiveData from getGreenMarker. Returning true tells the framework
     * to request a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIntLiveDataA((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onIntLiveDataB((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onLoadingChanged((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3:
                return onBoolLiveDataB((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onBoolLiveDataA((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onIntLiveDataC((MutableLiveData<Integer>) object, fieldId);
            case 6:
                return onIntLiveDataD((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onBoolLiveDataC((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onStringLiveDataChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole observed object changed, the only case a LiveData change produces
     * here. The 0x1 bit then reaches icon2 through mask 0xa01.
     */
    private boolean onIntLiveDataA(MutableLiveData<Integer> IntLiveDataA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x2 for slot 1, the getBlueMarker LiveData, which mask 0xa02 turns into a new image
     * on icon5.
     */
    private boolean onIntLiveDataB(MutableLiveData<Integer> IntLiveDataB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x4 for slot 2, which onFieldChange casts to the included loading binding rather than
     * to a LiveData.
     */
    private boolean onLoadingChanged(LayoutPlaceholderLoadingBinding LoadingChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x8 for slot 3, the getProgressVisible LiveData, which mask 0xa08 applies to the
     * visibility of mboundView9.
     */
    private boolean onBoolLiveDataB(MutableLiveData<Boolean> BoolLiveDataB, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x10 for slot 4, the getContentVisible LiveData, which mask 0xa10 applies to the
     * visibility of contentLayout.
     */
    private boolean onBoolLiveDataA(MutableLiveData<Boolean> BoolLiveDataA, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x20 for slot 5, the getRedMarker LiveData, which mask 0xa20 turns into a new image
     * on icon4.
     */
    private boolean onIntLiveDataC(MutableLiveData<Integer> IntLiveDataC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x40 for slot 6, the getOrangeMarker LiveData, which mask 0xa40 turns into a new
     * image on icon3.
     */
    private boolean onIntLiveDataD(MutableLiveData<Integer> IntLiveDataD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x80 for slot 7, the getRefreshing LiveData, which mask 0xa80 applies to the
     * visibility of avatarTitle.
     */
    private boolean onBoolLiveDataC(MutableLiveData<Boolean> BoolLiveDataC, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Raises 0x100 for slot 8, the getRemarkText LiveData, which mask 0xb00 writes into titleEdit.
     * Edits to titleEdit set that same LiveData, so they come back through here.
     */
    private boolean onStringLiveDataChanged(MutableLiveData<String> StringLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads only the values whose mask matches the dirty bits, then
     * applies them to the views under the same masks. It ends by running the included binding's
     * own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means that a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer intLiveDataDGetValue = null;
        // The two variables are read once into locals, so every block in this pass uses the same
        // delegate and record even if a setter swaps them during the pass.
        com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate = this.viewDelegate;
        com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = this.addressBook;
        java.lang.Integer intLiveDataCGetValue = null;
        java.lang.Integer intLiveDataBGetValue = null;
        java.lang.Boolean boolLiveDataAGetValue = null;
        java.lang.Boolean boolLiveDataBGetValue = null;
        java.lang.Boolean boolLiveDataCGetValue = null;
        com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewModel viewModel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon2Res = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon5Res = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLinearLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon4Res = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIcon3Res = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAvatarTitleVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleText = null;
        java.lang.Integer intLiveDataAGetValue1 = null;
        java.lang.String stringLiveDataAGetValue = null;
        // These unboxed flags stay false, and avatarResId stays 0, whenever the delegate, the view
        // model, the LiveData or its value is null.
        boolean androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataCGetValue = false;
        int avatarResId = 0;
        java.lang.String addressBookHeadImgUrl = null;
        java.lang.String addressBookBirthdayStr = null;
        java.lang.String addressBookRoleObjStr = null;
        java.lang.String addressBookProvince = null;
        java.lang.String addressBookSexStr = null;
        java.lang.String addressBookIdcard = null;
        java.lang.String addressBookPhone = null;
        java.lang.String addressBookChannel = null;
        java.lang.String addressBookWechat = null;
        java.lang.String addressBookAgeStr = null;
        java.lang.String addressBookHomeAddress = null;
        java.lang.String addressBookJob = null;
        java.lang.String addressBookName = null;
        java.lang.String addressBookHobby = null;
        java.lang.String addressBookRemark = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataBGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataAGetValue = false;

        // 0xbfb gathers every bit that needs the view model: 0x800, 0x200, 0x100, 0x80, 0x40,
        // 0x20, 0x10, 0x8, 0x2 and 0x1. It leaves out 0x400, which concerns only the record.
        if ((dirtyFlags & 0xbfbL) != 0) {


            // With no delegate, viewModel stays null, so every LiveData local below is null and
            // each slot is registered with null.
            if (viewDelegate != null) {
                // read viewDelegate.getViewModel()
                viewModel = viewDelegate.getViewModel();
            }
            // For example, a new green-marker value sets only 0x1; dirtyFlags & 0xa01 is then
            // nonzero, so this block and icon2's apply block run while the other six LiveData
            // blocks are skipped.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getIcon2Res()
                        viewModelIcon2Res = viewModel.getGreenMarker();
                    }
                    // Registration runs even with null so the slot drops any LiveData from an
                    // earlier view model. With a non-null LiveData it starts observing, so later
                    // changes call onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelIcon2Res);

                    // A LiveData that was never set returns null here, and that null Integer is
                    // passed on unchanged to setImageRes for icon2.
                    if (viewModelIcon2Res != null) {
                        // read viewDelegate.getViewModel().getIcon2Res().getValue()
                        intLiveDataAGetValue1 = viewModelIcon2Res.getValue();
                    }
            }
            // Slot 1 follows getBlueMarker; its Integer value, possibly null, later goes to
            // setImageRes for icon5.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getIcon5Res()
                        viewModelIcon5Res = viewModel.getBlueMarker();
                    }
                    updateLiveDataRegistration(1, viewModelIcon5Res);

                    if (viewModelIcon5Res != null) {
                        // read viewDelegate.getViewModel().getIcon5Res().getValue()
                        intLiveDataBGetValue = viewModelIcon5Res.getValue();
                    }
            }
            // Slot 3 follows getProgressVisible; its Boolean is unboxed with null read as false
            // before it drives the visibility of mboundView9.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getLinearLayoutVisible()
                        viewModelLinearLayoutVisible = viewModel.getProgressVisible();
                    }
                    updateLiveDataRegistration(3, viewModelLinearLayoutVisible);

                    if (viewModelLinearLayoutVisible != null) {
                        // read viewDelegate.getViewModel().getLinearLayoutVisible().getValue()
                        boolLiveDataAGetValue = viewModelLinearLayoutVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewDelegate.getViewModel().getLinearLayoutVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataAGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boolLiveDataAGetValue);
            }
            // Slot 4 follows getContentVisible; its Boolean is unboxed the same way, null as
            // false, and drives the visibility of contentLayout.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getContentLayoutVisible()
                        viewModelContentLayoutVisible = viewModel.getContentVisible();
                    }
                    updateLiveDataRegistration(4, viewModelContentLayoutVisible);

                    if (viewModelContentLayoutVisible != null) {
                        // read viewDelegate.getViewModel().getContentLayoutVisible().getValue()
                        boolLiveDataBGetValue = viewModelContentLayoutVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewDelegate.getViewModel().getContentLayoutVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataBGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boolLiveDataBGetValue);
            }
            // Slot 5 follows getRedMarker; its value later goes to setImageRes for icon4.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getIcon4Res()
                        viewModelIcon4Res = viewModel.getRedMarker();
                    }
                    updateLiveDataRegistration(5, viewModelIcon4Res);

                    if (viewModelIcon4Res != null) {
                        // read viewDelegate.getViewModel().getIcon4Res().getValue()
                        intLiveDataCGetValue = viewModelIcon4Res.getValue();
                    }
            }
            // Slot 6 follows getOrangeMarker; its value later goes to setImageRes for icon3.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getIcon3Res()
                        viewModelIcon3Res = viewModel.getOrangeMarker();
                    }
                    updateLiveDataRegistration(6, viewModelIcon3Res);

                    if (viewModelIcon3Res != null) {
                        // read viewDelegate.getViewModel().getIcon3Res().getValue()
                        intLiveDataDGetValue = viewModelIcon3Res.getValue();
                    }
            }
            // Slot 7 follows getRefreshing; the unboxed value, false when null, drives the
            // visibility of avatarTitle.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getAvatarTitleVisible()
                        viewModelAvatarTitleVisible = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(7, viewModelAvatarTitleVisible);

                    if (viewModelAvatarTitleVisible != null) {
                        // read viewDelegate.getViewModel().getAvatarTitleVisible().getValue()
                        boolLiveDataCGetValue = viewModelAvatarTitleVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewDelegate.getViewModel().getAvatarTitleVisible().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataCGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boolLiveDataCGetValue);
            }
            // Slot 8 follows getRemarkText, the same LiveData that titleEdit's inverse listener
            // writes into; its String, possibly null, becomes titleEdit's text.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (viewModel != null) {
                        // read viewDelegate.getViewModel().getTitleText()
                        viewModelTitleText = viewModel.getRemarkText();
                    }
                    updateLiveDataRegistration(8, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        // read viewDelegate.getViewModel().getTitleText().getValue()
                        stringLiveDataAGetValue = viewModelTitleText.getValue();
                    }
            }
        }
        // With a null record every local keeps null, and avatarResId keeps 0, so the apply step
        // writes null text into all fourteen fields and passes a null URL to icon1.
        if ((dirtyFlags & 0xc00L) != 0) {



                // The record itself is not observed. Changing one of its properties marks nothing,
                // and the views only re-read it after setAddressBook or invalidateAll.
                if (addressBook != null) {
                    // read addressBook.getHeadImgUrl()
                    addressBookHeadImgUrl = addressBook.getHeadImgUrl();
                    // read addressBook.getBirthdayStr()
                    addressBookBirthdayStr = addressBook.getBirthdayStr();
                    // read addressBook.getRoleObjStr()
                    addressBookRoleObjStr = addressBook.getRoleObjStr();
                    // read addressBook.getProvince()
                    addressBookProvince = addressBook.getProvince();
                    // read addressBook.getSexStr()
                    addressBookSexStr = addressBook.getSexStr();
                    // read addressBook.getIdcard()
                    addressBookIdcard = addressBook.getIdcard();
                    // read addressBook.getPhone()
                    addressBookPhone = addressBook.getPhone();
                    // read addressBook.getChannel()
                    addressBookChannel = addressBook.getChannel();
                    // read addressBook.getWechat()
                    addressBookWechat = addressBook.getWechat();
                    // read addressBook.getAgeStr()
                    addressBookAgeStr = addressBook.getAgeStr();
                    // read addressBook.getDefaultAvatar()
                    avatarResId = addressBook.getDefaultAvatar();
                    // read addressBook.getHomeAddress()
                    addressBookHomeAddress = addressBook.getHomeAddress();
                    // read addressBook.getJob()
                    addressBookJob = addressBook.getJob();
                    // read addressBook.getName()
                    addressBookName = addressBook.getName();
                    // read addressBook.getHobby()
                    addressBookHobby = addressBook.getHobby();
                    // read addressBook.getRemark()
                    addressBookRemark = addressBook.getRemark();
                }
        }
        // Only a full rebind attaches listeners and text watchers. They read viewDelegate and
        // addressBook when an event fires, so they need no re-attaching when either variable
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {

            // bindThrottledClick receives the binder; backButton's binder carries index 2, so a
            // tap on it reaches submit in onViewClick.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, clickListener2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.avatarImage, clickListener1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.avatarTitle, clickListener5, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.avatarSubtitle, clickListener13, null);
            // Only the last argument, the after-change listener, is given. Every text change in
            // nameEdit, including one made by setText during binding, calls
            // nameEditandroidTextAttrChanged.onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagListEdit, null, null, null, tagListEditandroidTextAttrChanged);
            // tagListEdit gets both a text watcher and a click binder: edits go to the record's
            // birthdayStr and taps go to save through index 3.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tagListEdit, clickListener3, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, emailEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailLabel, null, null, null, emailLabelandroidTextAttrChanged);
            // emailLabel also takes taps; index 6 routes them to showSearch, while its text still
            // flows into the record's sexStr.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.emailLabel, clickListener6, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEdit, null, null, null, companyEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyLabel, null, null, null, companyLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameLabel, null, null, null, nameLabelandroidTextAttrChanged);
            // nameLabel's taps carry index 8 and reach reload; its text goes to the record's
            // remark.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.nameLabel, clickListener8, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleListEdit, null, null, null, titleListEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tagListEdit2, null, null, null, tagListEdit2androidTextAttrChanged);
            // tagListEdit2's taps carry index 7 and reach pickImage; its text goes to the record's
            // roleObjStr.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.tagListEdit2, clickListener7, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneLabel, null, null, null, phoneLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.jobEdit, null, null, null, jobEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.provinceEdit, null, null, null, provinceEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEdit, null, null, null, titleEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wechatEdit, null, null, null, wechatEditandroidTextAttrChanged);
            // The five icons carry indexes 4, 9, 10, 11 and 12: icon1 reaches delete, and icon2 to
            // icon5 call setMode with 1, 2, 3 and 4.
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.icon1, clickListener4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.icon2, clickListener9, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.icon3, clickListener10, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.icon4, clickListener11, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.icon5, clickListener12, null);
        }
        // 0xa80 covers a full rebind, a new delegate or a getRefreshing change.
        if ((dirtyFlags & 0xa80L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.avatarTitle, androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataCGetValue);
        }
        // Field-to-getter pairs are fixed here, and each must match the setter in that view's
        // inverse listener. For example, companyEdit shows getIdcard and writes back through
        // setIdcard.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyEdit, addressBookIdcard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyLabel, addressBookHobby);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdit, addressBookChannel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailLabel, addressBookSexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, addressBookHomeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, addressBookRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, addressBookAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, addressBookPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagListEdit, addressBookBirthdayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagListEdit2, addressBookRoleObjStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleListEdit, addressBookName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobEdit, addressBookJob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatEdit, addressBookWechat);
            // Loads the head image URL into icon1 as a circle and also passes the record's default
            // avatar resource id, which is 0 when there is no record.
            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageUrlCircle(this.icon1, addressBookHeadImgUrl, avatarResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceEdit, addressBookProvince);
        }
        // 0xb00 fires on a full rebind, a new delegate or a getRemarkText change.
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEdit, stringLiveDataAGetValue);
        }
        // 0xa10 fires on a full rebind, a new delegate or a getContentVisible change.
        if ((dirtyFlags & 0xa10L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.contentLayout, androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataBGetValue);
        }
        // 0xa00 has no LiveData bit, so the loading layout's owner is reset only on a full rebind
        // or a new delegate; a null delegate is passed as is.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.loading.setLoadingStateOwner(viewDelegate);
        }
        // 0xa08 applies the getProgressVisible flag to the LinearLayout at slot 9.
        if ((dirtyFlags & 0xa08L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView9, androidxDatabindingViewDataBindingSafeUnboxBoolLiveDataAGetValue);
        }
        // 0xa01 applies the green-marker value to icon2.
        if ((dirtyFlags & 0xa01L) != 0) {

            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.icon2, intLiveDataAGetValue1);
        }
        // 0xa40 applies the orange-marker value to icon3.
        if ((dirtyFlags & 0xa40L) != 0) {

            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.icon3, intLiveDataDGetValue);
        }
        // 0xa20 applies the red-marker value to icon4.
        if ((dirtyFlags & 0xa20L) != 0) {

            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.icon4, intLiveDataCGetValue);
        }
        // 0xa02 applies the blue-marker value to icon5.
        if ((dirtyFlags & 0xa02L) != 0) {

            com.galvalin.mvvm.binding.ImageBindingAdapters.setImageRes(this.icon5, intLiveDataBGetValue);
        }
        // Runs at the end of every pass, even when no local mask matched, so the loading layout's
        // own pending bindings are carried out as well.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loading);
    }

    // inverse binding event handlers
    private InverseBindingListener companyEditandroidTextAttrChanged = new InverseBindingListener() {
        // getTextString returns the view's current text as a String, so an emptied field stores an
        // empty string rather than null.
        @Override
        public void onChange() {
            // Inverse of addressBook.getIdcard()
            //         is addressBook.setIdcard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            // Text entered while no record is set is dropped. It is not kept for a later record,
            // and the next pass with a record overwrites the field.
            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                // The record is written directly and no dirty bit is raised, so other views are
                // not refreshed by this write.
                addressBook.setIdcard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies companyLabel's text into the record's hobby; nothing is written when no record is
     * set.
     */
    private InverseBindingListener companyLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getHobby()
            //         is addressBook.setHobby((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyLabel);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setHobby(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies emailEdit's text into the record's channel; nothing is written when no record is set.
     */
    private InverseBindingListener emailEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getChannel()
            //         is addressBook.setChannel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setChannel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies emailLabel's text into the record's sexStr; taps on the same view are handled
     * separately through index 6.
     */
    private InverseBindingListener emailLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getSexStr()
            //         is addressBook.setSexStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailLabel);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setSexStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies nameEdit's text into the record's homeAddress, the same property that executeBindings
     * shows in nameEdit.
     */
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getHomeAddress()
            //         is addressBook.setHomeAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setHomeAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies nameLabel's text into the record's remark; taps on the same view go to reload through
     * index 8.
     */
    private InverseBindingListener nameLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getRemark()
            //         is addressBook.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameLabel);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setRemark(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies phoneEdit's text into the record's ageStr, the same property that executeBindings
     * shows in phoneEdit.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getAgeStr()
            //         is addressBook.setAgeStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setAgeStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies phoneLabel's text into the record's phone; nothing is written when no record is set.
     */
    private InverseBindingListener phoneLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getPhone()
            //         is addressBook.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneLabel);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies tagListEdit's text into the record's birthdayStr; taps on the same view go to save
     * through index 3.
     */
    private InverseBindingListener tagListEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getBirthdayStr()
            //         is addressBook.setBirthdayStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tagListEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setBirthdayStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies tagListEdit2's text into the record's roleObjStr; taps on the same view go to
     * pickImage through index 7.
     */
    private InverseBindingListener tagListEdit2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getRoleObjStr()
            //         is addressBook.setRoleObjStr((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tagListEdit2);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setRoleObjStr(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies jobEdit's text into the record's job; nothing is written when no record is set.
     */
    private InverseBindingListener jobEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getJob()
            //         is addressBook.setJob((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(jobEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;

            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {

                addressBook.setJob(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies provinceEdit's text into the record's province; nothing is written when no record is
     * set.
     */
    private InverseBindingListener provinceEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getProvince()
            //         is addressBook.setProvince((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(provinceEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;

            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {

                addressBook.setProvince(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Unlike the record listeners, this one writes into a view-model LiveData that slot 8
     * observes. The write therefore raises 0x100 and causes a rebind that sets titleEdit to the
     * text it already holds.
     */
    private InverseBindingListener titleEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewDelegate.getViewModel().getTitleText()
            //         is viewDelegate.getViewModel().getTitleText().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEdit);
            // viewDelegate
            com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
            // viewDelegate.getViewModel().getTitleText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewDelegateViewModelTitleText = null;
            // viewDelegate.getViewModel() != null
            boolean viewDelegateViewModelJavaLangObjectNull = false;
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate.getViewModel().getTitleText() != null
            boolean viewDelegateViewModelTitleTextJavaLangObjectNull = false;
            // viewDelegate.getViewModel()
            com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewModel viewDelegateViewModel = null;



            // Each link in the chain, delegate, view model and LiveData, is checked in turn; if
            // any one is null the edit is not stored anywhere.
            viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
            if (viewDelegateJavaLangObjectNull) {

                viewDelegateViewModel = viewDelegate.getViewModel();

                viewDelegateViewModelJavaLangObjectNull = (viewDelegateViewModel) != (null);
                if (viewDelegateViewModelJavaLangObjectNull) {

                    // Uses getRemarkText, the same LiveData executeBindings reads for titleEdit,
                    // so the read and write sides stay on one value.
                    viewDelegateViewModelTitleText = viewDelegateViewModel.getRemarkText();

                    viewDelegateViewModelTitleTextJavaLangObjectNull = (viewDelegateViewModelTitleText) != (null);
                    if (viewDelegateViewModelTitleTextJavaLangObjectNull) {

                        // setValue updates observers at once, so this is expected to run on the
                        // main thread, where text watchers run.
                        viewDelegateViewModelTitleText.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener titleListEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getName()
            //         is addressBook.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleListEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;



            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {




                addressBook.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener wechatEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of addressBook.getWechat()
            //         is addressBook.setWechat((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(wechatEdit);
            // addressBook
            com.galvalin.baodao.ui.customer.addcustomer.instans.AddressBookDTO addressBook = ActivityAddCustomerBindingImpl.this.addressBook;
            // addressBook != null
            boolean addressBookJavaLangObjectNull = false;

            addressBookJavaLangObjectNull = (addressBook) != (null);
            if (addressBookJavaLangObjectNull) {

                addressBook.setWechat(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Each case re-reads viewDelegate before calling it, so a tap that arrives before
     * setViewDelegate, or after it was cleared, does nothing. A sourceId with no case is ignored.
     */
    @Override
    public final void onViewClick(int sourceId, View view) {
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate
            com.galvalin.baodao.ui.customer.addcustomer.AddCustomerViewDelegate viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;



        switch(sourceId) {
            // Index 12 comes from icon5's binder.
            case 12: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.setMode(4);
                }
                break;
            }
            // Index 13 comes from avatarSubtitle's binder.
            case 13: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.clearState();
                }
                break;
            }
            // Index 1 comes from avatarImage's binder.
            case 1: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.finishActivity();
                }
                break;
            }
            // Index 5 comes from avatarTitle's binder; that view's visibility follows
            // getRefreshing.
            case 5: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.loadData();
                }
                break;
            }
            // Index 10 comes from icon3's binder; icon2 to icon5 pass 1 to 4 to setMode, so this
            // one passes 2.
            case 10: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.setMode(2);
                }
                break;
            }
            // Index 11 comes from icon4's binder and passes 3 to setMode.
            case 11: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.setMode(3);
                }
                break;
            }
            // Index 4 comes from icon1's binder, the view that shows the record's head image.
            case 4: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.delete();
                }
                break;
            }
            // Index 8 comes from nameLabel's binder.
            case 8: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.reload();
                }
                break;
            }
            // Index 9 comes from icon2's binder and passes 1 to setMode.
            case 9: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.setMode(1);
                }
                break;
            }
            // Index 2 comes from backButton's binder.
            case 2: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.submit();
                }
                break;
            }
            // Index 6 comes from emailLabel's binder.
            case 6: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.showSearch();
                }
                break;
            }
            // Index 3 comes from tagListEdit's binder.
            case 3: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.save();
                }
                break;
            }
            // Index 7 comes from tagListEdit2's binder.
            case 7: {
                // viewDelegate
                viewDelegate = ActivityAddCustomerBindingImpl.this.viewDelegate;
                // viewDelegate != null
                viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
                if (viewDelegateJavaLangObjectNull) {



                    viewDelegate.pickImage();
                }
                break;
            }
        }
    }
}
