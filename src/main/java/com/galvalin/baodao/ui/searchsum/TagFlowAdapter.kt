/*
 * Renders the tag chips in the activity's id_flowlayout and turns a chip tap into either an
 * expansion or a search. TagListLoader passes the same list as tagsWithMore and tagRsps, so
 * tagsWithMore is the list the chips are drawn from, while dataTags holds the server tags, which
 * get no chips of their own until the "···" chip is tapped. A normal chip tap drives
 * loader.activity directly: it sets key, fills etContent, runs getDailyPage and fills the
 * activity's result views.
 */
package com.galvalin.baodao.ui.searchsum

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.searchsum.instans.SearchDaily_Bean
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_search_sum.*
import org.jetbrains.anko.startActivity

class TagFlowAdapter(
        val loader: TagListLoader,
        val tagsWithMore: java.util.ArrayList<TagRsp>,
        val dataTags: java.util.ArrayList<TagRsp>,
        tagRsps: java.util.ArrayList<TagRsp>
) : TagAdapter<TagRsp>(tagRsps) {
    /**
     * Each chip is inflated against id_flowlayout for its layout params without being attached;
     * the "···" chip shows its text as is, and every other chip gets a "# " prefix.
     */
    override fun getView(parent: FlowLayout?, position: Int, bean: TagRsp?): View {
        val tv = LayoutInflater.from(Utils.getContext())
                .inflate(R.layout.item_label, loader.activity.id_flowlayout, false)

        (tv.findViewById<TextView>(R.id.tv)).text = if (bean?.name == "···") bean?.name.toString() else "# ${bean?.name}"
        tv.findViewById<TextView>(R.id.tv).click {
            // The "···" tag is replaced by the tags loaded from the server
            if (bean!!.name == "···") {
                // Example: with [送礼, 拜访, 增员, ···] the "···" chip sits at position 3; removing it
                // and appending three server tags leaves six chips.
                tagsWithMore.removeAt(position)
                tagsWithMore.addAll(dataTags)
                notifyDataChanged()
            } else {
                KeyboardUtils.hideKeyboard(loader.activity)
                // Writing the activity's key here makes any response still pending from the
                // activity's own searches fail its reqKey check and be dropped.
                loader.activity.key = bean!!.name
                loader.activity.etContent.setText("#${bean!!.name}")
                // Caret goes to the end of "#name", that is, the name's length plus one.
                loader.activity.etContent.setSelection(loader.activity.etContent.text.toString().length)
                // Same request and response flow as the activity's searches, reaching its views
                // through loader.activity, with ErrorToastJ on stream errors.
                RetrofitFactory.instance.getDailyPage(loader.activity.key, "1", "99999")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(loader.activity)
                        .subscribe({ s ->
                            Logger.d(s)
                            if (JSONUtils.getInt(s, "status") == 200) {
                                val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                                val adapter = SearchResultAdapter(loader.activity, list, loader.activity.key)
                                loader.activity.refreshLayout.visibility = View.VISIBLE
                                loader.activity.datelistview.layoutManager = LinearLayoutManager(loader.activity)
                                loader.activity.datelistview.adapter = adapter
                                if (list.size == 0) {
                                    loader.activity.statusEmpty.visibility = View.VISIBLE
                                } else {
                                    loader.activity.statusEmpty.visibility = View.GONE
                                }
                                adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                    override fun onItemClick(bean: SearchDaily_Bean) {
                                        // Started from the activity, with type 2 and the tapped
                                        // entry's dailyTime as date.
                                        loader.activity.startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                    }

                                })
                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                                JSONUtils.getInt(s, "status")
                            }
                        }, ErrorToastJ)
            }
        }
        return tv
    }

}
