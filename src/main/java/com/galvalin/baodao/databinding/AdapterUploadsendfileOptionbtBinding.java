/*
 * Declares the base for an option-button item binding. It holds the bindable
 * ChoosePersonOrTypeBean that the implementation reads the title and content from.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.uploadfile.instans.ChoosePersonOrTypeBean;

public abstract class AdapterUploadsendfileOptionbtBinding extends ViewDataBinding {
    @Bindable
    protected ChoosePersonOrTypeBean mChoosePersonOrType;

    protected AdapterUploadsendfileOptionbtBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
