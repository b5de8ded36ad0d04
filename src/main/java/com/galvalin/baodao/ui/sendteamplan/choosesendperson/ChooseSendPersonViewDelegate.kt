/*
 * Connects the view model to the screen: on construction it feeds loading states to the loading UI
 * and gives the view model a session-clearing re-login action and a navigator-backed dialog
 * callback; it also offers selection and close actions.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

//界面表现层，绑定数据变化
class ChooseSendPersonViewDelegate(
    val viewModel: ChooseSendPersonViewModel,
    val navigator: ChooseSendPersonNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        viewModel.loadingState.toStream().doOnNext(Consumer<LoadingState> {
            applyState(it)
        }).bindLifecycle(loadingViewModel).subscribe()

        //设置清除Session动作
        viewModel.reLogin = { CacheManager.AppSession.clear() }
        //设置弹出Dialog回调
        viewModel.setDialogCallback { dialog, tag ->
            navigator.showDialog(dialog, tag)
        }
    }

    override fun retry() {

    }

    //监听选择人员
    fun observeSelection() {
        // The ids and names the view model hands back go straight to the navigator, which sets the
        // result and finishes the screen.
        viewModel.collectSelectedPersons { ids, names ->
            navigator.returnResult(ids, names)
        }
    }

    //关闭界面
    fun closePage() {
        // Finishes without setResult, so the caller sees a cancelled result.
        navigator.close()
    }

}
