/*
 * Connects VipViewModel outputs to VipActivity actions for the VIP screen. The init block turns
 * each LiveData into an Rx stream, forwards every value to the activity or loading UI, and
 * subscribes through bindLifecycle so each subscription follows a lifecycle owner. It also assigns
 * the view model's reLogin and call lambdas, so they work only after this delegate is constructed.
 */
package com.galvalin.baodao.ui.vip

import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class VipViewDelegate(val viewModel: VipViewModel, val navigator: VipNavigator, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        // Loading state feeds the inherited applyState; this stream binds to loadingViewModel,
        // while the event streams below bind to viewModel.
        viewModel.loadingState
                .toStream()
                .doOnNext(Consumer {
                    applyState(it)
                })
                .apply {
                    bindLifecycle(loadingViewModel).subscribe()
                }
        // Only clears the cached AppSession; nothing else happens on reLogin here.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        //客服热线点击事件
        viewModel.call = {
            navigator.activity.callKf(it)
        }
        //查看信息事件
        viewModel.privilegeEvent
                .toStream()
                .doOnNext(Consumer {
                    navigator.activity.showInfo(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }

        // Button state opens the pay dialog; the payUrl and wxPay events then hand payment data to
        // payByAli and payByWx.
        viewModel.buttonStateEvent
                .toStream()
                .doOnNext(Consumer {
                    navigator.activity.showPayDialog(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
        viewModel.payUrlEvent
                .toStream()
                .doOnNext(Consumer {
                    navigator.activity.payByAli(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
        viewModel.wxPayEvent
                .toStream()
                .doOnNext(Consumer {
                    navigator.activity.payByWx(it)
                })
                .apply {
                    bindLifecycle(viewModel).subscribe()
                }
    }


    override fun retry() {

    }

    fun finishActivity() {
        navigator.activity.finish()
    }
}
