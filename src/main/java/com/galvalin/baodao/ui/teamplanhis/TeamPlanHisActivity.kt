/*
 * Shows a list of team plan log entries fetched in one request during creation, with each entry
 * expandable. The response is parsed into TeamPlanHisRsp, and its dataList feeds
 * TeamPlanHisAdapter. The adapter's arrow taps call back here to flip an entry's open flag and
 * redraw the list. The subscription is kept in disposable and disposed in onDestroy, so a response
 * arriving after destruction does not reach the views. Network errors go to
 * TeamPlanHisErrorHandler.
 */
package com.galvalin.baodao.ui.teamplanhis

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.ui.teamplanhis.instans.Data
import com.galvalin.baodao.ui.teamplanhis.instans.TeamPlanHisRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_team_plan_his.*

class TeamPlanHisActivity : AppCompatActivity() {

    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_plan_his)
        ImmersionBar.with(this).run {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            init()
        }
        btBack.click {
            finish()
        }
        ImageLoader.with(this).load(R.drawable.nocontent).into(empty)
        // Runs on the io scheduler and delivers results on the main thread, where the views below
        // are touched.
        disposable = RetrofitFactory.instance.teacherLogs(
                1, 999999
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val bean = GsonUtil.fromJson(JSONUtils.getString(it, "data"), TeamPlanHisRsp::class.java)
                        // An empty list shows the placeholder image loaded above, and the adapter
                        // is still set with the empty list.
                        if (bean.dataList.size == 0) {
                            this.empty.setVisibility(View.VISIBLE)
                        }

                        // Toggling mutates the Data item shared with the adapter and refreshes the
                        // whole list, so convert re-reads open for every row.
                        val onOpen: (Data) -> Unit = { it: Data ->
                            it.open = it.open.not()
                            list.adapter?.notifyDataSetChanged()

                        }
                        val adapter = TeamPlanHisAdapter(onOpen, bean, R.layout.item_plan_team_his, bean.dataList)
                        list.setAdapter(adapter)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        // Status 105 also clears the cached app session.
                        if (JSONUtils.getInt(it, "status") == 105) {
                            CacheManager.AppSession.clear()
                        }
                    }
                },
                        TeamPlanHisErrorHandler)
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
