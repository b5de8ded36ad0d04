package com.galvalin.baodao.ui.team.member

import androidx.fragment.app.DialogFragment
import c.a.c0.f_2
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.ObservableBinder
import com.galvalin.mvvm.ext.rx.LifecycleSubscriber

class TeamMemberViewDelegate(
    val viewModel: TeamMemberViewModel,
    val navigator: MemberNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Forwards the view model's loading state to the loading layout, bound to loadingViewModel's
     * lifecycle. Also assigns the view model's callbacks. refresh is lateinit, so it must be set
     * before the first successful response arrives.
     */
    init {
        LifecycleSubscriber.bindLifecycle(
            ObservableBinder
                .toStream(viewModel.loadingLayout).a(f_2<LoadingState> { loadingState ->
                    applyState(loadingState)
                }),
            loadingViewModel
        ).a()
        viewModel.clearCache = {
            CacheManager.AppSession.clear()
        }
        viewModel.setDialogCallback { dialog: DialogFragment, tag: String ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.refresh = {
            navigator.refreshMember(it)
        }
    }


    override fun retry() {

    }

    /**
     * These actions read memberRps and are valid only after a successful load.
     */
    fun sendSms() {
        navigator.activity.sms(viewModel.memberRps.phone)
    }

    fun callUser() {
        navigator.activity.call(viewModel.memberRps.phone)
    }

    fun goBack() {
        navigator.finishActivity()
    }

    fun openTrajectory() {
        navigator.openTrajectory(viewModel.memberRps.id)
    }

    fun openLog() {
        navigator.openLog(viewModel.memberRps.id)
    }
}
