/*
 * Shows a right-anchored panel that lists the stored plans for one day, split into an unfinished
 * section and a finished section, with arrows to step to the previous or next day. The date
 * arrives as a yyyy-MM-dd string argument read in onAttach. onActivityCreated parses it into date,
 * fills the header and calls loadPlans. The arrow handlers shift date by one day, rewrite dateStr
 * and call loadPlans again. loadPlans looks up the single PlanRsp row for dateStr in the
 * newplan.db session and rebuilds the adapter as segment headers followed by plan rows, or shows
 * the noplan view when there is nothing to list.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.util.Date

class PlanInSumDialog : DialogFragment() {

    private var onDismissCallback: (() -> Unit)? = null
    /**
     * Key for the plan lookup; both arrow handlers keep it in step with date.
     */
    var dateStr: String = ""
    /**
     * Assigned in onActivityCreated; reading it before then throws.
     */
    lateinit var date: Date
    /**
     * Created once with the fragment and reused across day changes; loadPlans replaces its
     * contents on each call.
     */
    private var adapter = PlanInDayAdapter()

    companion object Factory {
        // The string must use the yyyy-MM-dd form, because onActivityCreated parses it with that
        // pattern and loadPlans matches it against DateString.
        fun newInstance(dateStr: String): PlanInSumDialog {
            val fragment = PlanInSumDialog()
            val args = Bundle()
            args.putString("date", dateStr)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Expects at most one PlanRsp per date because it uses unique(); when no row is found, the
     * list is cleared, noplan is shown and the method returns early.
     */
    private fun loadPlans() {
        val session = DBUtils.getSession(Utils.getContext(), "newplan.db")
        val planRsp = session.planRspDao?.queryBuilder()
            ?.where(PlanRspDao.Properties.DateString.eq(dateStr))?.unique() ?: let {
            Logger.d("暂无当日计划")
            adapter.setNewData(ArrayList())
            requireView().findViewById<LinearLayout>(R.id.noplan).visibility = View.VISIBLE
            return
        }
        // Hidden here, and shown again at the end if the row yields no displayable plans.
        requireView().findViewById<LinearLayout>(R.id.noplan).visibility = View.GONE

        // Unfinished plans first, most recently updated first within each status
        planRsp.data?.sortWith(compareBy<PlanRsp.PlanBean>(
            { it.status },
            { -it.updateTime })
        )

        Logger.d(GsonUtil.toJson(planRsp))
        // Plans with a status other than 0 or 1 fall into neither list and are never displayed.
        val isTodoPlanData = planRsp.data?.filter { it.status == 0 }
        val isDonePlanData = planRsp.data?.filter { it.status == 1 }
        // Cleared before adding so that rows from the previous day do not remain.
        adapter.setNewData(ArrayList())
        isTodoPlanData?.let {
            if (it.isNotEmpty()) {
                adapter.addData(PlanRsp.Segment("未完成"))
                // Only the last unfinished row's flag is set: true (grey divider) when no finished
                // section follows, and false (white) when the finished header comes next; other
                // rows keep their stored flag.
                it.last().isShowLine = isDonePlanData.isNullOrEmpty()
                adapter.addData(it)
            }
        }
        isDonePlanData?.let {
            if (it.isNotEmpty()) {
                adapter.addData(PlanRsp.Segment("已完成"))
            }
            // Finished rows need no flag change; their header is added only when at least one
            // finished plan exists.
            adapter.addData(it)
        }
        // Covers a found row whose data is null or contains only other statuses; in either case
        // the adapter stays at size 0 and the noplan view is shown.
        if (adapter.data.size == 0) {
            adapter.setNewData(ArrayList())
            requireView().findViewById<LinearLayout>(R.id.noplan).visibility = View.VISIBLE
        }
    }

    /**
     * Order matters here: date must be parsed before the header text is set and before either
     * arrow reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<View>(R.id.v).click {
            dismiss()
        }

        date = VeDate.parse(dateStr, "yyyy-MM-dd")

        // The header shows the month and day as two digits each, followed by their unit
        // characters.
        requireView().findViewById<TextView>(R.id.tvMd).text =
            "${VeDate.getStringDate(date, "MM")}月${VeDate.getStringDate(date, "dd")}日"

        requireView().findViewById<ImageView>(R.id.btClose).click {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView2).let {
            it.adapter = this.adapter
        }

        loadPlans()

        // Steps forward by a fixed 86,400,000 ms (3600 × 24 × 1000), then reformats dateStr so
        // that loadPlans queries the new day.
        requireView().findViewById<ImageView>(R.id.after).onClick {
            date = Date(date.time + (3600 * 24 * 1000))
            dateStr = VeDate.getStringDate(date, "yyyy-MM-dd")
            requireView().findViewById<TextView>(R.id.tvMd).text =
                "${VeDate.getStringDate(date, "MM")}月${VeDate.getStringDate(
                    date,
                    "dd"
                )}日"
            this@PlanInSumDialog.loadPlans()
        }

        requireView().findViewById<ImageView>(R.id.before).onClick {
            // Mirrors the forward step, with the same millisecond offset subtracted.
            date = Date(date.time - (3600 * 24 * 1000))
            dateStr = VeDate.getStringDate(date, "yyyy-MM-dd")
            requireView().findViewById<TextView>(R.id.tvMd).text =
                "${VeDate.getStringDate(date, "MM")}月${VeDate.getStringDate(
                    date,
                    "dd"
                )}日"
            this@PlanInSumDialog.loadPlans()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the argument set by newInstance; the !! throws if the fragment was created without
        // arguments.
        dateStr = arguments!!.getString("date")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Anchors the window to the right edge with the right-slide animation, using full width
        // and content height.
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.RIGHT
        params?.windowAnimations = R.style.RightDialogAnim
        window?.attributes = params
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return inflater.inflate(R.layout.dialog_plan_in_sum, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the callback, if one is set, before the fragment's own dismiss handling.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A list with two row types: convert casts type-1 items to PlanRsp.PlanBean and type-0 items
     * to PlanRsp.Segment, so each entity's item type must match its class or the cast fails.
     */
    inner class PlanInDayAdapter :
        BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
            ArrayList()
        ) {
        init {
            addItemType(1, R.layout.item_plan_in_sum_plan)
            addItemType(0, R.layout.item_plan_in_sum_segment)
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (helper!!.itemViewType) {
                1 -> {
                    helper.getView<View>(R.id.vLine).let {
                        // isShowLine selects a #d8d8d8 divider; otherwise the divider is drawn
                        // #ffffff.
                        it.setBackgroundColor(
                            Color.parseColor(
                                if ((item as PlanRsp.PlanBean).isShowLine)
                                    "#d8d8d8"
                                else
                                    "#ffffff"
                            )
                        )
                    }
                    helper.getView<TextView>(R.id.tvContent).let {
                        // Unfinished rows (status 0) get dark text, and all other rows get light
                        // grey text.
                        it.setTextColor(
                            Color.parseColor(
                                if ((item as PlanRsp.PlanBean).status == 0)
                                    "#252525"
                                else
                                    "#d2d2d2"
                            )
                        )
                        // item is already smart-cast to PlanBean by the cast above. Priority sets
                        // the leading spaces: 0 adds none, 1 adds two, 2 adds three and 3 adds
                        // four, so a priority-2 plan "Run" shows as "   Run".
                        if (item.priority == 0)
                            helper.getView<TextView>(R.id.tvContent).text = "" + item.content
                        else if (item.priority == 1)
                            helper.getView<TextView>(R.id.tvContent).text = "  " + item.content
                        else if (item.priority == 2)
                            helper.getView<TextView>(R.id.tvContent).text = "   " + item.content
                        else if (item.priority == 3)
                            helper.getView<TextView>(R.id.tvContent).text = "    " + item.content
                    }
                }
                0 -> {
                    // The segment title serves both as the label and as the key for choosing the
                    // background.
                    helper.getView<TextView>(R.id.tvStatus).text = (item as PlanRsp.Segment).content

                    // Only the header titled 已完成 gets the #F1F1F1 background; any other title gets
                    // #EBF5FF.
                    helper.getView<LinearLayout>(R.id.llDay).let {
                        it.setBackgroundColor(
                            Color.parseColor(
                                if (item.content == "已完成")
                                    "#F1F1F1"
                                else
                                    "#EBF5FF"
                            )
                        )
                    }
                }
            }
        }
    }
}
