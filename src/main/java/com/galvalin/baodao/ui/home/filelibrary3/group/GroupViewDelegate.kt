package com.galvalin.baodao.ui.home.filelibrary3.group

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

/**
 * Connects a GroupViewModel to its navigator and forwards the model's loading state to the shared
 * loading view.
 */
class GroupViewDelegate constructor(viewModel : GroupViewModel,
                                    private val navigator: GroupNavigator, loadingViewModel: CommonLoadingViewModel):
    BaseLoadingViewDelegate(loadingViewModel){

    val viewModel: GroupViewModel
    fun exit() {

        navigator.fragment.addTeamDatum()
    }
    override fun retry() {
    }
    /**
     * All callbacks must be assigned here, before any click or response arrives, because goDetails
     * and showDialog are lateinit.
     */
    init {
        this.viewModel = viewModel
            // The subscription is bound to loadingViewModel's lifecycle.
            viewModel.loadingState.toStream().doOnNext(Consumer { loadingState -> applyState(loadingState) })
                .bindLifecycle(loadingViewModel)
                .subscribe()
        viewModel.reLogin = ResetAction
        viewModel.showDialog = {dialog: DialogFragment, tag: String -> navigator.showDialog(dialog,tag)  }
        viewModel.goDetails = { group : GroupRsp ->  navigator.openDetails(group)}
    }
}
