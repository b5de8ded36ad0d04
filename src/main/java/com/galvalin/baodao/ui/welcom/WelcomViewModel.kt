/*
 * Holds the welcome screen state: a loading LiveData, a horizontal LinearLayoutManager and a
 * BannerAdapter that receives five fixed background images. It observes its owner's lifecycle from
 * init, so the images reach the adapter when the owner passes onCreate.
 */
package com.galvalin.baodao.ui.welcom

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.welcom.instans.ImageBean
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class WelcomViewModel(
    owner: LifecycleOwner,
    repo:  WelcomRepository
) : BaseViewModel() {
    /**
     * Kotlin runs this init before the properties below are set, so the owner must not yet be
     * created; otherwise addObserver would dispatch onCreate at once, while bannerAdapter is still
     * null.
     */
    init {
        owner.lifecycle.addObserver(this)
    }
    val loadingState = MutableLiveData<LoadingState>()

    private val images = listOf(ImageBean(R.drawable.ic_bg_h_1 ), ImageBean(R.drawable.ic_bg_h_2),ImageBean(R.drawable.ic_bg_h_3),ImageBean(R.drawable.ic_bg_h_4),ImageBean(R.drawable.ic_bg_h_5))
    val bannerAdapter = BannerAdapter()
    /**
     * Built on Utils.getContext() rather than the owner; only this class can replace it.
     */
    var layoutManager = LinearLayoutManager(Utils.getContext(), RecyclerView.HORIZONTAL, false)
        private set
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        bannerAdapter.setNewData(images)
    }

}
