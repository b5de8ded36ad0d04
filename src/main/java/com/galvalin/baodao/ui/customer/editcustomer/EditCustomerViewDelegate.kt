/*
 * Connects the edit view model to the activity. The init block subscribes to the view model's
 * loading-state and dialog streams. It also fills in the view model's callback properties, so that
 * refresh, customer return, re-login and picture selection reach the activity or the navigator.
 * Click handlers used by the layout hide the keyboard and then start one view-model action.
 * Picture paths and edited customers coming from the activity are passed on to the view model.
 */
package com.galvalin.baodao.ui.customer.editcustomer

import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.loadings.BaseLoadingViewDelegate
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.ext.livedata.toStream
import com.galvalin.mvvm.ext.rx.bindLifecycle

class EditCustomerViewDelegate(
    val viewModel: EditCustomerViewModel,
    val navigator: EditCustomerNavigator,
    loadingViewModel: CommonLoadingViewModel
) : BaseLoadingViewDelegate(loadingViewModel) {

    init {
        //加载圈状态变化
        viewModel.loadingState.toStream().doOnNext {
            applyState(it)
        }.bindLifecycle(loadingViewModel).subscribe()

        // When a re-login is needed, the stored app session is cleared.
        viewModel.reLogin = {
            CacheManager.AppSession.clear()
        }

        // Dialogs published by the view model are shown by the activity; this subscription is tied
        // to the view model's lifecycle.
        viewModel.dialogFragment.toStream().doOnNext {
            navigator.activity.showPop(it)
        }.bindLifecycle(viewModel).subscribe()

        viewModel.refresh = {
            navigator.activity.refreshCus()
        }
        // Sets the changed customer as the activity result; the screen stays open until onFinish.
        viewModel.refreshList = {
            navigator.returnCustomer(it)
        }
        viewModel.checkPic = { imgSelActivity, config ->
            navigator.activity.checkPic(imgSelActivity,config)
        }
    }

    /**
     * 选择具体的类型
     */
    fun selectPosition(type:Int) {
       viewModel.applyTypeStyle(type)
    }

    /**
     * 跳转到编辑页面
     */
    fun goActivity(type: Int){
            navigator.openActivity(type)
    }

    /**
     * Each handler from here on hides the soft keyboard first, then calls a single view-model
     * method.
     */
    fun onSave(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.resetState()
    }

    fun onDelete(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.confirmSave()
    }

    fun onSubmit(){
        KeyboardUtils.hideKeyboard(navigator.activity)
       viewModel.beginLoading()
    }
    /**
     * 返回
     */
    fun onFinish(){
        KeyboardUtils.hideKeyboard(navigator.activity)
    navigator.activity.finish()
    }

    fun onReset(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showBirthdayPicker()
    }

    fun onRefresh(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showRoleDialog()
    }

    fun onLoad(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showPicDialog()
    }

    fun onUpload(){
        KeyboardUtils.hideKeyboard(navigator.activity)
        viewModel.showSexDialog()
    }

    fun setPicPath(path:String) {
        viewModel.uploadImage(path)
    }
    fun setCustomer(customer: Customer){
        viewModel.updateCustomer(customer)
    }
    /**
     * Has an empty body, so a retry request from the loading view does nothing on this screen.
     */
    override fun retry() {
    }

}
