/*
 * Handles a failed rename request: any Throwable shows a network-error toast and sets loading back
 * to IDLE, leaving the row and selectedPosition as they were.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import io.reactivex.functions.Consumer

class RenameErrorConsumer(private val action: RenameAction) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        action.viewModel.loadingStatus.postValue(LoadingState.IDLE)
    }
}
