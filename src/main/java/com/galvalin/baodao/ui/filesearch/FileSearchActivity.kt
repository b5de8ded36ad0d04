/*
 * Hosts a file search screen whose work goes to a FileSearchViewDelegate, built lazily from the
 * launching intent's "dq" query object and "groupId" extras. Typing only toggles the clear button,
 * while the keyboard's search action writes the trimmed text into the view model's query and
 * reloads the list. The screen also starts picker and VIP screens for results, animates the search
 * field open and closed, runs a rename overlay and routes file previews by type. The view model
 * calls back into the public methods here to finish refresh and load-more states.
 */
package com.galvalin.baodao.ui.filesearch

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.barlibrary.ImmersionBar
import com.jakewharton.rxbinding2.widget.textChanges
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityFileSearchBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.choosegroup.ChooseGroupActivity
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.videopreview.VideoPreviewActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV

import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_file_search.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import java.util.concurrent.TimeUnit

class FileSearchActivity : BaseActivity<ActivityFileSearchBinding>() {

    /**
     * Created on first read of viewDelegate, which reads intent extras, so it must not be touched
     * before the intent is attached; initView's binding assignment is the first read here.
     */
    private val viewDelegateLazy: Lazy<FileSearchViewDelegate> = lazy(ViewDelegateFactory())
    override val layoutId: Int get() = R.layout.activity_file_search

    /**
     * Any nonzero value opens the VIP screen for request code 107; zero does nothing.
     */
    fun goVipOrClose(it: Int) {
        if (it != 0) {
            startActivityForResult<VipActivity>(107)
        }
    }


