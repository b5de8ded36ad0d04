/*
 * Binds the main screen layout to a MainViewDelegate and its MainViewModel. The constructor maps
 * the layout's 55 view slots into the base class fields, creates four indexed click callbacks and
 * asks for a full rebind. Thirteen observed slots each set one bit of mDirtyFlags when they
 * change. Setting the delegate adds bit 0x2000, and invalidateAll sets bit 0x4000. executeBindings
 * takes and clears those bits under the lock, re-reads only the view-model values whose bits are
 * set, and pushes them into tab icons, tab text colours, progress and visibility. Tab clicks reach
 * onViewClick, which hands a zero-based tab index to the delegate.
 */
package com.galvalin.baodao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.galvalin.baodao.binding.ViewBindingKt;
import com.galvalin.baodao.customview.TitleEditText;
import com.galvalin.baodao.customview.TitleTextView;
import com.galvalin.baodao.listener.ViewClickBinder;
import com.galvalin.baodao.ui.home.MainViewDelegate;
import com.galvalin.baodao.ui.home.MainViewModel;
import com.galvalin.baodao.ui.login.instans.Phrase;
import com.galvalin.baodao.ui.login.instans.UserRsp;
import com.galvalin.mvvm.binding.ImageBindingAdapters;
import com.galvalin.mvvm.binding.ViewBindingAdapters;
import com.galvalin.mvvm.binding.ViewClickConsumer;

public class ActivityMainBindingImpl extends ActivityMainBinding implements ViewClickBinder.IndexedClickListener {

    /**
     * Sized to the 55 binding slots that mapBindings fills; the included layouts recorded here
     * belong to the root slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(55);
    /**
     * Maps view ids to slots 19 to 54 for views that have an id but no binding expression;
     * mapBindings uses it to place those views in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit N (0x1 through 0x1000) marks observed slot N as changed, 0x2000 marks a new delegate and
     * 0x4000 asks for a full rebind. The initial -1 is overwritten by invalidateAll in the
     * constructor, and every read or write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * mCallbackN is a ViewClickBinder built with source id N, so its clicks arrive in onViewClick
     * with sourceId N.
     */
    @Nullable
    private final ViewClickConsumer mCallback2;
    @Nullable
    private final ViewClickConsumer mCallback3;
    @Nullable
    private final ViewClickConsumer mCallback1;
    @Nullable
    private final ViewClickConsumer mCallback4;

