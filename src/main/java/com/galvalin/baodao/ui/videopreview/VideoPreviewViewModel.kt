/*
 * Holds the preview screen's LoadingState for the view delegate, and registers itself with the
 * given lifecycle owner when constructed.
 */
package com.galvalin.baodao.ui.videopreview

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class VideoPreviewViewModel(lifecycleOwner: LifecycleOwner, repo: VideoPreviewRepo) :
    BaseViewModel() {
    private val loadingState = MutableLiveData<LoadingState>()
    /**
     * Returns the MutableLiveData itself, so callers can both observe it and set states.
     */
    fun getLoadingState() = loadingState
    init {
        // Added as an observer here, so lifecycle callbacks such as onCreate reach this instance.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
    }

    fun setDialogCallback(callback:(@ParameterName(name="dialog")
                                    DialogFragment, @ParameterName(name="tag")String)->Unit){

    }


}
