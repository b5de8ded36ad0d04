/*
 * Binds a customer-editing screen. It copies fields of a Customer into text and image views,
 * writes the edited remark back into that Customer, sends taps on rows and icons to a delegate,
 * and sets icon images and visibility from LiveData held by the delegate's view model. Setters and
 * LiveData observers record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. The included placeholder binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer;
import com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewDelegate;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

/**
 * Implements IndexedClickListener so that every ViewClickBinder built in the constructor can call
 * back into onViewClick, carrying the index it was created with.
 */
public class ActivityEditCustomerBindingImpl extends ActivityEditCustomerBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Describes the one included layout: which parent slot holds it, which slot its own binding
     * takes, and which layout resource it inflates.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 43 to 45 for views that mapBindings finds by id rather than
     * by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Two-way half of the remark binding. It runs whenever titleEditText's text changes, reads the
     * current text and stores it with customer.setRemark. If no customer has been set, the edit is
     * dropped. It sets no dirty bit, so remarkText keeps showing the old remark until the customer
     * is rebound.
     */
    private InverseBindingListener remarkInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of customer.getRemark()
            //         is customer.setRemark((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleEditText);
            // customer != null
            boolean customerJavaLangObjectNull = false;
            // customer
            Customer customer = mCustomer;



            // mCustomer is read once into a local, so a concurrent setCustomer cannot swap the
            // object between this check and the write.
            customerJavaLangObjectNull = (customer) != (null);
            if (customerJavaLangObjectNull) {




                customer.setRemark(((java.lang.String) callbackArg_0));
            }
        }
    };

    static {
        // Forty-six slots, indices 0 to 45. They must match the casts in the private constructor
        // and the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // The placeholder layout is included inside the root view (slot 0) and its binding lands
        // in slot 42, which the constructor passes on as placeholderBinding.
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"},
                new int[]{42}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are not bound to any expression. They are only exposed through the
        // base class, so they are located by id.
        sViewsWithIds.put(com.galvalin.baodao.R.id.rlBar, 43);
        sViewsWithIds.put(com.galvalin.baodao.R.id.tvTitle, 44);
        sViewsWithIds.put(com.galvalin.baodao.R.id.t, 45);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits: 0x1 iconType1, 0x2 iconType4, 0x4 placeholder binding, 0x8 loadingEnabled, 0x10
     * iconType3, 0x20 iconType2, 0x40 defaultIconRes, 0x80 delegate, 0x100 customer, 0x200 full
     * invalidation. It starts as -1 (all bits set) until the constructor's invalidateAll narrows
     * it to 0x200.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView birthdayText;
    @NonNull
    private final android.widget.TextView sexText;
    @NonNull
    private final android.widget.TextView ageText;
    @NonNull
    private final android.widget.TextView wechatText;
    @NonNull
    private final android.widget.TextView jobText;
    @NonNull
    private final android.widget.TextView provinceText;
    @NonNull
    private final android.widget.TextView homeAddressText;
    @NonNull
    private final android.widget.TextView hobbyText;
    @NonNull
    private final android.widget.TextView channelText;
    @NonNull
    private final android.widget.TextView roleText;
    @NonNull
    private final android.widget.ImageView avatarImage2;
    @NonNull
    private final android.widget.TextView remarkText;
    @NonNull
    private final android.view.View dividerView;
    @NonNull
    private final com.galvalin.baodao.customview.TitleTextView titleText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView phoneText;
    @NonNull
    private final android.widget.TextView idcardText;
    /**
     * Twenty-four click consumers, one per tappable view. Each is built once with a fixed index
     * that onViewClick switches on. The letters say nothing about order or index.
     */
    @Nullable
    private final ViewClickConsumer clickListenerA;
    @Nullable
    private final ViewClickConsumer clickListenerB;
    @Nullable
    private final ViewClickConsumer clickListenerC;
    @Nullable
    private final ViewClickConsumer clickListenerD;
    @Nullable
    private final ViewClickConsumer clickListenerE;
    @Nullable
    private final ViewClickConsumer clickListenerF;
    @Nullable
    private final ViewClickConsumer clickListenerG;
    @Nullable
    private final ViewClickConsumer clickListenerH;
    @Nullable
    private final ViewClickConsumer clickListenerI;
    @Nullable
    private final ViewClickConsumer clickListenerJ;
    @Nullable
    private final ViewClickConsumer clickListenerK;
    @Nullable
    private final ViewClickConsumer clickListenerL;
    @Nullable
    private final ViewClickConsumer clickListenerM;
    @Nullable
    private final ViewClickConsumer clickListenerN;
    @Nullable
    private final ViewClickConsumer clickListenerO;
    @Nullable
    private final ViewClickConsumer clickListenerP;
    @Nullable
    private final ViewClickConsumer clickListenerQ;
    @Nullable
    private final ViewClickConsumer clickListenerR;
    @Nullable
    private final ViewClickConsumer clickListenerS;
    @Nullable
    private final ViewClickConsumer clickListenerT;
    @Nullable
    private final ViewClickConsumer clickListenerU;
    @Nullable
    private final ViewClickConsumer clickListenerV;
    @Nullable
    private final ViewClickConsumer clickListenerW;
    @Nullable
    private final ViewClickConsumer clickListenerX;

    /**
     * Public entry point. mapBindings walks the root view tree and fills a 46-entry array using
     * sIncludes and sViewsWithIds, then hands it to the private constructor.
     */
    public ActivityEditCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * The 7 passed to super is the number of observed local fields, slots 0 to 6, which are
     * exactly the ids handled in onFieldChange.
     */
    private ActivityEditCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[28]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[40]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[16]
                , (com.galvalin.baodao.customview.TitleEditText) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[42]
                , (android.widget.RelativeLayout) bindings[43]
                , (android.widget.TextView) bindings[45]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[44]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[39]
        );
        // Each bound view had its tag used so mapBindings could place it in the array. Clearing it
        // leaves the tag free and stops the view from being mapped again.
        this.firstRowLayout.setTag(null);
        this.secondRowLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.thirdRowLayout.setTag(null);
        this.fourthRowLayout.setTag(null);
        this.fifthRowLayout.setTag(null);
        this.sixthRowLayout.setTag(null);
        this.seventhRowLayout.setTag(null);
        this.eighthRowLayout.setTag(null);
        this.ninthRowLayout.setTag(null);
        this.tenthRowLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.eleventhRowLayout.setTag(null);
        this.twelfthRowLayout.setTag(null);
        this.thirteenthRowLayout.setTag(null);
        this.fourteenthRowLayout.setTag(null);
        this.fifteenthRowLayout.setTag(null);
        this.titleEditText.setTag(null);
        this.contentLayout.setTag(null);
        // Slot 0 is the root ConstraintLayout, the same view the included placeholder is attached
        // under.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.birthdayText = (android.widget.TextView) bindings[11];
        this.birthdayText.setTag(null);
        this.sexText = (android.widget.TextView) bindings[13];
        this.sexText.setTag(null);
        this.ageText = (android.widget.TextView) bindings[15];
        this.ageText.setTag(null);
        this.wechatText = (android.widget.TextView) bindings[17];
        this.wechatText.setTag(null);
        this.jobText = (android.widget.TextView) bindings[19];
        this.jobText.setTag(null);
        this.provinceText = (android.widget.TextView) bindings[21];
        this.provinceText.setTag(null);
        this.homeAddressText = (android.widget.TextView) bindings[23];
        this.homeAddressText.setTag(null);
        this.hobbyText = (android.widget.TextView) bindings[25];
        this.hobbyText.setTag(null);
        this.channelText = (android.widget.TextView) bindings[27];
        this.channelText.setTag(null);
        this.roleText = (android.widget.TextView) bindings[29];
        this.roleText.setTag(null);
        this.avatarImage2 = (android.widget.ImageView) bindings[3];
        this.avatarImage2.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[31];
        this.remarkText.setTag(null);
        this.dividerView = (android.view.View) bindings[32];
        this.dividerView.setTag(null);
        this.titleText = (com.galvalin.baodao.customview.TitleTextView) bindings[41];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        this.idcardText = (android.widget.TextView) bindings[9];
        this.idcardText.setTag(null);
        this.firstIconImage.setTag(null);
        this.secondIconImage.setTag(null);
        this.thirdIconImage.setTag(null);
        this.fourthIconImage.setTag(null);
        this.fifthIconImage.setTag(null);
        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        clickListenerA = new ViewClickBinder(this, 8);
        clickListenerB = new ViewClickBinder(this, 20);
        clickListenerC = new ViewClickBinder(this, 24);
        clickListenerD = new ViewClickBinder(this, 11);
        clickListenerE = new ViewClickBinder(this, 23);
        clickListenerF = new ViewClickBinder(this, 9);
        clickListenerG = new ViewClickBinder(this, 13);
        clickListenerH = new ViewClickBinder(this, 12);
        clickListenerI = new ViewClickBinder(this, 6);
        clickListenerJ = new ViewClickBinder(this, 18);
        clickListenerK = new ViewClickBinder(this, 21);
        clickListenerL = new ViewClickBinder(this, 19);
        clickListenerM = new ViewClickBinder(this, 7);
        clickListenerN = new ViewClickBinder(this, 22);
        clickListenerO = new ViewClickBinder(this, 4);
        clickListenerP = new ViewClickBinder(this, 16);
        clickListenerQ = new ViewClickBinder(this, 17);
        clickListenerR = new ViewClickBinder(this, 5);
        clickListenerS = new ViewClickBinder(this, 2);
        clickListenerT = new ViewClickBinder(this, 14);
        clickListenerU = new ViewClickBinder(this, 10);
        clickListenerV = new ViewClickBinder(this, 1);
        clickListenerW = new ViewClickBinder(this, 15);
        clickListenerX = new ViewClickBinder(this, 3);
        // Sets the 0x200 bit, so the first executeBindings is a full pass that wires clicks and
        // the text watcher and fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x200 instead of OR-ing it in, replacing any pending bits. Every mask in
     * executeBindings contains 0x200, so the next pass refreshes everything. The child is
     * invalidated too, so its own pass is not skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        placeholderBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit, or if the included placeholder still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (placeholderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is the delegate and id 2 is the customer. Any other id returns false, telling
     * the caller the variable does not belong to this layout. A wrong object type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable ids: 1 = delegate, 2 = customer
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewDelegate) variable);
        } else if (2 == variableId) {
            setCustomer((com.galvalin.baodao.ui.customer.customerdetails.instans.Customer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the bit is set, so the pass that sees 0x80 reads the new
     * delegate. The 0x80 bit causes the view model and all its LiveData to be read again on that
     * pass.
     */
    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners of this observable binding that bindable property 1 (the delegate)
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Setting 0x100 makes the next pass re-read every customer field and rewrite all customer text
     * views and the avatar.
     */
    @Override
    public void setCustomer(@Nullable com.galvalin.baodao.ui.customer.customerdetails.instans.Customer Customer) {
        this.mCustomer = Customer;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included layout's LiveData is observed under the same lifecycle as
     * this binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        placeholderBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed slot to its handler, which sets that slot's dirty bit.
     * Slots are filled by updateLiveDataRegistration in executeBindings, plus slot 2 for the
     * placeholder. An unknown slot returns false, and then no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveDataZero((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeLiveDataOne((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangePlaceholderBinding((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 3:
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeLiveDataFour((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeLiveDataFive((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onChangeLiveDataSix((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole observed value changed. It sets 0x1 and returns true so the base
     * class schedules a rebind. Any other field id returns false and is ignored.
     */
    private boolean onChangeLiveDataZero(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataZero, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered with iconType4, so a change here sets 0x2 and later refreshes
     * fifthIconImage.
     */
    private boolean onChangeLiveDataOne(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested by no mask in executeBindings. The child is still brought up to date by
     * the executeBindingsOn call at the end of every pass.
     */
    private boolean onChangePlaceholderBinding(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds loadingEnabled. Its 0x8 bit leads to the visibility update of contentLayout and
     * dividerView.
     */
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is registered with iconType3. Bit 0x10 refreshes fourthIconImage.
     */
    private boolean onChangeLiveDataFour(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered with iconType2. Bit 0x20 refreshes thirdIconImage.
     */
    private boolean onChangeLiveDataFive(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is registered with defaultIconRes. Bit 0x40 refreshes firstIconImage.
     */
    private boolean onChangeLiveDataSix(androidx.lifecycle.MutableLiveData<java.lang.Integer> LiveDataSix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It takes the dirty bits, reads only the values those bits need, and
     * then writes only the affected views. Reads and writes are kept in separate phases so each
     * value is read once per pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock. A change arriving during the pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer liveDataFourGet = null;
        java.lang.Integer liveDataZeroGet = null;
        // Both variables are read once into locals, so the whole pass uses one customer and one
        // delegate.
        com.galvalin.baodao.ui.customer.customerdetails.instans.Customer customer = mCustomer;
        com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewDelegate delegate = mDelegate;
        java.lang.Integer liveDataFiveGet = null;
        java.lang.String customerIdcard = null;
        java.lang.Integer liveDataSixGet = null;
        java.lang.String customerBirthdayStr2 = null;
        com.galvalin.baodao.ui.customer.editcustomer.EditCustomerViewModel viewModel = null;
        java.lang.String customerHeadImgUrl = null;
        java.lang.String customerProvince = null;
        java.lang.Integer liveDataOneGet = null;
        java.lang.String customerAgeStr = null;
        boolean loadingState = false;
        int customerDefaultAvatar = 0;
        java.lang.String customerRoleObjStr = null;
        java.lang.String customerRemark2 = null;
        java.lang.String customerSexStr = null;
        java.lang.String customerPhone = null;
        java.lang.String customerChannel = null;
        java.lang.String customerWechat = null;
        java.lang.String customerHomeAddress = null;
        java.lang.String customerJob = null;
        java.lang.String customerName = null;
        java.lang.String customerHobby = null;

        // Runs for a customer change (0x100) or a full pass (0x200).
        if ((dirtyFlags & 0x300L) != 0) {



                // With a null customer every local stays null, or 0 for the avatar, so the views
                // below are set to null text and the avatar is given default 0.
                if (customer != null) {
                    // read customer.birthdayStr2()
                    customerBirthdayStr2 = customer.birthdayStr2();
                    // read customer.sexStr()
                    customerSexStr = customer.sexStr();
                    // read customer.getProvince()
                    customerProvince = customer.getProvince();
                    // read customer.ageStr()
                    customerAgeStr = customer.ageStr();
                    // read customer.getIdcard()
                    customerIdcard = customer.getIdcard();
                    // read customer.roleObjStr()
                    customerRoleObjStr = customer.roleObjStr();
                    // read customer.getPhone()
                    customerPhone = customer.getPhone();
                    // read customer.getChannel()
                    customerChannel = customer.getChannel();
                    // read customer.getWechat()
                    customerWechat = customer.getWechat();
                    // read customer.getDefaultAvatar()
                    customerDefaultAvatar = customer.getDefaultAvatar();
                    // read customer.getHomeAddress()
                    customerHomeAddress = customer.getHomeAddress();
                    // read customer.getJob()
                    customerJob = customer.getJob();
                    // read customer.getName()
                    customerName = customer.getName();
                    // read customer.getHobby()
                    customerHobby = customer.getHobby();
                    // read customer.getHeadImgUrl()
                    customerHeadImgUrl = customer.getHeadImgUrl();
                    // read customer.getRemark()
                    customerRemark2 = customer.getRemark();
                }
        }
        // 0x2fb covers full pass, delegate and every LiveData bit except the placeholder's.
        // Example: if only iconType3 changed, dirty is 0x10, 0x10 & 0x2fb is nonzero so the view
        // model is fetched, and of the inner masks only 0x290 matches, so only iconType3 is
        // re-read.
        if ((dirtyFlags & 0x2fbL) != 0) {



                // The view model comes from the delegate, so a null delegate leaves every LiveData
                // below null.
                if (delegate != null) {
                    // read delegate.getViewModel()
                    viewModel = delegate.getViewModel();
                }


                // Re-read when iconType1 changed, the delegate changed, or on a full pass.
                if ((dirtyFlags & 0x281L) != 0) {
                        LiveData<java.lang.Integer> iconType1 = null;
                        if (viewModel != null) {
                            // read viewModel.getIconType1()
                            iconType1 = viewModel.getIconType1();
                        }
                        // Ties slot 0 to the current iconType1 LiveData, replacing whatever slot 0
                        // watched before. Passing null stops watching. Later changes come back as
                        // onFieldChange(0), which sets 0x1.
                        updateLiveDataRegistration(0, iconType1);
                        if (iconType1 != null) {
                            liveDataZeroGet = iconType1.getValue();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                        LiveData<java.lang.Integer> iconType4 = null;
                        if (viewModel != null) {
                            // read viewModel.getIconType4()
                            iconType4 = viewModel.getIconType4();
                        }
                        // Slot 1 now watches iconType4, whose value goes to liveDataFourGet and
                        // then fifthIconImage.
                        updateLiveDataRegistration(1, iconType4);
                        if (iconType4 != null) {
                            liveDataFourGet = iconType4.getValue();
                        }
                }
                if ((dirtyFlags & 0x288L) != 0) {
                        LiveData<java.lang.Boolean> loadingEnabled = null;
                        if (viewModel != null) {
                            // read viewModel.getLoadingEnabled()
                            loadingEnabled = viewModel.getLoadingEnabled();
                        }
                        updateLiveDataRegistration(3, loadingEnabled);
                        // safeUnbox turns a null LiveData or a null value into false, so
                        // loadingState defaults to false.
                        loadingState = ViewDataBinding.safeUnbox(loadingEnabled != null ? loadingEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0x290L) != 0) {
                        LiveData<java.lang.Integer> iconType3 = null;
                        if (viewModel != null) {
                            // read viewModel.getIconType3()
                            iconType3 = viewModel.getIconType3();
                        }
                        // iconType3's value is kept in liveDataSixGet and later drives
                        // fourthIconImage.
                        updateLiveDataRegistration(4, iconType3);
                        if (iconType3 != null) {
                            liveDataSixGet = iconType3.getValue();
                        }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {
                        LiveData<java.lang.Integer> iconType2 = null;
                        if (viewModel != null) {
                            // read viewModel.getIconType2()
                            iconType2 = viewModel.getIconType2();
                        }
                        // iconType2's value is kept in liveDataFiveGet and later drives
                        // thirdIconImage.
                        updateLiveDataRegistration(5, iconType2);
                        if (iconType2 != null) {
                            liveDataFiveGet = iconType2.getValue();
                        }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {
                        LiveData<java.lang.Integer> defaultIconRes = null;
                        if (viewModel != null) {
                            // read viewModel.getDefaultIconRes()
                            defaultIconRes = viewModel.getDefaultIconRes();
                        }
                        // defaultIconRes's value is kept in liveDataOneGet and later drives
                        // firstIconImage.
                        updateLiveDataRegistration(6, defaultIconRes);
                        if (defaultIconRes != null) {
                            liveDataOneGet = defaultIconRes.getValue();
                        }
                }
        }



        // Only a full pass wires listeners. The consumers and remarkInverseListener are final, so
        // binding them once per invalidation is enough. The third argument to bindThrottledClick
        // is passed as null for every view.
        if ((dirtyFlags & 0x200L) != 0) {

            ViewBindingAdapters.bindThrottledClick(this.firstRowLayout, clickListenerH, null);
            ViewBindingAdapters.bindThrottledClick(this.secondRowLayout, clickListenerA, null);
            ViewBindingAdapters.bindThrottledClick(this.avatarImage, clickListenerV, null);
            ViewBindingAdapters.bindThrottledClick(this.thirdRowLayout, clickListenerI, null);
            ViewBindingAdapters.bindThrottledClick(this.fourthRowLayout, clickListenerT, null);
            ViewBindingAdapters.bindThrottledClick(this.fifthRowLayout, clickListenerS, null);
            ViewBindingAdapters.bindThrottledClick(this.sixthRowLayout, clickListenerG, null);
            ViewBindingAdapters.bindThrottledClick(this.seventhRowLayout, clickListenerR, null);
            ViewBindingAdapters.bindThrottledClick(this.eighthRowLayout, clickListenerU, null);
            ViewBindingAdapters.bindThrottledClick(this.ninthRowLayout, clickListenerX, null);
            ViewBindingAdapters.bindThrottledClick(this.tenthRowLayout, clickListenerW, null);
            ViewBindingAdapters.bindThrottledClick(this.titleTextView, clickListenerE, null);
            ViewBindingAdapters.bindThrottledClick(this.eleventhRowLayout, clickListenerO, null);
            ViewBindingAdapters.bindThrottledClick(this.twelfthRowLayout, clickListenerD, null);
            ViewBindingAdapters.bindThrottledClick(this.thirteenthRowLayout, clickListenerP, null);
            ViewBindingAdapters.bindThrottledClick(this.fourteenthRowLayout, clickListenerM, null);
            ViewBindingAdapters.bindThrottledClick(this.fifteenthRowLayout, clickListenerF, null);
            // Only the after-change hook is the inverse listener, so typing in titleEditText flows
            // into customer.setRemark and no other text callback is installed.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkInverseListener);
            ViewBindingAdapters.bindThrottledClick(this.dividerView, clickListenerQ, null);
            ViewBindingAdapters.bindThrottledClick(this.titleText, clickListenerC, null);
            ViewBindingAdapters.bindThrottledClick(this.firstIconImage, clickListenerJ, null);
            ViewBindingAdapters.bindThrottledClick(this.secondIconImage, clickListenerL, null);
            ViewBindingAdapters.bindThrottledClick(this.thirdIconImage, clickListenerB, null);
            ViewBindingAdapters.bindThrottledClick(this.fourthIconImage, clickListenerK, null);
            ViewBindingAdapters.bindThrottledClick(this.fifthIconImage, clickListenerN, null);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The remark is written to both titleEditText and remarkText. The edit field is filled
            // only when the customer is rebound, not on each keystroke.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, customerRemark2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, customerBirthdayStr2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sexText, customerSexStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, customerAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wechatText, customerWechat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobText, customerJob);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.provinceText, customerProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeAddressText, customerHomeAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hobbyText, customerHobby);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelText, customerChannel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, customerRoleObjStr);
            // The default avatar id is boxed because setImageUrlCircle takes an Integer. It is 0
            // when the customer is null.
            ImageBindingAdapters.setImageUrlCircle(this.avatarImage2, customerHeadImgUrl, Integer.valueOf(customerDefaultAvatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, customerRemark2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, customerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, customerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idcardText, customerIdcard);
        }
        // Image resources are passed as nullable Integers; a null LiveData value reaches
        // setImageRes as null.
        if ((dirtyFlags & 0x2c0L) != 0) {

            ImageBindingAdapters.setImageRes(this.firstIconImage, liveDataOneGet);
        }
        // Both views follow the same boolean, false when loadingEnabled is missing or null.
        if ((dirtyFlags & 0x288L) != 0) {

            ViewBindingAdapters.bindVisibility(this.contentLayout, loadingState);
            ViewBindingAdapters.bindVisibility(this.dividerView, loadingState);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            ImageBindingAdapters.setImageRes(this.thirdIconImage, liveDataFiveGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            ImageBindingAdapters.setImageRes(this.secondIconImage, liveDataZeroGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            ImageBindingAdapters.setImageRes(this.fifthIconImage, liveDataFourGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {

            ImageBindingAdapters.setImageRes(this.fourthIconImage, liveDataSixGet);
        }
        // Runs on a delegate change or a full pass, so the placeholder's loading-state owner
        // follows the current delegate, which may be null.
        if ((dirtyFlags & 0x280L) != 0) {

            this.placeholderBinding.setLoadingStateOwner(delegate);
        }
        // Runs the included placeholder's pending bindings after this binding's own, on every pass
        // whatever the bits.
        executeBindingsOn(placeholderBinding);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Index to view and action: 1 avatarImage, 2 fifthRow, 3 ninthRow, 4 eleventhRow, 5
        // seventhRow, 6 thirdRow, 7 fourteenthRow, 8 secondRow, 9 fifteenthRow, 10 eighthRow, 11
        // twelfthRow, 12 firstRow, 13 sixthRow, 14 fourthRow, 15 tenthRow, 16 thirteenthRow, 17
        // dividerView, 18 to 22 the five icons, 23 titleTextView, 24 titleText. In each case a
        // null delegate turns the click into a no-op.
        switch(sourceId) {
            // The delegate is read at click time, not bind time, so a later setDelegate takes
            // effect without rebinding the listeners.
            case 1: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onFinish();
                }
                break;
            }
            case 2: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onReset();
                }
                break;
            }
            // The argument to goActivity is a fixed code per row. Rows map to 11 through 19 and
            // 32, as listed in the cases below.
            case 3: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(11);
                }
                break;
            }
            case 4: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(12);
                }
                break;
            }
            case 5: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(32);
                }
                break;
            }
            case 6: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onLoad();
                }
                break;
            }
            case 7: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onUpload();
                }
                break;
            }
            case 8: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(13);
                }
                break;
            }
            case 9: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(14);
                }
                break;
            }
            case 10: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(15);
                }
                break;
            }
            case 11: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(16);
                }
                break;
            }
            case 12: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(17);
                }
                break;
            }
            case 13: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(18);
                }
                break;
            }
            case 14: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.goActivity(19);
                }
                break;
            }
            case 15: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onRefresh();
                }
                break;
            }
            case 16: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onSubmit();
                }
                break;
            }
            case 17: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // Indexes 17 (dividerView) and 24 (titleText) both end in onSave.
                    delegate.onSave();
                }
                break;
            }
            case 18: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    // The five icon images, first to fifth, select positions 0 to 4 in that order
                    // through indexes 18 to 22.
                    delegate.selectPosition(0);
                }
                break;
            }
            case 19: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.selectPosition(1);
                }
                break;
            }
            case 20: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.selectPosition(2);
                }
                break;
            }
            case 21: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.selectPosition(3);
                }
                break;
            }
            case 22: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.selectPosition(4);
                }
                break;
            }
            case 23: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onDelete();
                }
                break;
            }
            case 24: {
                // delegate
                EditCustomerViewDelegate delegate = mDelegate;
                // delegate != null
                boolean delegateJavaLangObjectNull = false;

                delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {
                    delegate.onSave();
                }
                break;
            }
            // An index outside 1 to 24 is ignored.
            default:
                break;
        }
    }
}
