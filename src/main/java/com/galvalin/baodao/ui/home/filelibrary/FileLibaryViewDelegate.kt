package com.galvalin.baodao.ui.home.filelibrary

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.lifecycle.autoLifecycle
import com.galvalin.mvvm.ext.livedata.bind
import io.reactivex.functions.Consumer

/**
 * Connects the view model's streams and callbacks to the navigator. Loading-state rendering is
 * handled by BaseLoadingViewDelegate through applyState.
 */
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
        // This stream's subscription follows loadingViewModel's lifecycle. The line and payment
        // streams follow viewModel's lifecycle instead.
        viewModel.loadingLayout
                .bind()
                .doOnNext(Consumer { applyState(it) })
                .autoLifecycle(loadingViewModel)
                .subscribe()

        // Clearing the cache goes straight to CacheManager and never touches the navigator.
        viewModel.setClearCacheAction { CacheManager.clearCache() }

        viewModel.line
                .bind()
                .doOnNext(Consumer { navigator.setLine(it)})
                .autoLifecycle(viewModel)
                .subscribe()
        // Calls the fragment directly, bypassing the navigator's own methods.
        viewModel.setToPositionAction { navigator.flFragment.scrollTabTo(it) }

        viewModel.setShowDialogAction { dialog, tag -> navigator.showDialog(dialog, tag) }
        viewModel.setLoadingAction { navigator.setLoading(it) }
        viewModel.setReloadFileListAction {navigator.onRefresh()}
        viewModel.setShowFileMenuAction { isExit, isFav ->navigator.updateFavoriteState(isExit,isFav)  }
        viewModel.setGoFileRecordAction{navigator.openSettings()}
        viewModel.setSendSmsAction { sms, phone -> navigator.submitSmsCode(sms,phone)}
        viewModel.setGoSettingAction { libId, userList, isDatum -> navigator.shareLibrary(libId, userList, isDatum) }
        // Finishes load-more first and then hides the keyboard, so both happen on every reset.
        viewModel.setResetNoMoreDataAction {
            navigator.onLoadMore()
            navigator.hideKeyboard()
        }
        viewModel.setHideKeyboardAction { navigator.hideKeyboard() }
        viewModel.setTeamRspList { navigator.showTeamList(it) }
        viewModel.setGoEditCaseTypeAction { navigator.showFileTypes(it) }
        viewModel.setGoAddTypeAction { navigator.reload() }
        viewModel.alipay
                .bind()
                .doOnNext(Consumer { navigator.payByAli(it) })
                .autoLifecycle(viewModel)
                .subscribe()
        viewModel.wxpay
                .bind()
                .doOnNext(Consumer { navigator.payByWx(it) })
                .autoLifecycle(viewModel)
                .subscribe()
        
        viewModel.setPreviewAction { url, type ->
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
        // The navigator is called only when the view model hands back a current id.
        viewModel.invokeWithCurrentId { libId -> navigator.openLibraryDetail(libId) }
    }

    fun openLibrary(id: String) {
        viewModel.markFileReadRequest(id)
    }

    override fun retry() {
        
    }
}
