/*
 * Hosts the file upload screen. addFile routes each source label to a picker, to a WeChat step or
 * to the user's own files, and asks for camera and storage permissions first for the three device
 * pickers. Each picker starts with its own request code, and onActivityResult maps that code back
 * to the matching extra, filters the returned list and hands what is left to the view delegate.
 * The delegate, its view model and its repository are built once on first access and bound to the
 * layout in initView, and the progress bar is driven only through setProgressInt.
 */
package com.galvalin.baodao.ui.uploadfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.annotation.LayoutRes
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.DocumentdesActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityUploadFileBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.myfilechoose.MyFileChooseActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.mvvm.base.view.BaseActivity
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.activity.ImagePickActivity
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.ImageFile
import com.vincent.filepicker.filter.entity.NormalFile
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_upload_file.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class UploadFileActivity : BaseActivity<ActivityUploadFileBinding>() {

    @LayoutRes
    private val layoutRes = R.layout.activity_upload_file

    /**
     * Built lazily, once per activity; the activity itself is handed to the view model twice, and
     * the delegate is first touched no later than initView binding it.
     */
    override val viewDelegate: UploadFileViewDelegate by lazy {
        UploadFileViewDelegate(
                UploadFileViewModel(this,
                        UploadFileRepository(UploadFileRemoteDataSource()),
                        this),
                UploadFileNavigator(this),
                CommonLoadingViewModel(this)
        )
    }

    /**
     * Picks a source by exact label match; a label that matches none of the five branches does
     * nothing. maxNumber reaches only the folder picker, as its MaxNumber extra.
     */
    fun addFile(type: String, maxNumber: Int) {
        when (type) {
            "从微信提取" -> {
                // Until the showwxjc flag is stored as false, an unset or true flag opens
                // DocumentdesActivity instead of WeChat.
                if (MMKV.defaultMMKV().decodeBool("showwxjc", true)) {
                    startActivity<DocumentdesActivity>()
                } else {
                    // The WeChat API is created with the app id from RetrofitFactory and is used
                    // only to launch the WeChat app, so no result comes back to this activity.
                    val wxapi =
                            WXAPIFactory.createWXAPI(
                                    this,
                                    RetrofitFactory.getWxAppId(), true)
                    wxapi.openWXApp()
                }
            }
            "从手机文件夹选择" -> {
                // The request emits true only when all three permissions are granted, so a single
                // denial takes the prompt branch.
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = { b ->
                            if (b) {
                                // Request code 1024 is matched in onActivityResult, where the
                                // picked files are filtered through FileTypeUtil.
                                startActivityForResult<NormalFilePickActivity>(
                                        1024,
                                        "Suffix" to arrayOf("", "", "", "", "", "", ""),
                                        "MaxNumber" to maxNumber
                                )
                            } else {
                                val promptDialog =
                                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")

                                // On denial the code only shows a prompt dialog under the tag
                                // dialog, and nothing is picked.
                                promptDialog.showDialog(supportFragmentManager, "dialog")
                            }
                        })
            }
            "选择或拍摄照片" -> {

                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = { b ->
                            if (b) {
                                // Image picks come back under request code 256.
                                startActivityForResult<ImagePickActivity
                                        >(256)
                            } else {
                                val promptDialog =
                                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")

                                promptDialog.showDialog(supportFragmentManager, "dialog")
                            }
                        })

            }
            "选择或拍摄视频" -> {
                RxPermissions(this)
                        .request(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribeBy(onNext = { b ->
                            if (b) {
                                // Video picks come back under request code 512.
                                startActivityForResult<VideoPickActivity>(512)
                            } else {
                                val promptDialog =
                                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "")

                                promptDialog.showDialog(supportFragmentManager, "dialog")
                            }
                        })
            }
            "从我的资料选取" -> {
                // No permission is requested here; results come back under 105 as a list of File.
                startActivityForResult<MyFileChooseActivity>(105)
            }
        }
    }

    /**
     * Same hand-off as the 105 result, for callers that already hold File items.
     */
    fun addFiles(files: ArrayList<File>) {
        this.viewDelegate.addFiles(files)
    }

    override val layoutId: Int
        get() = layoutRes

    fun goVip() {
        // No branch in onActivityResult handles 102, so its result goes only to the superclass.
        startActivityForResult<VipActivity>(102)
    }

    override fun initView() {

        // Written on every initView, overwriting whatever value the key type held.
        MMKV.defaultMMKV().encode("type", "uploadfile")


        // Kept only from initView until onDestroy clears it.
        instance = this@UploadFileActivity
        binding.setViewDelegate(viewDelegate)
        // Settings are collected on the bar and applied together by init(); reset first clears any
        // earlier configuration on it.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()


        progress.setOnTouchListener { _, _ -> true } //禁止进度条拖动
    }

    fun setProgressInt(n: Int) {
        // Programmatic updates still work, because the touch listener blocks only user input.
        progress.setProgress(n)
    }

    /**
     * Each branch acts only on RESULT_OK, so cancelled picks and unknown codes change nothing here
     * once super has run.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            105 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // This branch forwards the list unfiltered and logs its size.
                    val arrayListExtra = data!!.getParcelableArrayListExtra<File>("files")
                    Logger.d(arrayListExtra.size.toString())
                    this.viewDelegate.addFiles(arrayListExtra)
                }
            }
            256 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val images = data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    // Zero-byte images are dropped: three picks with one of size 0 forward two,
                    // and if all are empty nothing is forwarded.
                    val ImageFiles = images?.filter {
                        it.size != 0.toLong()
                    } as ArrayList<ImageFile>
                    if (ImageFiles.size != 0) {
                        this.viewDelegate.addImageFiles(ImageFiles)
                    }

                }
            }
            512 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val videos = data?.getParcelableArrayListExtra<BaseFile>("ResultPickVideo")
                    // Videos get no size filter, and any non-empty list is forwarded as it is.
                    if (videos!!.size != 0) {
                        this.viewDelegate.addBaseFiles(videos)
                    }
                }
            }
            1024 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val list = data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                    // Files whose path FileTypeUtil reports as excluded are removed. The remaining
                    // NormalFile list is passed on as BaseFile, and an empty result forwards
                    // nothing.
                    val normalFiles = list?.filterNot {
                        FileTypeUtil.isExcludedFile(it.path)
                    } as ArrayList<BaseFile>
                    if (normalFiles.size != 0) {
                        this.viewDelegate.addBaseFiles(normalFiles)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the companion reference does not outlive the activity.
        instance = null
        super.onDestroy()
    }

    companion object {
        private
        var instance: UploadFileActivity? = null
    }
}
