/*
 * View model for the file preview screen. It exposes a LiveData of loading states. On construction
 * it registers itself as an observer of the given lifecycle owner and attaches that owner, so
 * lifecycle events reach its onCreate override.
 */
package com.galvalin.baodao.ui.filepreview

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class FilePreviewViewModel(
        lifecycleOwner: LifecycleOwner,
        repo: FilePreviewRepository
) : BaseViewModel() {
    val loadings: MutableLiveData<LoadingState> = MutableLiveData()

    fun setDialogCallback(callback: (dialog:DialogFragment, callerTag: String)->Unit){
        // The callback is accepted but not kept.
    }

    init {
        // Without this registration the onCreate override below would not be called by the owner's
        // lifecycle.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
    }
}
