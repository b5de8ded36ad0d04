/*
 * Connects one inflated layout to two variables, a view delegate and a sum bean. mapBindings finds
 * the views by id and puts them into an array, the constructor hands them to the superclass, and
 * executeBindings writes to the views according to dirty bits the setters raise: 0x1 for the
 * delegate, 0x2 for the bean, 0x4 for a full pass from invalidateAll. Text typed by the user flows
 * back to the bean or the delegate's view model through three inverse listeners, and taps reach
 * onViewClick with an index from 1 to 5 that picks the delegate method. The included loading
 * binding is invalidated, given the lifecycle owner and executed alongside.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout;
import com.galvalin.baodao.ui.editsum.editvisitsumdetails.EditVisitSumDetailsViewDelegate;
import com.galvalin.baodao.ui.home.instans.SumRsp;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;
import com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters;

public class ActivityEditVisitSumDetailsBindingImpl extends ActivityEditVisitSumDetailsBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 35 of the bindings array holds the binding of the included loading layout, which is
        // why the id table below skips 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0,
            new String[] {"layout_placeholder_loading"},
            new int[] {35},
            new int[] {R.layout.layout_placeholder_loading});
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot of the bindings array that mapBindings fills for that view; the
        // constructor's casts read these same slots.
        sViewsWithIds.put(R.id.backIcon, 1);
        sViewsWithIds.put(R.id.titleField, 2);
        sViewsWithIds.put(R.id.editIcon, 3);
        sViewsWithIds.put(R.id.nameField, 4);
        sViewsWithIds.put(R.id.typeField, 5);
        sViewsWithIds.put(R.id.deleteIcon, 6);
        sViewsWithIds.put(R.id.dateField, 7);
        sViewsWithIds.put(R.id.addIcon, 8);
        sViewsWithIds.put(R.id.closeIcon, 9);
        sViewsWithIds.put(R.id.contentLayout, 10);
        sViewsWithIds.put(R.id.typeSelectorLayout, 11);
        sViewsWithIds.put(R.id.nameSelectorLayout, 12);
        sViewsWithIds.put(R.id.nameEditLayout, 13);
        sViewsWithIds.put(R.id.placeLayout, 14);
        sViewsWithIds.put(R.id.contactLayout, 15);
        sViewsWithIds.put(R.id.amountLayout, 16);
        sViewsWithIds.put(R.id.remarkLayout, 17);
        sViewsWithIds.put(R.id.attachLayout, 18);
        sViewsWithIds.put(R.id.amountEdit, 19);
        sViewsWithIds.put(R.id.remarkEdit, 20);
        sViewsWithIds.put(R.id.etNewTagName, 21);
        sViewsWithIds.put(R.id.etContent, 22);
        sViewsWithIds.put(R.id.placeEdit, 23);
        sViewsWithIds.put(R.id.etPersonName, 24);
        sViewsWithIds.put(R.id.topFrame, 25);
        sViewsWithIds.put(R.id.bottomFrame, 26);
        sViewsWithIds.put(R.id.frameOne, 27);
        sViewsWithIds.put(R.id.frameTwo, 28);
        sViewsWithIds.put(R.id.frameThree, 29);
        sViewsWithIds.put(R.id.frameFour, 30);
        sViewsWithIds.put(R.id.frameFive, 31);
        sViewsWithIds.put(R.id.tagLayout, 32);
        sViewsWithIds.put(R.id.rootLayout, 33);
        sViewsWithIds.put(R.id.footerLayout, 34);
        sViewsWithIds.put(R.id.imageOne, 36);
        sViewsWithIds.put(R.id.imageTwo, 37);
        sViewsWithIds.put(R.id.imageThree, 38);
        sViewsWithIds.put(R.id.imageFour, 39);
        sViewsWithIds.put(R.id.imageFive, 40);
        sViewsWithIds.put(R.id.imageSix, 41);
        sViewsWithIds.put(R.id.viewDismiss, 42);
        sViewsWithIds.put(R.id.maskView, 43);
        sViewsWithIds.put(R.id.listLayout, 44);
        sViewsWithIds.put(R.id.listView, 45);
        sViewsWithIds.put(R.id.approvalText, 46);
        sViewsWithIds.put(R.id.hintText, 47);
        sViewsWithIds.put(R.id.amountText, 48);
        sViewsWithIds.put(R.id.countText, 49);
        sViewsWithIds.put(R.id.labelField, 50);
        sViewsWithIds.put(R.id.statusField, 51);
        sViewsWithIds.put(R.id.dividerView, 52);
        sViewsWithIds.put(R.id.loadingView, 53);
        sViewsWithIds.put(R.id.rvNames, 54);
    }

    // views
    @NonNull
    private final ConstraintLayout nameSelectorLayout;
    @NonNull
    private final ConstraintLayout attachLayout;
    @NonNull
    private final RecyclerView rvNames;
    // click callbacks: 1 save, 2 dictation, 3 add tag, 4 pictures, 5 choose the visited customer
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback4;
    @Nullable
    private final ViewClickConsumer mCallback5;
    // inverse bindings: the typed summary, tag name and visited person
    private androidx.databinding.InverseBindingListener contentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mSumBean != null) {
                mSumBean.setContent(TextViewBindingAdapter.getTextString(nameEdit));
            }
        }
    };
    private androidx.databinding.InverseBindingListener tagNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewDelegate != null) {
                mViewDelegate.getViewModel().getTagInput().setValue(TextViewBindingAdapter.getTextString(noteEdit));
            }
        }
    };
    private androidx.databinding.InverseBindingListener personWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            if (mSumBean != null) {
                mSumBean.getVisitInfo().setAddressBookName(TextViewBindingAdapter.getTextString(contactEdit));
            }
        }
    };

    public ActivityEditVisitSumDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 55 is the length of the bindings array, slots 0 to 54. Example: R.id.rvNames maps to 54,
        // and the constructor reads bindings[54] into rvNames.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private ActivityEditVisitSumDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which fits onFieldChange always returning
        // false. Each cast must fit the view's type in the layout, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TitleTextView) bindings[2]
            , (ImageView) bindings[3]
            , (TitleTextView) bindings[4]
            , (TitleTextView) bindings[5]
            , (ImageView) bindings[6]
            , (TitleTextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (EditText) bindings[19]
            , (EditText) bindings[20]
            , (EditText) bindings[21]
            , (TitleEditText) bindings[22]
            , (EditText) bindings[23]
            , (EditText) bindings[24]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[26]
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[28]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[30]
            , (FrameLayout) bindings[31]
            , (TagFlowLayout) bindings[32]
            , (ConstraintLayout) bindings[33]
            , (ConstraintLayout) bindings[34]
            , (LayoutPlaceholderLoadingBinding) bindings[35]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (ImageView) bindings[38]
            , (ImageView) bindings[39]
            , (ImageView) bindings[40]
            , (ImageView) bindings[41]
            , (View) bindings[42]
            , (View) bindings[43]
            , (RelativeLayout) bindings[44]
            , (RecyclerView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TitleTextView) bindings[50]
            , (TitleTextView) bindings[51]
            , (View) bindings[52]
            , (View) bindings[53]
            );
        // These three are kept as private fields because the click and adapter bindings below need
        // them; slot 12 also goes to the superclass.
        this.nameSelectorLayout = (ConstraintLayout) bindings[12];
        this.attachLayout = (ConstraintLayout) bindings[18];
        this.rvNames = (RecyclerView) bindings[54];
        // Tags the root view with this binding so the binding can be got back from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback2 = new ViewClickBinder(this, 2);
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback4 = new ViewClickBinder(this, 4);
        mCallback5 = new ViewClickBinder(this, 5);
        // Leaves the 0x4 bit set, so the first executeBindings binds every text, adapter and
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough because the masks 0x6 and 0x5 in executeBindings both
                // contain it; assigning rather than OR-ing drops other bits, which the full pass
                // covers anyway.
                mDirtyFlags = 0x4L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A binding has pending work if its own flags are set or its included binding has
            // some.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 3 are the generated ids of the two variables; any other id returns false so the
        // caller knows it was not taken, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setViewDelegate((EditVisitSumDetailsViewDelegate) variable);
        }
        else if (3 == variableId) {
            setSumBean((SumRsp.SumBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewDelegate(@Nullable EditVisitSumDetailsViewDelegate ViewDelegate) {
        this.mViewDelegate = ViewDelegate;
        synchronized(this) {
            // Setting the bit under the lock pairs with the read-and-clear in executeBindings, so
            // a change made in between is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property hear of the change, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setSumBean(@Nullable SumRsp.SumBean SumBean) {
        this.mSumBean = SumBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        loadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside mSumBean reaches the views only
        // after setSumBean or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits raised during this pass trigger
        // a later one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on a bean change or a full pass. Example: flags 0x2 gives 0x2 & 0x6 = 2 and runs;
        // flags 0x1 gives 0 and skips. A null bean leaves the old text in place.
        if ((dirtyFlags & 0x6L) != 0 && mSumBean != null) {
            TextViewBindingAdapter.setText(this.nameEdit, mSumBean.getContent());
            // getVisitInfo() must not return null here, because its result is used at once.
            TextViewBindingAdapter.setText(this.contactEdit, mSumBean.getVisitInfo().getAddressBookName());
        }
        // Runs on a delegate change or a full pass; a null delegate leaves the list views as they
        // were.
        if ((dirtyFlags & 0x5L) != 0 && mViewDelegate != null) {
            RecyclerViewBindingAdapters.bindLayoutManager(this.listView, mViewDelegate.getViewModel().getGridLayoutManager());
            RecyclerViewBindingAdapters.bindAdapter(this.listView, mViewDelegate.getViewModel().getTagsAdapter());
            // the customers whose names match what is typed, tapped to pick one
            RecyclerViewBindingAdapters.bindAdapter(this.rvNames, mViewDelegate.getViewModel().getCustomerAdapter());
        }
        // Only a full pass binds clicks and watchers, and the setters never raise 0x4, so
        // listeners are bound once per invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapters.bindThrottledClick(this.nameField, mCallback1, null);
            ViewBindingAdapters.bindThrottledClick(this.typeField, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.addIcon, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.attachLayout, mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.nameSelectorLayout, mCallback5, null);
            // The last argument is the inverse listener, called when the text changes; it replaces
            // any watcher this adapter set before. setText above also fires it, which writes the
            // same value back.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, contentWatcher);
            TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, tagNameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.contactEdit, null, null, null, personWatcher);
        }
        // Runs on every pass whatever the flags, and may hand over a null delegate.
        loadingLayout.setLoadingStateOwner(mViewDelegate);
        // The included binding runs now, after its owner has been set.
        executeBindingsOn(loadingLayout);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // The delegate is read once into a local, so the check and the call see the same object.
        EditVisitSumDetailsViewDelegate viewDelegate = mViewDelegate;
        // Taps before a delegate is set are dropped.
        if (viewDelegate == null) {
            return;
        }
        switch(sourceId) {
            case 1: viewDelegate.onSumSelected(); break;
            case 2: viewDelegate.checkPermissions(); break;
            case 3: viewDelegate.startEditing(); break;
            case 4: viewDelegate.resetInput(); break;
            case 5: viewDelegate.choosePerson(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
