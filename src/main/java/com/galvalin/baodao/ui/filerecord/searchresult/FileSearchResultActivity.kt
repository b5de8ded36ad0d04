/*
 * Hosts the file search results screen and binds a view delegate to the layout. The delegate is
 * built from the search term and send type passed in the intent. The activity supplies the screen
 * actions reached through the navigator: previewing a file by type, ending load-more and starting
 * a send. A send checks the stored user's VIP flag and either opens a person picker (request 101)
 * or offers a VIP page (request 102). Both results return through onActivityResult, where a picker
 * result transfers the chosen files and a VIP result clears the selection and marks this screen's
 * own result OK.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import android.app.Activity
import android.content.Intent
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityFileSearchResultBinding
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
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_file_search_result.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class FileSearchResultActivity : BaseActivity<ActivityFileSearchResultBinding>() {

    override val layoutId = R.layout.activity_file_search_result

    /**
     * Built lazily on first use, so the intent extras are read then. "sendType" falls back to 1
     * when the extra is absent.
     */
    override val viewDelegate by lazy {
        FileSearchResultViewDelegate(
            FileSearchResultViewModel(
                this,
                SearchFileRepository(SearchCaseRemoteDataSource()),
                intent.getStringExtra("key"),intent.getIntExtra("sendType",1)
            ),
            SearchResultNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        val bar = ImmersionBar.with(this)
        bar.reset()
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()
    }

    /**
     * Stops the refresh layout's load-more indicator.
     */
    fun loadMoreFinish() {
        refreshLayout.finishLoadMore()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the VIP page returns OK, the current selection is cleared through the delegate, and
        // RESULT_OK is passed on to whichever screen opened this one.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            viewDelegate.refresh()
            setResult(Activity.RESULT_OK)
        }
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The picker must return data with "ids" and "names" lists, because the !! unwraps
            // throw if either is absent. A missing isCheckAll reads as false.
            val checkAll = data!!.getBooleanExtra("isCheckAll", false)
            val ids = data!!.getStringArrayListExtra("ids")
            val names = data!!.getStringArrayListExtra("names")
            viewDelegate.viewModel.transferFiles(checkAll, ids!!, names!!)
        }
    }

    /**
     * An empty type is treated as a single image and opened in the photo viewer at position 0. Any
     * other type besides "VIDEO" goes to the generic file preview.
     */
    fun preview(url: String, type: String) {
        when (type) {
            "VIDEO" -> {
                startActivity<VideoPreviewActivity>("url" to url)
            }
            "" -> {
                startActivity<PhotoActivity>(
                    "imgs" to arrayOf(
                        Img(
                            url
                        )
                    ).toList(), "position" to 0, "type" to 3
                )
            }
            else -> {
                // An empty url with a non-video, non-empty type cannot be previewed, so a prompt
                // dialog is shown instead.
                if (url == "") {
                    PromptDialog.newInstance("此格式文件不支持预览", "")
                        .show(this.supportFragmentManager, "preview")
                } else {
                    this.startActivity<FilePreviewActivity>("url" to url, "type" to type)
                }
            }
        }
    }

    fun sendFile(files: ArrayList<File>) {
        // Reads the logged-in user, stored as JSON under "user" in the default MMKV store. Only
        // isVip == 1 unlocks the person picker.
        val userRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        if(userRsp.isVip == 1){
            // The picker starts with an empty list of preselected ids.
            startActivityForResult<ChoosePersonActivity>(101, "ids" to ArrayList<String>(), "config" to Config(1, "", ""))
        }else {
            SomePicDialog.newInstance(R.drawable.sg)
                .setVipCallback {
                    startActivityForResult<VipActivity>(102)
                }.setDismissCallback {

                }.show(this@FileSearchResultActivity.supportFragmentManager, "vip")
        }
    }

}
