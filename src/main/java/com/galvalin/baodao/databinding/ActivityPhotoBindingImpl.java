/*
 * Binds a photo viewer screen to a PhotoViewDelegate. The delegate's view model supplies the image
 * list, pager adapter, layout manager, saved index and a LiveData page indicator, and
 * executeBindings turns these into visibility flags, title text and RecyclerView setup. Changes
 * are recorded as bits in mDirtyFlags by invalidateAll, setDelegate and the two observed fields,
 * which are the included placeholder binding and the page-indicator LiveData. One executeBindings
 * pass consumes all recorded bits. Five click callbacks go through ViewClickBinder back into
 * onViewClick, which forwards each source id to one delegate method.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galvalin.baodao.R;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.allpic.instans.Img;

/**
 * Implementing IndexedClickListener lets each ViewClickBinder built with this instance and an
 * index call back into onViewClick with that index.
 */
public class ActivityPhotoBindingImpl extends ActivityPhotoBinding implements ViewClickBinder.IndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // callback converters
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8
     * alone. The bits mean: 0x1 the placeholder binding changed, 0x2 the page-indicator LiveData
     * changed, 0x4 the delegate was set, 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots are mapped: slot 0 is the root, slot 8 is the included placeholder, and
        // slots 9 and 10 are views known only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{8}, new int[]{R.layout.layout_placeholder_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_pic, 9);
        sViewsWithIds.put(R.id.tv_three, 10);
    }

    /**
     * mapBindings walks the inflated root once and fills an 11-element array, which the private
     * constructor casts into the typed view fields.
     */
    public ActivityPhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the placeholder binding and
        // field 1 is the page-indicator LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[1]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[6]
                , (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[8]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.galvalin.baodao.customview.RecyclerViewViewPager) bindings[4]
                , (com.galvalin.baodao.customview.TitleTextView) bindings[10]
        );
        // Clearing the tags used during mapping frees each view's tag for other use. The root
        // instead gets the binding tag, so the binding can be found from it later.
        this.mBackIcon.setTag(null);
        this.mTitleView.setTag(null);
        this.mCounterText.setTag(null);
        this.mShareIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mRvPager.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new ViewClickBinder(this, 1);
        this.mCallback5 = new ViewClickBinder(this, 5);
        this.mCallback3 = new ViewClickBinder(this, 3);
        this.mCallback4 = new ViewClickBinder(this, 4);
        this.mCallback2 = new ViewClickBinder(this, 2);
        // Makes the first executeBindings pass set the click handlers and all view state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because a full rebind replaces any pending bits.
            // Bit 0x8 matches every mask checked in executeBindings (0xe, 0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        mPlaceholderLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit set or the included placeholder
        // reports pending work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mPlaceholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setDelegate. Any other id returns false
        // so the caller knows it was ignored.
        if (1 == variableId) {
            setDelegate((com.galvalin.baodao.ui.photoview.PhotoViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.galvalin.baodao.ui.photoview.PhotoViewDelegate Delegate) {
        // The field is written outside the lock. executeBindings and onViewClick each copy it once
        // into a local, so one pass works with a single delegate.
        this.mDelegate = Delegate;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mPlaceholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local field index from the constructor. Returning true marks the binding
        // dirty and schedules a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0:
                return onChangePlaceholderLoading((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
            case 1:
                return onChangeDataUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlaceholderLoading(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding PlaceholderLoading, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x2, so only the title-text block (mask 0xe) reruns. The visibility and pager block
     * (mask 0xc) does not.
     */
    private boolean onChangeDataUrl(androidx.lifecycle.MutableLiveData<java.lang.String> DataUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUrlValue = null;
        int deletetypeInt = 0;
        boolean deletetypeIntFour = false;
        boolean deletetypeIntTwoInt1 = false;
        boolean dataImgsSizeInt1 = false;
        boolean deletetypeIntTwo = false;
        androidx.lifecycle.LiveData<java.lang.String> dataUrl = null;
        boolean dataImgsSizeInt11 = false;
        boolean deletetypeIntTwoInt11 = false;
        androidx.recyclerview.widget.LinearLayoutManager dataLayoutManager = null;
        com.galvalin.baodao.ui.photoview.PhotoViewDelegate delegate = mDelegate;
        com.galvalin.baodao.ui.photoview.ImgsAdapter dataPicAdapter = null;
        com.galvalin.baodao.ui.photoview.PhotoViewModel data = null;
        java.util.ArrayList<Img> dataImgs = null;
        int dataImgsSize = 0;
        boolean deletetypeIntTwoInt = false;

        // Mask 0xe covers a LiveData change, a delegate change and a full rebind. All three need
        // the view model, for the 0xc block or for the page indicator.
        if ((dirtyFlags & 0xeL) != 0)
        {

                if (delegate != null)
                {
                    // read delegate.getViewModel
                    data = delegate.getViewModel();
                }


            // Mask 0xc covers only a delegate change or a full rebind. A page-indicator update
            // alone skips rereading the images, adapter and index, so those views keep their last
            // state.
            if ((dirtyFlags & 0xcL) != 0)
            {

                    if (data != null)
                    {
                        // read delegate.getViewModel.getImgs
                        dataImgs = data.getImgs();
                        // read delegate.getViewModel.getAdapter
                        dataPicAdapter = data.getAdapter();
                        // read delegate.getViewModel.getLayoutManager
                        dataLayoutManager = data.getLayoutManager();
                        // read delegate.getViewModel.getSavedIndex
                        deletetypeInt = data.getSavedIndex();
                    }


                    // A null image list leaves the size at 0. The "size != 1" flag is then true,
                    // and the title view receives true.
                    if (dataImgs != null)
                    {
                        // read delegate.getViewModel.getImgs.size
                        dataImgsSize = dataImgs.size();
                    }


                // read delegate.getViewModel.getSavedIndex == 1
                deletetypeIntTwoInt = (deletetypeInt) == (1);
                // read delegate.getViewModel.getSavedIndex == 2
                deletetypeIntTwoInt1 = (deletetypeInt) == (2);
                // read !(delegate.getViewModel.getSavedIndex == 2)
                deletetypeIntTwo = !deletetypeIntTwoInt1;
                // read delegate.getViewModel.getImgs.size != 1
                dataImgsSizeInt1 = (dataImgsSize) != (1);
                if((dirtyFlags & 0xcL) != 0) {
                    if(deletetypeIntTwoInt) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
            if(data != null) {
                // read delegate.getViewModel.getPageIndicator
                dataUrl = data.getPageIndicator();
            }
            // Registering under local field 1 moves observation to the current LiveData, or drops
            // it when that is null. Later value changes then come back through onChangeDataUrl.
            updateLiveDataRegistration(1, dataUrl);
            if(dataUrl != null) {
                // read delegate.getViewModel.getPageIndicator.getValue()
                dataUrlValue = dataUrl.getValue();
            }
        }
        // read delegate.getViewModel.getSavedIndex == 4
        deletetypeIntFour = (deletetypeInt) == (4);
        // read delegate.getViewModel.getSavedIndex == 1
        deletetypeIntTwoInt11 = (deletetypeInt) == (1);

        // True when the saved index is 1 or 4. For example, index 4 fails the first test and
        // passes the second, so the share icon receives true.
        if ((dirtyFlags & 0xcL) != 0) {

                // read getSavedIndex == 1 ? true : getSavedIndex == 4
                dataImgsSizeInt11 = deletetypeIntTwoInt11 ? true : deletetypeIntFour;
        }
        // Click handlers are attached only on a full rebind. The callbacks are final, so later
        // passes need not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mBackIcon, mCallback1, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mCounterText, mCallback2, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mShareIcon, mCallback4, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView5, mCallback3, null);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView7, mCallback5, null);
        }
        // Example with saved index 1 and 3 images: the title gets true (3 != 1), the counter
        // false, the share icon true, mboundView5 true and mboundView7 true. With index 2, the
        // counter gets true, and the share icon, mboundView5 and mboundView7 all get false.
        if ((dirtyFlags & 0xcL) != 0) {

            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mTitleView, dataImgsSizeInt1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mCounterText, deletetypeIntTwoInt1);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mShareIcon, dataImgsSizeInt11);
            this.mPlaceholderLoading.setLoadingStateOwner(delegate);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView5, deletetypeIntTwoInt);
            com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView7, deletetypeIntTwo);
            // The layout manager and adapter come from the same view model read. With no view
            // model, both receive null.
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.mRvPager, dataLayoutManager);
            com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.mRvPager, dataPicAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This block runs for mask 0xe, so a page-indicator change alone updates the title
            // text. A null LiveData or a null value passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, dataUrlValue);
        }
        // Lets the included placeholder run its own pending bindings in this same pass.
        executeBindingsOn(mPlaceholderLoading);
    }
    // Listener Stub Implementations

    @Override
    public final void onViewClick(int sourceId, View target) {
        // localize variables for thread safety
        com.galvalin.baodao.ui.photoview.PhotoViewDelegate delegate = mDelegate;
        // delegate != null
        boolean delegateJavaLangObjectNull = false;



        // Source ids map as follows: 1 back icon to finish, 2 counter text to observeResult, 3
        // mboundView5 to openAllPic, 4 share icon to observeGo, 5 mboundView7 to saveImage. A null
        // delegate makes any click do nothing, and unknown ids are ignored.
        switch(sourceId) {
            case 3: {
                    // delegate != null
                    delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.openAllPic();
                }
                break;
            }
            case 4: {
                    // delegate != null
                    delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.observeGo();
                }
                break;
            }
            case 5: {
                    // delegate != null
                    delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.saveImage();
                }
                break;
            }
            case 2: {
                    // delegate != null
                    delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.observeResult();
                }
                break;
            }
            case 1: {
                    // delegate != null
                    delegateJavaLangObjectNull = (delegate) != (null);
                if (delegateJavaLangObjectNull) {


                    delegate.finish();
                }
                break;
            }
        }
    }
}
