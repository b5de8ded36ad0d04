/*
 * Links the about view model to its activity. Loading states flow into applyState, and phone text
 * flows into the activity's setPhone. Both streams are bound to the loading view model's
 * lifecycle. The click handlers reach the activity through the navigator to dial the hotline or
 * close the page.
 */
package com.galvalin.baodao.ui.aboutus

import android.text.SpannableStringBuilder
import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class AboutUsViewDelegate(val viewModel: AboutUsViewModel, val navigator: AboutUsNavigator,loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingState.toStream()
            .doOnNext(Consumer<LoadingState> { state ->
                applyState(state)
            })
            .bindLifecycle(loadingViewModel)
            .subscribe()
        // An expired session clears the whole app session.
        viewModel.reLogin = { CacheManager.AppSession.clear() }

        // The view model posts phoneText during its onCreate, and each value it posts is passed to
        // the activity's TextView.
        viewModel.phoneText.toStream().
            doOnNext(Consumer<SpannableStringBuilder> { text ->
                navigator.activity.setPhone(text)
            }).bindLifecycle(loadingViewModel)
            .subscribe()
    }

    fun callCustomerService(){
        // kfPhone is read from the user that is parsed lazily from MMKV, which is the same number
        // shown in the hotline text.
        navigator.activity.callKf(viewModel.user.kfPhone)
    }

    fun closePage(){
        navigator.activity.finish()
    }

    /**
     * This override is empty, so a retry from the loading view has no effect on this page.
     */
    override fun retry() {

    }
}
