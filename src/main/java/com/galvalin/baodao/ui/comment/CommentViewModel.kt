/*
 * Drives the comment message screen. onCreate hooks the adapter's taps and last-row bind to the
 * host's callbacks and asks for page 1, and each good answer either replaces or extends the
 * adapter's rows. currentPage and totalPage are taken from every good answer, gate the next-page
 * request, and are stepped back when a page fails. Thrown failures go through reportError, which
 * sends a report and shows a toast; status 105 also calls reLogin.
 */
package com.galvalin.baodao.ui.comment

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.comment.instans.CommentBean
import com.galvalin.baodao.ui.comment.instans.CommentRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Lists the comments and replies addressed to the current user, newest first, a page at a time;
 * reaching the last row loads the next page.
 */
class CommentViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: CommentRepository,
    private val context: Context
) : BaseViewModel() {

    init {
        attachLifecycleOwner(lifecycleOwner)
    }

    val loadingState = MutableLiveData<LoadingState>()

    val adapter = CommentAdapter()

    /**
     * Set by the host. The adapter lambdas in onCreate read these only when a row or picture is
     * tapped, but onDestroy reads stopPlayerCallback directly, so it must be set before that runs
     * or the lateinit access throws.
     */
    lateinit var stopPlayerCallback: () -> Unit
    lateinit var lookImgCallback: (ArrayList<Img>, Int) -> Unit
    lateinit var itemClickAction: (CommentBean) -> Unit

    /**
     * Both start at 1, so loadmore asks for nothing until an answer reports more than one page.
     */
    private var currentPage = 1
    private var totalPage = 1

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        adapter.click = { itemClickAction(it) }
        adapter.clickImg = { imgs, p -> lookImgCallback(imgs, p) }
        // The page number moves on before the request, so binding the last row again does not
        // ask for the same page twice.
        adapter.loadmore = {
            if (currentPage < totalPage) loadPage(++currentPage)
        }
        loadPage(1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopPlayerCallback()
    }

    private fun loadPage(page: Int) {
        loadingState.postValue(LoadingState.LOADING)
        // Sends an empty isRead with a fixed page size of 20.
        repo.getListMsgByUser("", page, 20)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                // The server's currentPage and totalPage replace the local ones. Page 1 replaces
                // the rows so that a reload starts fresh, and later pages are appended.
                if (JSONUtils.getInt(it, "status") == 200) {
                    val rsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CommentRsp::class.java)
                    currentPage = rsp.currentPage
                    totalPage = rsp.totalPage
                    if (page == 1) adapter.setNewData(rsp.dataList) else adapter.addData(rsp.dataList)
                    // EMPTY is posted after IDLE, so an empty result ends on the empty view.
                    if (adapter.data.size == 0) loadingState.postValue(LoadingState.EMPTY)
                } else {
                    // Undoes the step taken in loadmore. A failed page 3 leaves currentPage at 2,
                    // so the next bind of the last row asks for page 3 again.
                    if (page > 1) currentPage = page - 1
                    ToastUtils.show(context, JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                if (page > 1) currentPage = page - 1
                reportError(it, "getListMsgByUser", "$page")
            })
    }

    /**
     * Clears every comment message of the current user.
     */
    fun clear() {
        loadingState.postValue(LoadingState.LOADING)
        repo.deleteMsg()
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                loadingState.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    // On success the rows are emptied locally rather than fetched again.
                    adapter.setNewData(arrayListOf())
                    loadingState.postValue(LoadingState.EMPTY)
                } else {
                    ToastUtils.show(context, JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }
            }, {
                reportError(it, "deleteMsg", "")
            })
    }

    /**
     * Runs the throwable through CustomException, adds the request name and its parameter, and
     * reports it with the stored user's id. If the stored user parses to null, the id is sent as
     * the text "null".
     */
    private fun reportError(throwable: Throwable, linkFunc: String, parameter: String) {
        val exception = CustomException.handleException(throwable)
        Logger.d(GsonUtil.toJson(exception))
        val error = StringBuffer()
            .append(GsonUtil.toJson(exception))
            .append("\nlinkfunc=$linkFunc")
            .append("\nparameter=$parameter")
        ErrorReporter.report(GsonUtil.toJson(ErrorTDO(error.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
        Logger.d(throwable.localizedMessage)
        // Every thrown failure gets the same toast, and IDLE hides the spinner.
        ToastUtils.show(context, "网络连接异常，请稍后再试")
        loadingState.postValue(LoadingState.IDLE)
    }
}
