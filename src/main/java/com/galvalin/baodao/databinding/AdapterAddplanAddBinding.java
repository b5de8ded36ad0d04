/*
 * Base binding for an add-plan button row that holds a bindable AddPlanBtnBean. The subclass
 * supplies setPlan, and getPlan returns whatever was last stored, which may be null.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.editplan.instans.AddPlanBtnBean;

public abstract class AdapterAddplanAddBinding extends ViewDataBinding {
	// variables
	@Bindable
	protected AddPlanBtnBean plan;
	protected AdapterAddplanAddBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	//setters
	public abstract void setPlan(@Nullable AddPlanBtnBean plan);

	@Nullable
	public AddPlanBtnBean getPlan() {
		return plan;
	}
}
