/*
 * Handles the server reply to a rename. It clears the loading state first. On status 200 it writes
 * the new name into the selected adapter row, on 105 it asks for a new login, and for anything
 * else it shows the reply's errorMsg in a PromptDialog. It relies on selectedPosition still
 * pointing at the row RenameAction was built for.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.utils.JSONUtils
import com.orhanobut.logger.Logger
import io.reactivex.functions.Consumer

class RenameSuccessConsumer(private val action: RenameAction) : Consumer<String> {
    override fun accept(it: String) {
        Logger.d(it)
        action.viewModel.loadingStatus.postValue(LoadingState.IDLE)
        if (JSONUtils.getInt(it, "status") == 200) {
            // Type 1 rows are cast to DatumFileTypeVOS and all others to File; a row of the other
            // kind at selectedPosition throws ClassCastException.
            if (action.type == 1) {
                val datum =
                    action.viewModel.adapter.data[action.viewModel.selectedPosition] as DatumFileTypeVOS
                // The name is rebuilt the same way RenameAction sent it, e.g. newName " Plan "
                // with suffix ".pdf" gives "Plan.pdf".
                datum.name = action.newName.trim() + action.suffix.element
                action.viewModel.adapter.notifyDataSetChanged()
                action.viewModel.cancelFileMenu()
                // Set to -1 only after the menu is closed, marking that no row is selected any
                // more.
                action.viewModel.selectedPosition = -1
            } else {
                val file: File =
                    action.viewModel.adapter.data[action.viewModel.selectedPosition] as File
                file.fileName = action.newName.trim() + action.suffix.element
                action.viewModel.adapter.notifyDataSetChanged()
                action.viewModel.cancelFileMenu()
                action.viewModel.selectedPosition = -1
            }
        } else if (JSONUtils.getInt(it, "status") == 105) {
            // With status 105 the row is left unchanged and the user is asked to log in again.
            action.viewModel.reLogin()
        } else {
            // Any status other than 200 or 105 shows the server's errorMsg text with a single 确定
            // button, and the row keeps its old name.
            action.viewModel.showDialog(
                PromptDialog.newInstance(
                    JSONUtils.getString(
                        it,
                        "errorMsg"
                    ), "确定"
                ), "err"
            )
        }
    }
}
