/*
 * Hosts the send-file screen: it builds the view delegate with its view model, repository and
 * navigator, binds it to the layout, and starts whatever pickers and choosers the delegate asks
 * for. Each picker is launched with its own request code, and onActivityResult maps that code back
 * to the matching delegate method, so the code used at launch and the branch that reads it must
 * stay in step. Camera and storage permissions are requested before the photo, video and folder
 * pickers open. The progress bar only displays progress and swallows every touch.
 */
package com.galvalin.baodao.ui.sendfile

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.DocumentdesActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivitySendFileBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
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
import org.jetbrains.anko.internals.AnkoInternals

class SendFileActivity : BaseActivity<ActivitySendFileBinding>() {
    override val layoutId: Int = R.layout.activity_send_file
    /**
     * Created lazily on first access, so the view model, repository, navigator and loading model
     * are built once the activity exists and are then reused; the view model and navigator both
     * receive this activity.
     */
    override val viewDelegate: SendFileViewDelegate by lazy { SendFileViewDelegate(SendFileViewModel(this, SendFileRepository(
        SendFileRepositoryImpl()
    ),this),
        SendFileNavigator(this), CommonLoadingViewModel(this)) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed pickers return here without touching the delegate, so each branch
        // below runs only for a result the picker marked as OK.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // Person chooser result: an all-selected flag plus parallel id and name lists, passed
            // on together as the recipients.
            101 -> {
                val checkAll = data!!.getBooleanExtra("isCheckAll", false)
                val ids = data.getStringArrayListExtra("ids")!!
                val names = data!!.getStringArrayListExtra("names")!!
                viewDelegate.sendFiles(checkAll, ids, names)
            }
            105 -> {
                // Files picked from the user's own library arrive as parcelable File objects and
                // are added as one batch.
                val fileList = data!!.getParcelableArrayListExtra<File>("files")!!
                Logger.d(fileList.size.toString())
                viewDelegate.addFiles(fileList)
            }
            256 -> {
                // Zero-byte images are dropped; if every picked image was empty, nothing is added.
                val list = data?.getParcelableArrayListExtra<ImageFile>("ResultPickImage")?.filter {
                    it.size != 0L
                } as ArrayList<ImageFile>
                if (list.isNotEmpty()) {
                    viewDelegate.addImages(list)
                }
            }
            512 -> {
                // Picked videos go through the same delegate path as folder picks, as BaseFile
                // entries.
                val baseFiles = data?.getParcelableArrayListExtra<BaseFile>("ResultPickVideo")!!
                if (baseFiles.isNotEmpty()) {
                    viewDelegate.addBaseFiles(baseFiles)
                }
            }
            1024 -> {
                // Files whose path FileTypeUtil marks as excluded are filtered out first; for
                // example, three picks with one excluded add two files.
                val tempFiles =
                    data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")?.filter {
                        !FileTypeUtil.isExcludedFile(
                            it.path
                        )
                    } as ArrayList<BaseFile>
                if (tempFiles.isNotEmpty()) {
                    viewDelegate.addBaseFiles(tempFiles)
                }
            }
        }
    }

    override fun initView() {
        // Stores "sendact" under the key "type" in the default MMKV store, which persists
        // app-wide.
        MMKV.defaultMMKV().encode("type","sendact"
        )
        // The companion reference is set here and cleared again in onDestroy.
        _instance = this
        binding.delegate = viewDelegate
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()

        // The seek bar only shows progress; this listener keeps the user from dragging it.
        findViewById<SeekBar>(R.id.progress).setOnTouchListener(ConsumeTouchListener)
    }


    /**
     * A single stateless object, so one instance can serve as the listener wherever it is
     * attached.
     */
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // consume touch event, user can not interact it.
            return true
        }
    }


    fun addFiles(files: ArrayList<File>) {
        viewDelegate.addFiles(files)
    }

    fun choosePerson(toUserIds: ArrayList<String>) {
        // Opens the person chooser with request code 101, an empty preselected id list and a
        // Config; its result is read in the 101 branch of onActivityResult.
        AnkoInternals.internalStartActivityForResult(this, ChoosePersonActivity::class.java, 101, arrayOf("ids" to ArrayList<String>(), "config" to Config(1, "", "")))
    }

    fun goVip() {
        // Opens the VIP screen with request code 102.
        AnkoInternals.internalStartActivityForResult(this, VipActivity::class.java, 102, arrayOf())
    }

    fun addFile(type: String, maxnumber: Int) {
        // Dispatches on the option label the user picked; a label that matches no branch does
        // nothing.
        when (type) {
            "选择或拍摄照片" -> {
                // Requesting several permissions at once emits a single true only when all are
                // granted; otherwise a prompt tells the user to enable them in settings.
                RxPermissions(this).request(
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ).subscribeBy(
                    onNext = { grandted ->
                        if (grandted) {
                           AnkoInternals.internalStartActivityForResult(this,ImagePickActivity::class.java,256, arrayOf())
                        }else{
                            PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                        }
                    })
            }

            "选择或拍摄视频" -> {
                    RxPermissions(this).request(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ).subscribeBy(
                        onNext = { grandted ->
                            if (grandted) {
                                AnkoInternals.internalStartActivityForResult(this,VideoPickActivity::class.java,512, arrayOf())
                            }else{
                                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                            }
                        })
            }

            "从微信提取" -> {
                    // The "showwxjc" flag defaults to true, so until it is stored as false the
                    // DocumentdesActivity screen opens instead of WeChat.
                    val mmkv=  MMKV.defaultMMKV().decodeBool(
                        "showwxjc"
                        ,true)
                    if (mmkv){
                        AnkoInternals.internalStartActivity(this,DocumentdesActivity::class.java, arrayOf()
                                )
                    }else{
                        // Opens the WeChat app, using the app id supplied by RetrofitFactory.
                        WXAPIFactory.createWXAPI(this, RetrofitFactory.getWxAppId(), true)
                            .apply { openWXApp() }
                    }
            }
            "从手机文件夹选择" -> {

                    RxPermissions(this).request(
                        "android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ).subscribeBy(
                        onNext = { grandted ->
                            if (grandted) {
                                val path_array = arrayOf("",
                                    "", "", "", "",
                                    "", "")
                                // Request code 1024 sends the result to the filtering branch of
                                // onActivityResult, and "MaxNumber" passes the caller's selection
                                // limit to the picker.
                                AnkoInternals.internalStartActivityForResult(this,
                                    NormalFilePickActivity::class.java, 1024,
                                    arrayOf(
                                        "Suffix" to path_array,
                                        "MaxNumber" to maxnumber
                                    )
                                )
                            }else{
                                PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                            }
                        })

            }
            "从我的资料选取" -> {
                // Request code 105 returns File objects from the user's own library.
                AnkoInternals.internalStartActivityForResult(this, MyFileChooseActivity::class.java, 105, arrayOf())
            }
        }
    }


    fun setProgressInt(value: Int) {
        // Sets the display-only bar's position directly to the value given.
        findViewById<SeekBar>(R.id.progress).progress = value
    }

    override fun onDestroy() {
        // Cleared before the superclass teardown so the static field stops holding the destroyed
        // activity.
        _instance = null
        super.onDestroy()
    }

    companion object {
        private var _instance: SendFileActivity? = null
    }
}
