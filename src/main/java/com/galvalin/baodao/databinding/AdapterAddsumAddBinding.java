/*
 * Base binding for an add-sum button row that holds a bindable AddSumBtnBean. The subclass
 * supplies setSum, and getSum returns the last stored bean, or null if none was set.
 */
package com.galvalin.baodao.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.editsum.instans.AddSumBtnBean;

public abstract class AdapterAddsumAddBinding extends ViewDataBinding {
	// variables
	@Bindable
	protected AddSumBtnBean sum;
	protected AdapterAddsumAddBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	//setters
	public abstract void setSum(@Nullable AddSumBtnBean sum);

	@Nullable
	public AddSumBtnBean getSum() {
		return sum;
	}
}
