/*
 * Shows the title of an AddPlanBtnBean in a single TitleTextView. setPlan stores the bean, sets
 * bit 0x1 and requests a rebind, and executeBindings copies plan.getTitle() when bit 0x1 or the
 * full-rebind bit 0x2 is set. The bean is not observed, so title edits show only after setPlan or
 * invalidateAll runs again.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdapterAddplanAddBindingImpl extends AdapterAddplanAddBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	static
	{
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	private final android.widget.FrameLayout mboundView0;
	@NonNull
	private final com.galvalin.baodao.customview.TitleTextView mboundView1;

	public AdapterAddplanAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// There are no include or id tables: both views are found by their binding tags in two
		// slots, the root at 0 and the title at 1.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private AdapterAddplanAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		this.mboundView0 = (android.widget.FrameLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (com.galvalin.baodao.customview.TitleTextView) bindings[1];
		this.mboundView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Variable id 3 maps to the plan here; any other id returns false.
		if (3 == variableId) {
			setPlan((com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPlan(@Nullable com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean Plan) {
		this.plan = Plan;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): plan
        flag 1 (0x2L): full rebind
    flag mapping end*/
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Flags are read and zeroed together under the lock, so a setPlan that arrives during the
		// pass sets bits for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String planTitle = null;
		com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean plan = this.plan;

		// A null plan leaves planTitle null, so the title text is cleared rather than kept.
		if ((dirtyFlags & 0x3L) != 0) {
				if (plan != null) {
					// read plan.title
					planTitle = plan.getTitle();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, planTitle);
		}
	}
}
