/*
 * Sends a rename request for the row at the view model's selectedPosition and hands the reply to
 * RenameSuccessConsumer or RenameErrorConsumer, which read this action's fields back. It
 * implements Function0<Unit> so an instance can be passed wherever a () -> Unit callback is
 * expected; invoking it runs execute.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.jvm.internal.Ref

/** 重命名：type 为 1 时重命名文件夹，否则重命名文件 */
class RenameAction(
    val viewModel: MyFileViewModel,
    val type: Int,
    val id: String,
    val newName: String,
    val suffix: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() = execute()

    fun execute() {
        viewModel.loadingStatus.postValue(LoadingState.LOADING)
        val observable = if (type == 1) {
            viewModel.repo.addFolder(id, newName.trim() + suffix.element)
        } else {
            viewModel.repo.updateName(id, newName.trim() + suffix.element)
        }
        // observeOn the main thread lets both consumers edit the adapter and show dialogs
        // directly.
        observable.observeOn(AndroidSchedulers.mainThread()).bindLifecycle(viewModel)
            .subscribe(RenameSuccessConsumer(this), RenameErrorConsumer(this))
    }
}
