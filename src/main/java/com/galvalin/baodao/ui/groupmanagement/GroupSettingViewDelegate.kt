/*
 * Connects GroupSettingViewModel to the screen: init feeds the model's loading LiveData into
 * applyState and assigns the model's callbacks so they reach the session cache, the router or the
 * activity. The public methods forward user actions to the model or the router.
 */
package com.galvalin.baodao.ui.groupmanagement

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.functions.Consumer

class GroupSettingViewDelegate(val viewModel: GroupSettingViewModel, val navigator: GroupSettingRouter, loadingViewModel: CommonLoadingViewModel) : BaseLoadingViewDelegate(loadingViewModel) {
    init {
        // bindLifecycle ties this subscription to loadingViewModel, so state updates stop along
        // with it.
        viewModel.loading.toStream()
                .doOnNext(Consumer {
                    applyState(it)
                }).bindLifecycle(loadingViewModel)
                .subscribe()
        // On a re-login signal only the cached session is cleared; no navigation happens here.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }
        viewModel.showDialog = { dialog: DialogFragment, tag: String ->
            navigator.showDialog(dialog, tag)
        }
        viewModel.refresh = {
            navigator.returnName(it)
        }
        // The id string from the model becomes the libId in ChoosePersonActivity's config, under
        // request code 101.
        viewModel.invite = {
            navigator.activity.addPerson(it)
        }
    }

    /**
     * This controls rename editing, not loading. The focus change is handed to toggleEditing as a
     * callback, and the activity calls this with false when the keyboard hides.
     */
    fun setLoading(focus: Boolean) {
        viewModel.toggleEditing(focus) {
            navigator.setEditFocus(focus)
        }
    }

    fun bindNoticeEdit() = viewModel.invokeWithDetails { gp, s ->
        navigator.editGroup(gp, s)
    }

    fun goBack() = navigator.finishActivity()

    fun openNotice() {
        navigator.showPersons(viewModel.persons)
    }


    /**
     * The keyboard is hidden before the model renames the group.
     */
    fun release() {
        navigator.hideKeyboard()
        viewModel.renameGroup()
    }

    override fun retry() {

    }
}
