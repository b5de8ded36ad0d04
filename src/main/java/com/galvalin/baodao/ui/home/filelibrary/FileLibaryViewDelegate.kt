/*
 * Connects FileLibaryViewModel to the navigator and the shared loading view. The init block
 * subscribes to the view model's LiveData streams and fills its callback properties with lambdas
 * that call the navigator. The public methods pass UI events back into the view model. The
 * loading-layout subscription is bound to loadingViewModel's lifecycle and the other streams to
 * the view model's, so each subscription ends with its owner.
 */
package com.galvalin.baodao.ui.home.filelibrary

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class FileLibaryViewDelegate(
        private val viewModel: FileLibaryViewModel,
        private val navigator: FileLibaryNavigator,
        loadingViewModel: CommonLoadingViewModel
) :BaseLoadingViewDelegate(loadingViewModel){
    fun goBack(){
        navigator.goBack()
    }

    fun refreshData() {
       viewModel.clearSelection()
    }

    init {
        viewModel.loadingLayout
                .toStream()
                .doOnNext(Consumer { applyState(it) })
                .bindLifecycle(loadingViewModel)
                .subscribe()

        viewModel.reLogin = { CacheManager.AppSession.clear() }

        viewModel.line
                .toStream()
                .doOnNext(Consumer { navigator.setLine(it)})
                .bindLifecycle(viewModel)
                .subscribe()
        // Scrolling reaches the fragment directly through navigator.flFragment instead of through
        // a navigator method.
        viewModel.toPositionAction = { navigator.flFragment.scrollTabTo(it) }

        viewModel.showDialogAction = { dialog, tag -> navigator.showDialog(dialog, tag) }
        viewModel.loadingAction = { navigator.setLoading(it) }
        viewModel.reloadFileListAction = {navigator.onRefresh()}
        viewModel.showFileMenuAction = { isExit, isFav ->navigator.updateFavoriteState(isExit,isFav)  }
        viewModel.goFileRecordAction = {navigator.openSettings()}
        viewModel.sendSmsAction = { sms, phone -> navigator.submitSmsCode(sms,phone)}
        viewModel.goSettingAction = { libId, userList, isDatum -> navigator.shareLibrary(libId, userList, isDatum) }
        // On each reset, load-more is finished first and then the keyboard is hidden.
        viewModel.resetNoMoreDataAction = {
            navigator.onLoadMore()
            navigator.hideKeyboard()
        }
        viewModel.hideKeyboardAction = { navigator.hideKeyboard() }
        // teamRspList holds a callback that takes the team list, which the navigator hands to the
        // fragment's openEditDatum.
        viewModel.teamRspList = { navigator.showTeamList(it) }
        viewModel.goEditCaseTypeAction = { navigator.showFileTypes(it) }
        viewModel.goAddTypeAction = { navigator.reload() }
        // Every value emitted on alipay or wxpay starts the matching payment through the fragment.
        // These subscriptions stop when the view model's lifecycle ends.
        viewModel.alipay
                .toStream()
                .doOnNext(Consumer { navigator.payByAli(it) })
                .bindLifecycle(viewModel)
                .subscribe()
        viewModel.wxpay
                .toStream()
                .doOnNext(Consumer { navigator.payByWx(it) })
                .bindLifecycle(viewModel)
                .subscribe()
        
        viewModel.previewAction = { url, type ->
            navigator.openFile(url,type)
        }
    }

    fun getViewModel() = viewModel

    fun reloadFileList(){
        viewModel.alignLineToFirstTab()
    }

    fun reloadTeamList(){
        viewModel.init()
    }

    fun bindLibraryClick(){
        // The navigator opens the library detail with whatever id invokeWithCurrentId passes into
        // the lambda.
        viewModel.invokeWithCurrentId { libId -> navigator.openLibraryDetail(libId) }
    }

    fun openLibrary(id: String) {
        viewModel.markFileReadRequest(id)
    }

    fun selectLibrary(id: String) {
        viewModel.init(id)
    }

    override fun retry() {
        
    }
}
