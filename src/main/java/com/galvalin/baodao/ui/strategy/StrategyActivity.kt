/*
 * Shows a paged list of strategy items fetched over Retrofit with RxJava, with pull-to-refresh and
 * load-more driven by a SmartRefresh layout. Both gestures first set the shared pageNum and then
 * call getData. getData parses the response's data field, replaces or appends the adapter's items
 * and closes the refresh or load-more state. Tapping an item opens either a file preview or the
 * video screen depending on its handleType, reports the read to the server and raises the shown
 * read count locally.
 */
package com.galvalin.baodao.ui.strategy

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.strategy.bean.StrategyBean
import com.galvalin.baodao.ui.strategy.bean.StrategyRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.click
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_strategy.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class StrategyActivity : AppCompatActivity() {

    var mAdapter = StrategyAdapter()
    /**
     * Page currently requested, starting at 1; the listeners set it before calling getData, and a
     * failed load-more steps it back.
     */
    var pageNum = 1
    /**
     * Holds only the subscription from the latest getData call; it is disposed in onDestroy so a
     * response arriving after the screen is gone is dropped.
     */
    private var mDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    fun getData() {
        // Requests 20 items per page for pageNum; network work runs on the IO scheduler and the
        // result is handled on the main thread because it touches views.
        mDisposable = RetrofitFactory.instance.getStrategy(pageNum,20)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d(it)
                // The raw response is a JSON string, and only its data field is parsed into
                // StrategyRsp.
                val data = GsonUtil.fromJson(JSONUtils.getString(it, "data"), StrategyRsp::class.java)
                Logger.d(GsonUtil.toJson(data))
                // Page 1 means a refresh, so the old items are replaced with an empty list before
                // appending; any other page is added after the current items.
                if (pageNum == 1) {
                    mAdapter.setNewData(ArrayList<StrategyBean>())
                }
                mAdapter.addData(data.dataList)
                refreshLayout.finishRefresh()
                // Cleared first so that a refresh after the end was reached allows load-more
                // again; the check below sets it back when needed, e.g. currentPage 3 of totalPage
                // 3 shows no more data.
                refreshLayout.resetNoMoreData()
                if (data.currentPage == data.totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else
                    refreshLayout.finishLoadMore()
            }, {
                Logger.e(it, "getStrategy failed")
                // Steps back one page so the next load-more asks again for the page that failed;
                // page 1 is left as it is.
                if (pageNum > 1) pageNum -= 1
                // Both states are finished because the failed call may have come from either
                // gesture.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_strategy)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2.toFloat())
        immersionBar.keyboardEnable(true)
        immersionBar.init()

        finish.click { finish() }
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = mAdapter
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                // The next page is chosen before the request, since getData reads pageNum when it
                // builds the call.
                pageNum += 1
                getData()
            }
        })
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                pageNum = 1
                getData()
            }
        })
        // Initial load of page 1.
        getData()
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.data[position].handleType == 1) {
                // handleType 1 goes to the file preview with handleValue as its url; any other
                // value opens the video screen, which also gets the item's id and image.
                var intent = Intent(this@StrategyActivity, FilePreviewActivity::class.java)
                intent.putExtra("url", mAdapter.data[position].handleValue)
                intent.putExtra("text", "")
                intent.putExtra("title", mAdapter.data[position].title)
                intent.putExtra("type", "notitle")
                startActivity(intent)
            } else
                startActivity<StrategyVideoActivity>(
                    "url" to mAdapter.data[position].handleValue,
                    "title" to mAdapter.data[position].title,
                    "pic" to mAdapter.data[position].image,
                    "id" to mAdapter.data[position].id,
                    "type" to 1
                )

            // Reports the item as read; both result handlers are empty, so the outcome does not
            // change the list.
            RetrofitFactory.instance.readStrategy(mAdapter.data[position].id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
            // The read count is raised locally right away and the list is redrawn, so the new
            // number shows without fetching again.
            mAdapter.data[position].readCount++
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        mDisposable?.dispose()
        super.onDestroy()
    }
}
