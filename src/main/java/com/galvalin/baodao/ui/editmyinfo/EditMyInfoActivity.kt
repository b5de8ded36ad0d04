/*
 * Hosts the edit-my-info screen. It builds the view delegate from a view model, repository, remote
 * data source, navigator and loading model, binds it and the user info to the layout, and styles
 * the status bar. Before opening an image picker it requests camera and storage permissions. It
 * sends the picker's results (request codes 101 and 102) to an avatar upload. An OK result from
 * EditSimpleInfoActivity (request code 103) reloads the user info.
 */
package com.galvalin.baodao.ui.editmyinfo

import android.Manifest
import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditMyInfoBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy

class EditMyInfoActivity :BaseActivity<ActivityEditMyInfoBinding>() {

    override val layoutId: Int = R.layout.activity_edit_my_info

    override val viewDelegate=EditMyInfoViewDelegate(EditMyInfoViewModel(this, EditMyInfoRepository(
        EditMyInfoRemoteDataSource()
    )), EditMyInfoNavigator(this),
        CommonLoadingViewModel(this)
    )


    /**
     * The builder's type picks the screen: an ISCameraConfig opens the camera with code 101, an
     * ISListConfig opens the list with code 102, and any other type does nothing. RxPermissions
     * emits true only when all three permissions are granted; otherwise a prompt asks the user to
     * enable them in settings.
     */
    fun checkPic(imgSel: com.yuyh.library.imgsel.ISNav,builder: Any){
        RxPermissions(this).request(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribeBy(onNext = {
                if (it){
                    when(builder) {
                        is com.yuyh.library.imgsel.config.ISCameraConfig -> imgSel.toCameraActivity(this, builder, 101)
                        is com.yuyh.library.imgsel.config.ISListConfig ->imgSel.toListActivity(this, builder, 102)
                    }

                }else{
                    val promptDialog = PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")
                    promptDialog.showDialog(this.supportFragmentManager , "dialog")
                }
            })
    }


    /**
     * The index travels as the "type" extra, and code 103 makes onActivityResult reload the info
     * when the result is OK.
     */
    fun goActivity(index: Int) {
        startActivityForResult(
            Intent(this, EditSimpleInfoActivity::class.java).putExtra("type", index),103)

    }



    /**
     * The delegate's init has already wired the view model callbacks by the time it is bound here.
     */
    override fun initView() {

        viewDelegate.run {
            binding.setViewDelegate(this)
            binding.setUser(this.viewModel.userInfo)
        }
        // Resets the immersion bar, fits content to the system windows and switches to a dark
        // status bar font.
        ImmersionBar.with(this).run {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK&&data!=null){
            // 102 returns a list of picked paths, 101 a single path
            if(requestCode==102){
                val pathList = data.getStringArrayListExtra("result")
                    // Only the first picked path is uploaded; a missing or empty list throws.
                    viewDelegate.uploadAvatar(pathList!![0])
            }else if (requestCode==101){
                val path = data.getStringExtra("result")
                viewDelegate.uploadAvatar(path!!)
            }
        } else if(resultCode == RESULT_OK&&requestCode==103){
            viewDelegate.fetchInfo()
        }
    }

    /**
     * Rebinds the view model's current userInfo, so a replaced userInfo object appears in the
     * layout.
     */
    fun refresh() {
        binding.setUser(viewDelegate.viewModel.userInfo)
    }

}
