/*
 * Sits between the layout and the edit-my-info view model. Its public methods forward clicks to
 * the view model or the navigator, and its init wires the view model's callbacks and loading
 * state. Loading states are streamed into applyState. Dialogs, image-picker requests and refreshes
 * after a result all go through the navigator, and reLogin clears the app session cache.
 */
package com.galvalin.baodao.ui.editmyinfo

import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditMyInfoViewDelegate (val viewModel: EditMyInfoViewModel,val navigator: EditMyInfoNavigator,
                              loadingViewModel: CommonLoadingViewModel):BaseLoadingViewDelegate(loadingViewModel) {
    /**
     * Empty, so a retry from the loading view has no effect.
     */
    override fun retry() {
    }

    fun navigateTo(
        target: Int
    ) {
        navigator.navigateTo(target)
    }

    fun finishActivity(){
        navigator.activity.finish()
    }

    fun fetchInfo(){
        viewModel.reloadUserInfo()
    }

    /**
     * Opens the picture dialog rather than saving; likewise submitInfo and cancelEdit open the
     * birth and gender dialogs.
     */
    fun saveInfo(){

        viewModel.showPicDialog()

    }

    fun submitInfo(){
        viewModel.showBirthDialog()
    }

    fun cancelEdit(){
        viewModel.showGenderDialog()
    }

    fun uploadAvatar(path:String){
        viewModel.uploadHeadImg(path)
    }




    init {
        // bindLifecycle ties this subscription to loadingViewModel's lifecycle.
        viewModel.loadingState
            .toStream()
            .doOnNext{state ->   applyState(state) }
            .bindLifecycle(loadingViewModel)
            .subscribe()

        viewModel.reLogin=ClearCacheAction

        viewModel.showDialog=object : (DialogFragment, String) -> Unit{
            override fun invoke(dialog: DialogFragment, tag: String) {
                navigator.showDialog(dialog,tag)
            }
        }

        viewModel.checkPic=object : (com.yuyh.library.imgsel.ISNav, Any) -> Unit{
            override fun invoke(sel: com.yuyh.library.imgsel.ISNav, config: Any) {
                navigator.checkPic(sel,config)
            }
        }

        viewModel.refresh=object : ()->Unit{
            override fun invoke() {
                navigatorAction()
            }

            private fun navigatorAction() {
                navigator.refreshAfterResult()
            }
        }


    }
}
