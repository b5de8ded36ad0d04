/*
 * Hosts the case-record details screen and builds its view delegate from a view model, repository,
 * navigator and loading model; the navigator calls back into preview and sendForPerson here.
 * Results from the person picker (request 101) and from the send-file or VIP screens (request 102)
 * come back through onActivityResult.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails

import android.app.Activity
import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityFileRecordDetailsBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.sendfile.SendFileActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class FileRecordDetailsActivity : BaseActivity<ActivityFileRecordDetailsBinding>() {
    override val layoutId: Int = R.layout.activity_file_record_details

    override fun initView() {
        binding.viewDelegate = viewDelegate

        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2F)
            .init()
    }

    /**
     * Lazy, so the intent and its "id" extra naming the case are read on first use rather than
     * during construction, when the activity has no intent yet.
     */
    override val viewDelegate: FileRecordDetailsViewDelegate by lazy {
        FileRecordDetailsViewDelegate(
            FileRecordDetailsViewModel(
                this, CaseRepository(RetrofitCaseDataSource()), intent.getStringExtra("id")
            ),
            FileRecordDetailsNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 102 serves both sendFile and the VIP path in sendForPerson; a successful result
        // from either clears the selection through the delegate and reports RESULT_OK to this
        // screen's caller.
        if (102 == requestCode && Activity.RESULT_OK == resultCode) {
            viewDelegate.reloadDetails()
            setResult(Activity.RESULT_OK)
        }

        if (101 != requestCode || Activity.RESULT_OK != resultCode)
            return

        // The picker's result must carry all three extras; a null intent or a missing list throws
        // at the !! assertion.
        val isCheckAll = data?.getBooleanExtra("isCheckAll", false)!!
        val selectIds = data?.getStringArrayListExtra("ids")!!
        val selectNames = data?.getStringArrayListExtra("names")!!

        viewDelegate.viewModel.sendCaseToUsers(isCheckAll, selectIds, selectNames)
    }

    fun preview(url: String, type: String) {
        // "VIDEO" opens the video player, and an empty type opens the photo viewer on a one-image
        // list at position 0. Any other type opens the file preview, unless the url is empty, in
        // which case a prompt dialog is shown instead.
        when (type) {
            "VIDEO" -> startActivity<VideoPreviewActivity>("url" to url)

            "" -> {
                val img = Img(url)
                startActivity<PhotoActivity>("imgs" to arrayListOf(img), "position" to 0, "type" to 3)
            }

            else -> {
                if (url == "")
                    PromptDialog.newInstance(
                        "此格式文件不支持预览", ""
                    ).show(supportFragmentManager, "preview")
                else startActivity<FilePreviewActivity>("url" to url, "type" to type)
            }
        }
    }

    fun sendFile(files: ArrayList<File>) {
        startActivityForResult<SendFileActivity>(102, "files" to files)
    }

    fun sendForPerson() {
        // The cached "user" JSON in default MMKV storage decides the branch: isVip == 1 opens the
        // person picker with an empty id list, and anything else shows a dialog whose VIP callback
        // opens VipActivity under request 102.
        if (GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java).isVip == 1)
            startActivityForResult<ChoosePersonActivity>(101, "ids" to ArrayList<String>(), "config" to Config(1, "", ""))
        else SomePicDialog.newInstance(R.drawable.vip_normal_send)
            .setVipCallback { startActivityForResult<VipActivity>(102) }
            .setDismissCallback { }.show(supportFragmentManager, "vip")
    }
}
