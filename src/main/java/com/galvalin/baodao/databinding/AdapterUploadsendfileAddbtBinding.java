/*
 * Declares the base for the add-button item binding. It holds the AddFileBean the implementation
 * reads, marked bindable so changes to it can be reported as a property.
 */
package com.galvalin.baodao.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galvalin.baodao.ui.uploadfile.instans.AddFileBean;

public abstract class AdapterUploadsendfileAddbtBinding extends ViewDataBinding {
    @Bindable
    protected AddFileBean mAddFile;

    protected AdapterUploadsendfileAddbtBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
