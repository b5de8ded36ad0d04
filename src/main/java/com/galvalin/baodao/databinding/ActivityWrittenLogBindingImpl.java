/*
 * Binds the written-log screen's views to a WrittenLogViewDelegate and its WrittenLogViewModel.
 * Two kinds of event request a rebind: setting the delegate, or a change in one of six observed
 * LiveData values of the view model. Each sets a bit in mDirtyFlags, and executeBindings then
 * clears the flags and refreshes only the views whose bit masks match. Eight click listeners are
 * wired on the full rebind and route through onViewClick to delegate methods, which are read when
 * the click happens. Text typed into contentInput flows back into the view model through
 * textChangeListener. The included loading binding mboundView16 is invalidated, given the
 * lifecycle owner and executed together with this binding.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * Implements IndexedClickListener so this binding can be passed into each ViewClickBinder along
 * with an index that onViewClick later switches on.
 */
public class ActivityWrittenLogBindingImpl extends ActivityWrittenLogBinding implements com.galvalin.baodao.listener.ViewClickBinder.IndexedClickListener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static
	{
		// Twenty-four slots cover every view mapBindings can return. The include is declared under
		// the root at index 0 and placed in slot 16. Slots 17 to 23 are reached only by id through
		// sViewsWithIds.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(0, 
				new String[] {"layout_placeholder_loading"},
				new int[] {16},
				new int[] {com.galvalin.baodao.R.layout.layout_placeholder_loading});
		// These views are mapped by resource id to slots 17 to 23 so the constructor can still
		// hand them to the base class, although no expression binds them.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.galvalin.baodao.R.id.scheduleBackground, 17);
		sViewsWithIds.put(com.galvalin.baodao.R.id.addContainer, 18);
		sViewsWithIds.put(com.galvalin.baodao.R.id.calendarRecycler, 19);
		sViewsWithIds.put(com.galvalin.baodao.R.id.root, 20);
		sViewsWithIds.put(com.galvalin.baodao.R.id.titleBackground, 21);
		sViewsWithIds.put(com.galvalin.baodao.R.id.view4, 22);
		sViewsWithIds.put(com.galvalin.baodao.R.id.addPicture, 23);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	@NonNull
	private final com.galvalin.baodao.customview.TitleTextView mboundView5;
	@NonNull
	private final android.widget.ImageView mboundView7;
	@NonNull
	private final android.view.View mboundView8;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback3;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback5;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback7;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback8;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback6;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback4;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback2;
	@Nullable
	private final com.galvalin.mvvm.binding.ViewClickConsumer mCallback1;
	// Inverse Binding Event Handlers

	private InverseBindingListener textChangeListener = new InverseBindingListener() {
        // This is the two-way half of the contentInput binding: it reads the EditText's current
        // text and writes it into viewDelegate.viewModel.contentInput. Each link in that chain is
        // null-checked, so if the delegate, its view model or the LiveData is missing, the typed
        // text is not stored anywhere. Once the LiveData is registered in executeBindings, writing
        // it sets dirty bit 0x1 through onTextDataChanged. The following setText pass then finds
        // the text unchanged, which keeps the round trip from looping.
        @Override
        public void onChange() {
            // Inverse of viewDelegate.viewModel.contentInput.getValue()
            //         is viewDelegate.viewModel.contentInput.setValue((java.lang.String) callbackArg_0)
            com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate delegate = viewDelegate;
            // The delegate field is copied to a local first, so the null check and the calls below
            // all see the same delegate even if setViewDelegate replaces it.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentInput);
            // viewDelegate != null
            boolean viewDelegateJavaLangObjectNull = false;
            // viewDelegate.viewModel
            com.galvalin.baodao.ui.personlog.WrittenLogViewModel viewModelGetViewModel = null;
            // viewDelegate.viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewDelegate.viewModel.contentInput
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelContentInput = null;
            // viewDelegate.viewModel.contentInput != null
            boolean viewModelContentInputJavaLangObjectNull = false;

            viewDelegateJavaLangObjectNull = (delegate) != (null);
            if (viewDelegateJavaLangObjectNull) {

                viewModelGetViewModel = delegate.getViewModel();

                viewModelJavaLangObjectNull = (viewModelGetViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelContentInput = viewModelGetViewModel.getContentInput();

                    viewModelContentInputJavaLangObjectNull = (viewModelContentInput) != (null);
                    if (viewModelContentInputJavaLangObjectNull) {

                        // LiveData.setValue must run on the main thread, which holds here because
                        // text-change callbacks arrive on the UI thread.
                        viewModelContentInput.setValue(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
	// End Inverse Binding Event Handlers

	public ActivityWrittenLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the root view and fills a 24-slot array using the include and id
		// tables above; the private constructor then unpacks that array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
	}
	private ActivityWrittenLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 7 is the number of observable slots, matching cases 0 to 6 of onFieldChange. The
		// casts pick each named view out of its slot for the base class fields.
		super(bindingComponent, root, 7
			, (android.widget.ImageView) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
			, (android.widget.TextView) bindings[18]
			, (com.galvalin.baodao.customview.TitleTextView) bindings[15]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.ImageView) bindings[23]
			, (com.haibin.calendarview.CalendarView) bindings[19]
			, (android.widget.EditText) bindings[12]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
			, (android.widget.ImageView) bindings[10]
			, (androidx.recyclerview.widget.RecyclerView) bindings[13]
			, (com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) bindings[16]
			, (android.widget.LinearLayout) bindings[20]
			, (android.widget.FrameLayout) bindings[14]
			, (android.widget.ImageView) bindings[11]
			, (androidx.recyclerview.widget.RecyclerView) bindings[6]
			, (android.widget.RelativeLayout) bindings[17]
			, (com.galvalin.baodao.customview.TitleTextView) bindings[2]
			, (android.widget.ImageView) bindings[21]
			, (android.widget.ImageView) bindings[22]
			);
		// Clearing the tags that mapBindings used to locate these views leaves each view's tag
		// free once binding is set up.
		this.backButton.setTag(null);
		this.calendarButton.setTag(null);
		this.weekButton.setTag(null);
		this.dateButton.setTag(null);
		this.contentInput.setTag(null);
		this.bottomBar.setTag(null);
		this.listButton.setTag(null);
		this.logList.setTag(null);
		// Slots 0, 5, 7 and 8 are kept only in private fields here rather than passed to the base
		// class.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView5 = (com.galvalin.baodao.customview.TitleTextView) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView7 = (android.widget.ImageView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (android.view.View) bindings[8];
		this.mboundView8.setTag(null);
		this.calendarContainer.setTag(null);
		this.titleText.setTag(null);
		this.dateList.setTag(null);
		this.submitText.setTag(null);
		// Tags the root with this binding so the binding can be looked up again from the view.
		setRootTag(root);
		// listeners
		mCallback3 = new com.galvalin.baodao.listener.ViewClickBinder(this, 3);
		mCallback5 = new com.galvalin.baodao.listener.ViewClickBinder(this, 5);
		mCallback7 = new com.galvalin.baodao.listener.ViewClickBinder(this, 7);
		mCallback8 = new com.galvalin.baodao.listener.ViewClickBinder(this, 8);
		mCallback6 = new com.galvalin.baodao.listener.ViewClickBinder(this, 6);
		mCallback4 = new com.galvalin.baodao.listener.ViewClickBinder(this, 4);
		mCallback2 = new com.galvalin.baodao.listener.ViewClickBinder(this, 2);
		mCallback1 = new com.galvalin.baodao.listener.ViewClickBinder(this, 1);
		// Replaces the all-ones start value of mDirtyFlags with the full-rebind bit and schedules
		// the first pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigning rather than OR-ing is enough, because bit 0x100 is part of every mask
				// checked in executeBindings, so all blocks run.
				mDirtyFlags = 0x100L;
		}
		// The included binding is invalidated too, so it redraws in the same pass through
		// executeBindingsOn.
		mboundView16.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending work if any of this binding's own flags is set, or if the included loading
	 * binding has pending bindings of its own.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView16.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 1 is accepted, and it is routed to setViewDelegate; any other id returns
	 * false and changes nothing.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (1 == variableId) {
			setViewDelegate((com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewDelegate(@Nullable com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate ViewDelegate) {
		this.viewDelegate = ViewDelegate;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	/**
	 * LiveData observation in data binding needs a lifecycle owner, and passing it on gives the
	 * included binding the same owner as this one.
	 */
	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView16.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Called when an observed slot changes. The slot id given to updateLiveDataRegistration
	 * selects the handler, which sets that slot's dirty bit: slot n maps to bit 1<<n, so slot 4
	 * (dateTitleLive) sets 0x10. Returning true asks the base class to schedule a rebind.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTextDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onPlaceholderChanged((com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding) object, fieldId);
			case 2 :
				return onBooleanChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 3 :
				return onBoolean2Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				return onString2Changed((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 5 :
				return onStringChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 6 :
				return onBoolean3Changed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	/**
	 * fieldId 0 means the LiveData value itself changed; any other id is ignored and returns
	 * false. The handlers below follow the same pattern for their own bits.
	 */
	private boolean onTextDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * For the included placeholder binding, a whole-object change (fieldId 0) sets bit 0x2.
	 */
	private boolean onPlaceholderChanged(com.galvalin.baodao.databinding.LayoutPlaceholderLoadingBinding Placeholder, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onBooleanChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Boolean, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onBoolean2Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Boolean2, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onString2Changed(androidx.lifecycle.MutableLiveData<java.lang.String> String2, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onStringChanged(androidx.lifecycle.MutableLiveData<java.lang.String> String, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onBoolean3Changed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Boolean3, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Takes and clears the dirty flags under the lock, so a change that arrives during the pass
	 * sets fresh bits for the next pass instead of being lost. Values are then read from the
	 * delegate's view model only for the bits that are set, and views are updated under the same
	 * masks.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate viewDelegate = this.viewDelegate;
		com.galvalin.baodao.ui.personlog.WrittenLogViewModel viewDelegateViewModel = null;
		androidx.recyclerview.widget.LinearLayoutManager viewDelegateViewModelLayoutManager = null;
		com.galvalin.baodao.ui.personlog.GifAdapter viewDelegateViewModelGifAdapter = null;
		com.galvalin.baodao.ui.personlog.PersonLogAdapter viewDelegateViewModelPersonLogAdapter = null;
		androidx.lifecycle.LiveData viewDelegateViewModelContentInput = null;
		java.lang.String viewDelegateViewModelContentInputGetValue = null;
		androidx.lifecycle.LiveData viewDelegateViewModelKeyboardVisibleLive = null;
		boolean viewDelegateViewModelKeyboardVisibleLiveGetValueBoolean = false;
		androidx.lifecycle.LiveData viewDelegateViewModelCommentEnabledLive = null;
		boolean viewDelegateViewModelCommentEnabledLiveGetValueBoolean2 = false;
		androidx.lifecycle.LiveData viewDelegateViewModelDateTitleLive = null;
		java.lang.String viewDelegateViewModelDateTitleLiveGetValue = null;
		androidx.lifecycle.LiveData viewDelegateViewModelUserNameLive = null;
		java.lang.String viewDelegateViewModelUserNameLiveGetValue = null;
		androidx.lifecycle.LiveData viewDelegateViewModelNotSelfLive = null;
		boolean viewDelegateViewModelNotSelfLiveGetValueBoolean3 = false;

		// 0x1fd is every bit except 0x2. Any change other than to the placeholder binding needs
		// the view model, so it is read once here, and it is null whenever the delegate is null.
		if ((dirtyFlags & 0x1fdL) != 0) {

						// read viewDelegate.viewModel
						viewDelegateViewModel = viewDelegate != null ? viewDelegate.getViewModel() : null;

			// 0x180 means a new delegate (0x80) or a full rebind (0x100). The adapters and layout
			// manager are not observed, so they are re-read only in these two cases.
			if ((dirtyFlags & 0x180L) != 0) {

						if(viewDelegateViewModel != null) {
							// read viewDelegate.viewModel.layoutManager
							viewDelegateViewModelLayoutManager = viewDelegateViewModel.getLayoutManager();
							// read viewDelegate.viewModel.gifAdapter
							viewDelegateViewModelGifAdapter = viewDelegateViewModel.getGifAdapter();
							// read viewDelegate.viewModel.personLogAdapter
							viewDelegateViewModelPersonLogAdapter = viewDelegateViewModel.getPersonLogAdapter();
						}
			}


			// 0x181 adds contentInput's own bit. For example, a contentInput change alone sets
			// 0x1; since 0x1 & 0x181 is non-zero this block runs, while the 0x180 block above is
			// skipped.
			if ((dirtyFlags & 0x181L) != 0) {

						// read viewDelegate.viewModel.contentInput
						viewDelegateViewModelContentInput = viewDelegateViewModel != null ? viewDelegateViewModel.getContentInput() : null;
						// Re-registering slot 0 moves observation to the current LiveData. When
						// the value is null, any earlier observer is dropped, so an old view model
						// stops triggering rebinds.
						updateLiveDataRegistration(0, viewDelegateViewModelContentInput);


						// read viewDelegate.viewModel.contentInput.getValue()
						viewDelegateViewModelContentInputGetValue = viewDelegateViewModelContentInput != null ? (java.lang.String) viewDelegateViewModelContentInput.getValue() : null;
			}


			if ((dirtyFlags & 0x184L) != 0) {

						// read viewDelegate.viewModel.keyboardVisibleLive
						viewDelegateViewModelKeyboardVisibleLive = viewDelegateViewModel != null ? viewDelegateViewModel.getKeyboardVisibleLive() : null;
						updateLiveDataRegistration(2, viewDelegateViewModelKeyboardVisibleLive);


						// read safeUnbox(viewDelegate.viewModel.keyboardVisibleLive.getValue())
						viewDelegateViewModelKeyboardVisibleLiveGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelKeyboardVisibleLive != null ? (java.lang.Boolean) viewDelegateViewModelKeyboardVisibleLive.getValue() : null);
			}


			if ((dirtyFlags & 0x188L) != 0) {

						// read viewDelegate.viewModel.commentEnabledLive
						viewDelegateViewModelCommentEnabledLive = viewDelegateViewModel != null ? viewDelegateViewModel.getCommentEnabledLive() : null;
						updateLiveDataRegistration(3, viewDelegateViewModelCommentEnabledLive);


						// read safeUnbox(viewDelegate.viewModel.commentEnabledLive.getValue())
						viewDelegateViewModelCommentEnabledLiveGetValueBoolean2 = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelCommentEnabledLive != null ? (java.lang.Boolean) viewDelegateViewModelCommentEnabledLive.getValue() : null);
			}


			if ((dirtyFlags & 0x190L) != 0) {

						// read viewDelegate.viewModel.dateTitleLive
						viewDelegateViewModelDateTitleLive = viewDelegateViewModel != null ? viewDelegateViewModel.getDateTitleLive() : null;
						updateLiveDataRegistration(4, viewDelegateViewModelDateTitleLive);


						// read viewDelegate.viewModel.dateTitleLive.getValue()
						viewDelegateViewModelDateTitleLiveGetValue = viewDelegateViewModelDateTitleLive != null ? (java.lang.String) viewDelegateViewModelDateTitleLive.getValue() : null;
			}


			if ((dirtyFlags & 0x1a0L) != 0) {

						// read viewDelegate.viewModel.userNameLive
						viewDelegateViewModelUserNameLive = viewDelegateViewModel != null ? viewDelegateViewModel.getUserNameLive() : null;
						updateLiveDataRegistration(5, viewDelegateViewModelUserNameLive);


						// read viewDelegate.viewModel.userNameLive.getValue()
						viewDelegateViewModelUserNameLiveGetValue = viewDelegateViewModelUserNameLive != null ? (java.lang.String) viewDelegateViewModelUserNameLive.getValue() : null;
			}


			if ((dirtyFlags & 0x1c0L) != 0) {

						// read viewDelegate.viewModel.notSelfLive
						viewDelegateViewModelNotSelfLive = viewDelegateViewModel != null ? viewDelegateViewModel.getNotSelfLive() : null;
						updateLiveDataRegistration(6, viewDelegateViewModelNotSelfLive);


						// read safeUnbox(viewDelegate.viewModel.notSelfLive.getValue())
						viewDelegateViewModelNotSelfLiveGetValueBoolean3 = androidx.databinding.ViewDataBinding.safeUnbox(viewDelegateViewModelNotSelfLive != null ? (java.lang.Boolean) viewDelegateViewModelNotSelfLive.getValue() : null);
			}
		}
		// Click listeners and the text watcher are installed only on a full rebind. Because they
		// read viewDelegate when the event happens, a new delegate does not need them installed
		// again.
		if ((dirtyFlags & 0x100L) != 0) {

			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.backButton, this.mCallback1, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.calendarButton, this.mCallback3, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.weekButton, this.mCallback8, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.dateButton, this.mCallback2, null);
			// textChangeListener is the only non-null argument, so text changes notify only the
			// two-way binding.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.listButton, this.mCallback6, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView7, this.mCallback4, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.mboundView8, this.mCallback5, null);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindThrottledClick(this.titleText, this.mCallback7, null);
		}
		if ((dirtyFlags & 0x181L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentInput, viewDelegateViewModelContentInputGetValue);
		}
		if ((dirtyFlags & 0x184L) != 0) {

			// keyboardVisibleLive drives bottomBar and mboundView8 together; mboundView8 also
			// carries click index 5, which calls setMode(0).
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.bottomBar, viewDelegateViewModelKeyboardVisibleLiveGetValueBoolean);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView8, viewDelegateViewModelKeyboardVisibleLiveGetValueBoolean);
		}
		if ((dirtyFlags & 0x188L) != 0) {

			// commentEnabledLive shows or hides logList and calendarContainer together from the
			// same value.
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.logList, viewDelegateViewModelCommentEnabledLiveGetValueBoolean2);
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.calendarContainer, viewDelegateViewModelCommentEnabledLiveGetValueBoolean2);
		}
		if ((dirtyFlags & 0x180L) != 0) {

			// logList gets the view model's layout manager and GifAdapter, while dateList gets
			// PersonLogAdapter. The delegate itself becomes the loading state owner of the
			// included layout.
			com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindLayoutManager(this.logList, viewDelegateViewModelLayoutManager);
			com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.logList, viewDelegateViewModelGifAdapter);
			this.mboundView16.setLoadingStateOwner(viewDelegate);
			com.galvalin.mvvm.binding.adapter.RecyclerViewBindingAdapters.bindAdapter(this.dateList, viewDelegateViewModelPersonLogAdapter);
		}
		if ((dirtyFlags & 0x190L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewDelegateViewModelDateTitleLiveGetValue);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {

			// notSelfLive controls mboundView7, which also calls setMode(1) on click through index
			// 4.
			com.galvalin.mvvm.binding.ViewBindingAdapters.bindVisibility(this.mboundView7, viewDelegateViewModelNotSelfLiveGetValueBoolean3);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, viewDelegateViewModelUserNameLiveGetValue);
		}
		// Runs the included binding's pending work at the end of this pass, so the loading owner
		// set above takes effect now rather than on a later frame.
		executeBindingsOn(mboundView16);
	}
	// callback impls
	@Override
	public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
		// viewDelegate
		com.galvalin.baodao.ui.personlog.WrittenLogViewDelegate viewDelegate = null;
		// viewDelegate != null
		boolean viewDelegateJavaLangObjectNull = false;
		boolean viewDelegateJavaLangObjectNull2 = false;
		boolean viewDelegateJavaLangObjectNull3 = false;
		boolean viewDelegateJavaLangObjectNull4 = false;
		boolean viewDelegateJavaLangObjectNull5 = false;
		boolean viewDelegateJavaLangObjectNull6 = false;
		boolean viewDelegateJavaLangObjectNull7 = false;
		boolean viewDelegateJavaLangObjectNull8 = false;



		// Maps each listener index to a delegate call: 1 backButton showDetailView, 2 dateButton
		// bindSelectHandler, 3 calendarButton showMonthView, 4 mboundView7 setMode(1), 5
		// mboundView8 setMode(0), 6 listButton showListView, 7 titleText close, 8 weekButton
		// showWeekView. The delegate is read when the click happens, a null delegate makes the
		// click do nothing, and an unknown index matches no case.
		switch(sourceId) {
			case 3: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull4 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull4) {


					viewDelegate.showMonthView();
				}
				break;
			}
			case 5: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull2 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull2) {


					viewDelegate.setMode(0);
				}
				break;
			}
			case 7: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull) {


					viewDelegate.close();
				}
				break;
			}
			case 8: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull5 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull5) {


					viewDelegate.showWeekView();
				}
				break;
			}
			case 6: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull3 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull3) {


					viewDelegate.showListView();
				}
				break;
			}
			case 4: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull6 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull6) {


					viewDelegate.setMode(1);
				}
				break;
			}
			case 2: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull8 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull8) {


					viewDelegate.bindSelectHandler();
				}
				break;
			}
			case 1: {
				viewDelegate = this.viewDelegate;
				viewDelegateJavaLangObjectNull7 = (viewDelegate) != (null);
				if (viewDelegateJavaLangObjectNull7) {


					viewDelegate.showDetailView();
				}
				break;
			}
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewDelegate.viewModel.contentInput
        flag 1 (0x2L): mboundView16
        flag 2 (0x4L): viewDelegate.viewModel.keyboardVisibleLive
        flag 3 (0x8L): viewDelegate.viewModel.commentEnabledLive
        flag 4 (0x10L): viewDelegate.viewModel.dateTitleLive
        flag 5 (0x20L): viewDelegate.viewModel.userNameLive
        flag 6 (0x40L): viewDelegate.viewModel.notSelfLive
        flag 7 (0x80L): viewDelegate
        flag 8 (0x100L): full rebind
    flag mapping end*/
}
