/*
 * Handles the tag-list response for SearchSumActivity: on status 200 it parses data into server
 * tags and installs a TagFlowAdapter whose chips start as three fixed tags plus a "···" chip.
 * Otherwise it toasts errorMsg, and status 105 also clears CacheManager.AppSession.
 */
package com.galvalin.baodao.ui.searchsum

import com.orhanobut.logger.Logger
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_search_sum.*

class TagListLoader(val activity: SearchSumActivity) : Consumer<String> {
    override fun accept(s: String) {
        Logger.d(s)
        val code = JSONUtils.getInt(s, "status")
        if (code == 200) {
            val dataTags = GsonUtil.fromJsonList(JSONUtils.getString(s, "data"), TagRsp::class.java)
            val tagsWithMore = arrayListOf(TagRsp().apply {
                name = "送礼"
            }, TagRsp().apply {
                name = "拜访"
            }, TagRsp().apply {
                name = "增员"
            },TagRsp().apply {
                name = "···"
            })
            // tagsWithMore is passed twice, as the list the adapter edits on expansion and as the
            // list it displays.
            activity.id_flowlayout.adapter = TagFlowAdapter(this,tagsWithMore,dataTags,tagsWithMore)
        } else {
            ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
            if (JSONUtils.getInt(s, "status") == 105) {
                CacheManager.AppSession.clear()
            }
        }
    }

}
