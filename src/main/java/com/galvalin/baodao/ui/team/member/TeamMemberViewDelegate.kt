/*
 * Connects the member view model to the screen. Its init block forwards loading states to
 * applyState, and it plugs the view model's reLogin, dialog and refresh callbacks into session
 * clearing and the navigator. Its button handlers read the loaded member's phone or id and pass
 * them to the navigator or its activity.
 */
package com.galvalin.baodao.ui.team.member

import androidx.fragment.app.DialogFragment
import io.reactivex.functions.Consumer
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class TeamMemberViewDelegate(
    val viewModel: TeamMemberViewModel,
    val navigator: MemberNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        viewModel.loadingLayout
                .toStream().doOnNext(Consumer<LoadingState> { loadingState ->
                    applyState(loadingState)
                })
            .bindLifecycle(loadingViewModel)
        .subscribe()
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.setDialogCallback { dialog: DialogFragment, tag: String ->
            navigator.showDialog(dialog, tag)
        }
        // Must be assigned before the load response arrives, because the view model calls this
        // lateinit callback on success.
        viewModel.refresh = {
            navigator.refreshMember(it)
        }
    }


    override fun retry() {

    }

    /**
     * Reads the lateinit memberRps, so these handlers work only after a successful load.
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