    static {
        // Root slot 0 includes the loading placeholder layout as slot 18, which the constructor
        // casts to LayoutPlaceholderLoadingBinding.
        sIncludes.setIncludes(0, new String[]{"layout_placeholder_loading"}, new int[]{18}, new int[]{com.galvalin.baodao.R.layout.layout_placeholder_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galvalin.baodao.R.id.fl_main, 19);
        sViewsWithIds.put(com.galvalin.baodao.R.id.v, 20);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btDeleteFile, 21);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRename, 22);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btMove, 23);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btSave, 24);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btShare, 25);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btSendFile, 26);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clSend, 27);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ivZfBg, 28);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btSendForGroup, 29);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btSendForPerson, 30);
        sViewsWithIds.put(com.galvalin.baodao.R.id.flRename, 31);
        sViewsWithIds.put(com.galvalin.baodao.R.id.etNewName, 32);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btCancel, 33);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btOk, 34);
        sViewsWithIds.put(com.galvalin.baodao.R.id.adview, 35);
        sViewsWithIds.put(com.galvalin.baodao.R.id.adimg, 36);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ad_exit, 37);
        sViewsWithIds.put(com.galvalin.baodao.R.id.ad_tv, 38);
        sViewsWithIds.put(com.galvalin.baodao.R.id.flPharse, 39);
        sViewsWithIds.put(com.galvalin.baodao.R.id.fenxiang, 40);
        sViewsWithIds.put(com.galvalin.baodao.R.id.share, 41);
        sViewsWithIds.put(com.galvalin.baodao.R.id.s1, 42);
        sViewsWithIds.put(com.galvalin.baodao.R.id.s2, 43);
        sViewsWithIds.put(com.galvalin.baodao.R.id.s3, 44);
        sViewsWithIds.put(com.galvalin.baodao.R.id.kuaisuyuyin, 45);
        sViewsWithIds.put(com.galvalin.baodao.R.id.scjh, 46);
        sViewsWithIds.put(com.galvalin.baodao.R.id.meiyouneirong, 47);
        sViewsWithIds.put(com.galvalin.baodao.R.id.yuyinbg2, 48);
        sViewsWithIds.put(com.galvalin.baodao.R.id.shuohua2, 49);
        sViewsWithIds.put(com.galvalin.baodao.R.id.meiyoutingdao, 50);
        sViewsWithIds.put(com.galvalin.baodao.R.id.flSearch, 51);
        sViewsWithIds.put(com.galvalin.baodao.R.id.etContent2, 52);
        sViewsWithIds.put(com.galvalin.baodao.R.id.clear2, 53);
        sViewsWithIds.put(com.galvalin.baodao.R.id.btRight2, 54);
    }

    /**
     * mapBindings walks the root view and returns the 55-element slot array that the private
     * constructor unpacks.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sIncludes, sViewsWithIds and the layout's own tags. The 13 is
        // the number of observed local fields and matches cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13, (View) bindings[37], (TextView) bindings[38], (ImageView) bindings[36], (FrameLayout) bindings[35], (ArcProgress) bindings[15], (TitleTextView) bindings[33], (FrameLayout) bindings[21], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[10], (FrameLayout) bindings[23], (TitleTextView) bindings[34], (ConstraintLayout) bindings[1], (FrameLayout) bindings[22], (TextView) bindings[54], (FrameLayout) bindings[24], (ImageView) bindings[26], (TextView) bindings[29], (TextView) bindings[30], (FrameLayout) bindings[25], (ConstraintLayout) bindings[27], (ImageView) bindings[53], (EditText) bindings[52], (TitleEditText) bindings[32], (ImageView) bindings[40], (LinearLayout) bindings[13], (FrameLayout) bindings[19], (FrameLayout) bindings[39], (ConstraintLayout) bindings[31], (FrameLayout) bindings[51], (LayoutPlaceholderLoadingBinding) bindings[18], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[2], (ImageView) bindings[28], (ConstraintLayout) bindings[45], (TitleTextView) bindings[47], (ImageView) bindings[50], (ImageView) bindings[17], (TextView) bindings[16], (ImageView) bindings[42], (ImageView) bindings[43], (ImageView) bindings[44], (TitleTextView) bindings[46], (LinearLayout) bindings[41], (View) bindings[49], (TitleTextView) bindings[6], (TitleTextView) bindings[9], (TitleTextView) bindings[12], (TitleTextView) bindings[3], (View) bindings[20], (FrameLayout) bindings[14], (ConstraintLayout) bindings[0], (View) bindings[48]);
        // These views were found through their binding tags, and each tag is reset to null once
        // its view is held in a field.
        this.arcProgress.setTag(null);
        this.tab2Layout.setTag(null);
        this.tab3Layout.setTag(null);
        this.tab4Layout.setTag(null);
        this.tab1Layout.setTag(null);
        this.linearLayout.setTag(null);
        this.tab2Icon.setTag(null);
        this.tab3Icon.setTag(null);
        this.tab4Icon.setTag(null);
        this.tab1Icon.setTag(null);
        this.phraseImage.setTag(null);
        this.textView.setTag(null);
        this.titleText2.setTag(null);
        this.titleText3.setTag(null);
        this.titleText4.setTag(null);
        this.titleText1.setTag(null);
        this.localDataLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickBinder(this, 2);
        mCallback3 = new ViewClickBinder(this, 3);
        mCallback1 = new ViewClickBinder(this, 1);
        mCallback4 = new ViewClickBinder(this, 4);
        // Runs after the callbacks exist, because the 0x4000 bit it sets makes executeBindings
        // attach them to the tab layouts.
        invalidateAll();
    }

    /**
     * Called by the base class when an observed slot reports a change. It sends the slot id to its
     * handler, which returns true when a rebind is needed. Slot ids outside 0 to 12 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIndex0Changed((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onIndex1Changed((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onIndex2Changed((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onIndex3Changed((MutableLiveData<Integer>) object, fieldId);
            case 4:
                return onIndex4Changed((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onIndex5Changed((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onIndex6Changed((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onIndex7Changed((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onIndex8Changed((LayoutPlaceholderLoadingBinding) object, fieldId);
            case 9:
                return onIndex9Changed((MutableLiveData<Integer>) object, fieldId);
            case 10:
                return onIndex10Changed((MutableLiveData<Integer>) object, fieldId);
            case 11:
                return onIndex11Changed((MutableLiveData<Boolean>) object, fieldId);
            case 12:
                return onIndex12Changed((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each onIndexNChanged reacts only to fieldId 0, a change of the whole observed object, by
     * setting bit 1 << N. For example, slot 12 sets 0x1000. Any other fieldId returns false and
     * leaves the flags as they are.
     */
    private boolean onIndex0Changed(MutableLiveData<Integer> tab3IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex1Changed(MutableLiveData<Integer> tab4Color, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex2Changed(MutableLiveData<Integer> tab1Color, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex3Changed(MutableLiveData<Integer> tab2IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex4Changed(MutableLiveData<Integer> tab2Color, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex5Changed(MutableLiveData<Boolean> finishedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex6Changed(MutableLiveData<Boolean> errorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex7Changed(MutableLiveData<Integer> tab3Color, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is the included placeholder binding rather than a LiveData, and a change to it sets
     * 0x100.
     */
    private boolean onIndex8Changed(LayoutPlaceholderLoadingBinding LayoutPlaceholderLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex9Changed(MutableLiveData<Integer> tab4IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex10Changed(MutableLiveData<Integer> tab1IconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex11Changed(MutableLiveData<Boolean> localDataLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onIndex12Changed(MutableLiveData<Integer> syncProgressLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the included binding so that its LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.placeholderLoading.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 1 is the delegate. Any other id returns false, which tells the caller that this
     * binding did not take the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setDelegate((MainViewDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2000 is part of every per-value mask in executeBindings, so a new delegate makes every
     * view-model value be read again. notifyPropertyChanged(1) tells listeners about the bindable
     * delegate property.
     */
    @Override
    public void setDelegate(@Nullable MainViewDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking the flags and clearing them under one lock means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewDelegate delegate = mDelegate;
        Integer tab3IconRes;
        Integer tab2IconRes;
        int tab2Color;
        boolean finished;
        boolean progressShown;
        String phraseImgUrl;
        int syncProgress;
        boolean localDataShown;
        int tab1Color;
        boolean progressTextShown;
        Integer tab1IconRes;
        int tab3Color;
        Integer tab4IconRes;
        int tab4Color;
        // The mask 0x7eff covers every slot bit except the placeholder's 0x100, plus the delegate
        // and full-rebind bits. If only 0x100 is set, every value falls back to its default, no
        // view branch below fires, and only the included binding is executed.
        if ((dirtyFlags & 0x7effL) != 0L) {
            MainViewModel viewModel;
            // With no delegate, the view model is null, so every LiveData below is null: its
            // registration is dropped and its value defaults to a null icon, colour 0 or false.
            if (delegate != null) {
                viewModel = delegate.getViewModel();
            } else {
                viewModel = null;
            }
            // Example: when tab3IconRes changes, bit 0x1 is set, and 0x1 & 0x6001 is nonzero, so
            // this block runs. A new delegate (0x2000) or a full rebind (0x4000) also runs it.
            if ((dirtyFlags & 0x6001L) != 0L) {
                LiveData<Integer> tab3IconResData = viewModel != null ? viewModel.getTab3IconRes() : null;
                // Replaces the observer held for slot 0 with one on the new LiveData, or removes
                // it when that LiveData is null, so later changes reach onIndex0Changed.
                updateLiveDataRegistration(0, tab3IconResData);
                tab3IconRes = tab3IconResData != null ? tab3IconResData.getValue() : null;
            } else {
                tab3IconRes = null;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                LiveData<Integer> tab4ColorData = viewModel != null ? viewModel.getTab4Color() : null;
                updateLiveDataRegistration(1, tab4ColorData);
                // safeUnbox turns a null Integer into 0, so a missing colour becomes 0.
                tab4Color = safeUnbox(tab4ColorData != null ? tab4ColorData.getValue() : null);
            } else {
                tab4Color = 0;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                LiveData<Integer> tab1ColorData = viewModel != null ? viewModel.getTab1Color() : null;
                updateLiveDataRegistration(2, tab1ColorData);
                tab1Color = safeUnbox(tab1ColorData != null ? tab1ColorData.getValue() : null);
            } else {
                tab1Color = 0;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                LiveData<Integer> tab2IconResData = viewModel != null ? viewModel.getTab2IconRes() : null;
                updateLiveDataRegistration(3, tab2IconResData);
                tab2IconRes = tab2IconResData != null ? tab2IconResData.getValue() : null;
            } else {
                tab2IconRes = null;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                LiveData<Integer> tab2ColorData = viewModel != null ? viewModel.getTab2Color() : null;
                updateLiveDataRegistration(4, tab2ColorData);
                tab2Color = safeUnbox(tab2ColorData != null ? tab2ColorData.getValue() : null);
            } else {
                tab2Color = 0;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                LiveData<Boolean> finishedLiveData = viewModel != null ? viewModel.getFinishedLiveData() : null;
                updateLiveDataRegistration(5, finishedLiveData);
                finished = safeUnbox(finishedLiveData != null ? finishedLiveData.getValue() : null);
            } else {
                finished = false;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                // The delegate computes both progress flags from the LiveData object itself, not
                // from its current value.
                MutableLiveData<Boolean> errorLiveData = viewModel != null ? viewModel.getErrorLiveData() : null;
                updateLiveDataRegistration(6, errorLiveData);
                if (delegate != null) {
                    progressTextShown = delegate.isProgressTextShown(errorLiveData);
                    progressShown = delegate.isProgressShown(errorLiveData);
                } else {
                    progressTextShown = false;
                    progressShown = false;
                }
            } else {
                progressTextShown = false;
                progressShown = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                LiveData<Integer> tab3ColorData = viewModel != null ? viewModel.getTab3Color() : null;
                updateLiveDataRegistration(7, tab3ColorData);
                tab3Color = safeUnbox(tab3ColorData != null ? tab3ColorData.getValue() : null);
            } else {
                tab3Color = 0;
            }
            // The phrase image URL comes from plain getters that are not observed. It is read
            // again only when the delegate changes or on a full rebind, so a later change to the
            // user does not reach phraseImage before then.
            if ((dirtyFlags & 0x6000L) != 0L) {
                UserRsp user = viewModel != null ? viewModel.getUser() : null;
                Phrase phrase = user != null ? user.getPhrase() : null;
                phraseImgUrl = phrase != null ? phrase.getImgUrl() : null;
            } else {
                phraseImgUrl = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                LiveData<Integer> tab4IconResData = viewModel != null ? viewModel.getTab4IconRes() : null;
                updateLiveDataRegistration(9, tab4IconResData);
                tab4IconRes = tab4IconResData != null ? tab4IconResData.getValue() : null;
            } else {
                tab4IconRes = null;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                LiveData<Integer> tab1IconResData = viewModel != null ? viewModel.getTab1IconRes() : null;
                updateLiveDataRegistration(10, tab1IconResData);
                tab1IconRes = tab1IconResData != null ? tab1IconResData.getValue() : null;
            } else {
                tab1IconRes = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                MutableLiveData<Boolean> localDataLiveData = viewModel != null ? viewModel.getLocalDataLiveData() : null;
                updateLiveDataRegistration(11, localDataLiveData);
                if (delegate != null) {
                    localDataShown = delegate.isLocalDataShown(localDataLiveData);
                } else {
                    localDataShown = false;
                }
            } else {
                localDataShown = false;
            }
            // The mask 0x7000 is the sync-progress slot's own bit 0x1000 plus the delegate and
            // full-rebind bits.
            if ((dirtyFlags & 0x7000L) != 0L) {
                LiveData<Integer> syncProgressLiveData = viewModel != null ? viewModel.getSyncProgressLiveData() : null;
                updateLiveDataRegistration(12, syncProgressLiveData);
                syncProgress = safeUnbox(syncProgressLiveData != null ? syncProgressLiveData.getValue() : null);
            } else {
                syncProgress = 0;
            }
        } else {
            progressTextShown = false;
            progressShown = false;
            syncProgress = 0;
            tab3IconRes = null;
            tab4IconRes = null;
            phraseImgUrl = null;
            tab1IconRes = null;
            tab3Color = 0;
            tab2IconRes = null;
            tab2Color = 0;
            finished = false;
            tab4Color = 0;
            tab1Color = 0;
            localDataShown = false;
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            ViewBindingKt.setProgress(this.arcProgress, syncProgress);
        }
        // The visibility of both the arc and the progress text depends on the error slot alone, so
        // both update together.
        if ((dirtyFlags & 0x6040L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.arcProgress, progressShown);
            ViewBindingAdapters.bindVisibility(this.textView, progressTextShown);
        }
        // click listeners are attached once, on a full rebind
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Tab N's layout gets mCallbackN, and onViewClick turns source N into switchTab(N -
            // 1). For example, tab2Layout switches to tab 1.
            ViewBindingAdapters.bindThrottledClick(this.tab2Layout, mCallback2, null);
            ViewBindingAdapters.bindThrottledClick(this.tab3Layout, mCallback3, null);
            ViewBindingAdapters.bindThrottledClick(this.tab4Layout, mCallback4, null);
            ViewBindingAdapters.bindThrottledClick(this.tab1Layout, mCallback1, null);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.linearLayout, finished);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The placeholder's loading-state owner is the current delegate, which may be null.
            this.placeholderLoading.setLoadingStateOwner(delegate);
            // The two nulls pass no placeholder drawable and no error drawable for the URL load.
            ImageBindingAdapters.setImageUrlWithPlaceholderAndError(this.phraseImage, phraseImgUrl, null, null);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            // The icon resource is passed as a nullable Integer and is null when there is no view
            // model.
            ImageBindingAdapters.setImageRes(this.tab2Icon, tab2IconRes);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ImageBindingAdapters.setImageRes(this.tab3Icon, tab3IconRes);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            ImageBindingAdapters.setImageRes(this.tab4Icon, tab4IconRes);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            ImageBindingAdapters.setImageRes(this.tab1Icon, tab1IconRes);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // When no view model is present, the colour is 0, which setTextColor applies as fully
            // transparent ARGB.
            this.titleText2.setTextColor(tab2Color);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            this.titleText3.setTextColor(tab3Color);
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.titleText4.setTextColor(tab4Color);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            this.titleText1.setTextColor(tab1Color);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ViewBindingAdapters.bindVisibility(this.localDataLayout, localDataShown);
        }
        // Runs on every pass after this binding's own views, so the included placeholder also
        // applies its pending changes.
        executeBindingsOn(placeholderLoading);
    }

    /**
     * Pending work exists if this binding has any dirty bit or if the included placeholder has
     * pending bindings of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (placeholderLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // only the full-rebind bit
            mDirtyFlags = 0x4000L;
        }
        // Invalidates the included binding too, so that the scheduled rebind refreshes both.
        placeholderLoading.invalidateAll();
        requestRebind();
    }

    /**
     * Source ids 1 to 4 become tab indexes 0 to 3. A click that arrives while the delegate is null
     * does nothing, and any other source id is ignored.
     */
    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                MainViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.switchTab(0);
                }
                break;
            }
            case 2: {
                MainViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.switchTab(1);
                }
                break;
            }
            case 3: {
                MainViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.switchTab(2);
                }
                break;
            }
            case 4: {
                MainViewDelegate delegate = this.mDelegate;
                if (delegate != null) {
                    delegate.switchTab(3);
                }
                break;
            }
        }
    }
}