    override fun initView() {
        // Reading viewDelegate here builds the delegate, view model and repository chain through
        // ViewDelegateFactory.
        binding.viewDelegate = viewDelegate


        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init()


        // Only drives the clear button; the query itself is sent only on the keyboard's search
        // action below.
        etSearch
                .textChanges()
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe {
                    // Whitespace-only text counts as empty, so "  " hides the clear button.
                    if (it.trim() != "") {
                        clear.visibility = View.VISIBLE
                    } else {
                        clear.visibility = View.GONE
                    }

                }

        clear.click { clearText(it) }
        btSearch.click { showSearch(it) }
        cancelSearch.click { hideSearch(it) }


        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                Logger.d(etSearch.text.trim().toString())
                KeyboardUtils.hideKeyboard(this)
                // The trimmed text replaces fileName on the shared query object before the reload,
                // so a later refresh or load-more reuses the same name.
                viewDelegate.viewModel.datumQueryDTO.fileName = etSearch.text.trim().toString()
                viewDelegate.viewModel.reloadList()
            }
            // Returning false leaves the editor action unconsumed, so the IME's default handling
            // still runs.
            false
        }

        clSend.click { hideSend(it) }
        btRename.click { showRename(it) }

    }

    /**
     * True ends a load-more normally; false marks the list as having no more data until
     * resetNoMoreData is called.
     */
    fun loadMoreFinish(b: Boolean) {

        if (b)
            refreshLayout.finishLoadMore()
        else
            refreshLayout.finishLoadMoreWithNoMoreData()
    }

    fun resetNoMoreData() {
        refreshLayout.resetNoMoreData()
    }

    fun refreshFinish() {
        refreshLayout.finishRefresh()
    }

    fun sendForPerson() {
        // Opens the person picker with an empty preselection; its result comes back under request
        // code 101.
        startActivityForResult<ChoosePersonActivity>(101, "ids" to ArrayList<String>(), "config" to Config(1, "", ""))
    }

    fun sendForGroup() {
        startActivityForResult<ChooseGroupActivity>(102, "id" to viewDelegate.viewModel.groupId)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Android calls onActivityResult before onResume, so sharing runs before onResume
            // clears the checked files; a missing "ids" or "names" list throws a
            // NullPointerException through the !! operators.
            viewDelegate.viewModel.shareToUsers(data?.getBooleanExtra("isCheckAll", false)!!,
                    data?.getStringArrayListExtra("ids")!!,
                    data?.getStringArrayListExtra("names")!!)
        }
        if (requestCode == 102&&resultCode==Activity.RESULT_OK){
            viewDelegate.viewModel.transferToTeam(data?.getParcelableArrayListExtra("list")!!)
        }
        // Runs for any result code, reloading the user saved as JSON under the "user" key in MMKV,
        // so the view model sees any VIP change after the VIP screen closes.
        if (requestCode == 107) {
            viewDelegate.viewModel.setUser(
                    GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java))
        }

    }


    /**
     * Every return to this screen, including from the pickers, turns selection mode and the VIP
     * gate off and clears the checked files.
     */
    override fun onResume() {
        super.onResume()
        viewDelegate.viewModel.selectionState.postValue(false)
        viewDelegate.viewModel.vipGate.postValue(false)
        viewDelegate.viewModel.clearChecked()
    }

    fun preview(it: File) {
        // An empty fileType opens the image viewer with a one-item list at position 0, and "VIDEO"
        // opens the video player; both return before the preview-URL check.
        when (it.fileType) {
            "" -> {
                startActivity<PhotoActivity>("imgs" to arrayListOf(Img(it.fileUrl)), "position" to 0, "type" to 3)
                return
            }
            "VIDEO" -> {
                startActivity<VideoPreviewActivity>("url" to it.fileUrl)
                return
            }
        }

        // Any other type needs a preview URL; with an empty one a prompt dialog is shown and
        // nothing is opened.
        if (it.filePreviewUrl == "") {
            PromptDialog.newInstance("此格式文件不支持预览", "")
                    .show(supportFragmentManager, "preview")

            return
        }

        startActivity<FilePreviewActivity>("url" to it.filePreviewUrl, "type" to it.fileType)

    }

    /**
     * Used as the Lazy initializer, so invoke runs at most once per activity instance.
     */
    private inner class ViewDelegateFactory : () -> FileSearchViewDelegate {
        override fun invoke(): FileSearchViewDelegate = FileSearchViewDelegate(
                viewModel = FileSearchViewModel(
                        lifecycleOwner = this@FileSearchActivity,
                        repo = FileSearchRepository(
                                dataSource = FileSearchRemoteDataSource()
                        ),
                        datumQueryDTO = intent.getParcelableExtra("dq"),
                        groupId = intent.getStringExtra("groupId")
                ),
                navigator = FileSearchNavigator(
                        activity = this@FileSearchActivity
                ),
                loadingViewModel = CommonLoadingViewModel(this@FileSearchActivity)
        )
    }

    override val viewDelegate: FileSearchViewDelegate
        get() = viewDelegateLazy.value

    private val hideRename = { _: ConstraintLayout ->
        flRename.visibility=View.GONE
    }

    private val  hideSend={_:ConstraintLayout->
        clSend.visibility=View.GONE
    }

    /**
     * Clears and focuses the name field and shows the keyboard; tapping the overlay, OK or Cancel
     * hides it again, and the listeners are set again on each opening.
     */
    private val showRename = { _: FrameLayout ->
        flRename.visibility = View.VISIBLE
        etNewName.hint = "请输入文件名称"
        etNewName.setText("")
        etNewName.requestFocus()
        KeyboardUtils.showKeyboard(this)
        flRename.click { hideRename(it) }
       btOk.click {
           flRename.visibility = View.GONE
           // The untrimmed text is passed, so leading or trailing spaces stay in the new name.
           viewDelegate.viewModel.renameFile(etNewName.text.toString())
           KeyboardUtils.hideKeyboard(this@FileSearchActivity)
       }
        btCancel.click {
            flRename.visibility = View.GONE
            KeyboardUtils.hideKeyboard(this@FileSearchActivity)
        }
    }

    // Widens the search field from zero to its full width, then shows the cancel button
    private val showSearch = { _: ImageView ->
        val params = etSearch.layoutParams as FrameLayout.LayoutParams

        ValueAnimator.ofInt(0, resources.getDimensionPixelSize(R.dimen.dp_308)).apply {
            duration = 300

            addUpdateListener {
                val value = it.animatedValue as Int
                // The same params object is changed and assigned back on each frame, because
                // reassigning layoutParams is what asks for a new layout.
                params.width = value
                etSearch.layoutParams = params
            }
        }.start()

        Handler().postDelayed({
            // The 300 ms delay equals the animation duration, so the cancel button appears once
            // the field is fully open.
            cancelSearch.visibility = View.VISIBLE
        }, 300)

        KeyboardUtils.showKeyboard(this)

    }

    // Shrinks the search field back to zero width and clears the query
    private val hideSearch = { _: TextView ->
        val params = etSearch.layoutParams as FrameLayout.LayoutParams
        ValueAnimator.ofInt(resources.getDimensionPixelSize(R.dimen.dp_308), 0).apply {
            duration = 300

            addUpdateListener {
                val value = it.animatedValue as Int
                params.width = value
                etSearch.layoutParams = params
            }
        }.start()
        cancelSearch.visibility = View.GONE
        etSearch.setText("")
        KeyboardUtils.hideKeyboard(this)
    }

    /**
     * The clear button only empties the field; the view model's query keeps its last fileName
     * until the next search action.
     */
    private val clearText = { _: ImageView ->
        etSearch.setText("")
    }

}
