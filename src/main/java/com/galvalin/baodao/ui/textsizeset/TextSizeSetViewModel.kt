/*
 * Holds the loading state for the text size screen and a replaceable dialog callback. It registers
 * itself with the given lifecycle, so lifecycle callbacks such as onCreate reach it.
 */
package com.galvalin.baodao.ui.textsizeset

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class TextSizeSetViewModel(
        lifecycleOwner: LifecycleOwner,
        repo: TextSizeSetRepository) : BaseViewModel() {

    /**
     * Null until setDialogListener is called; each call replaces the previous listener.
     */
    private var dialogListener: ((dialog: DialogFragment, tag: String) -> Unit)? = null

    fun setDialogListener(dialogListener: (dialog: DialogFragment, tag: String) -> Unit) {
        this@TextSizeSetViewModel.dialogListener = dialogListener
    }

    val loadingState = MutableLiveData<LoadingState>()

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
}
