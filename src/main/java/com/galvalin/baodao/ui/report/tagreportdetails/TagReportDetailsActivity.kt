package com.galvalin.baodao.ui.report.tagreportdetails

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTagReportDetailsBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.report.daily.DailyReportActivity
import com.galvalin.baodao.ui.report.instans.LinePointRsp
import com.galvalin.baodao.ui.report.instans.ReportRsp
import com.galvalin.baodao.utils.DateUtils
import com.galvalin.mvvm.base.view.BaseActivity

import b.g.a.f_2
import b.d.a.a.a.b_2
import b.d.a.a.c.g_2

import kotlinx.android.synthetic.main.activity_tag_report_details.*
import org.jetbrains.anko.startActivity

import java.util.ArrayList
import java.util.Date

class TagReportDetailsActivity : BaseActivity<ActivityTagReportDetailsBinding>() {

    /**
     * Lazy, so the intent extras are read on first use rather than at construction. Missing int
     * extras default to 1, and a missing year defaults to the current year parsed from "yyyy".
     */
    private val tagReportDetailsViewDelegate by lazy {
        TagReportDetailsViewDelegate(TagReportDetailsViewModel(this, TagReportRepository(TagReportServiceImpl()),
                intent.getIntExtra("details", 1),
                intent.getIntExtra("showType", 1),
                intent.getIntExtra("type", 1),
                intent.getParcelableExtra<ReportRsp>("rsp"),
                intent.getIntExtra("year", DateUtils.getStringDate(Date(), "yyyy").toInt())

        ),
                TagReportDetailsNavigator(this), CommonLoadingViewModel(this)
        )
    }

    private val layoutId: Int = R.layout.activity_tag_report_details

    fun dailyReport(type: Int, groupId: String, year: Int) {
        startActivity<DailyReportActivity>("type" to type, "id" to groupId, "year" to year)
    }

    override fun getLayoutId(): Int = layoutId

    override fun initView() {
        binding.setViewDelegate(getViewDelegate())
        //状态栏
        ImmersionBar.with(this).c().c(true).a(true, 0.2f)
                .b()
        chart.setEnabled(false)
        //设置折线图

        chart.getDescription().a(false)
        chart.setDrawGridBackground(false)
        val rightAxis = chart.getAxisRight()
        rightAxis.a(false)

        chart.run {
            setDragEnabled(false)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(false)
            val mv = MyMarkerView(this@TagReportDetailsActivity)
            mv.chartView = chart // For bounds control
            chart.marker = mv // Set the marker to the chart
            getLegend().a(false)
        }

    }

    /**
     * The i value selects the x mapping and the label spacing, where 2 uses the day of month, 3 is
     * monthly and 4 is yearly.
     */
    fun setLine(it: ArrayList<LinePointRsp>, i: Int) {
        chart.e()
        val values = mutableListOf<Entry>()
        f_2.c(i.toString())
        f_2.c(it.size.toString())
        val xAxis = chart.xAxis
        xAxis.a(it.size, true)
        xAxis.a(XAxis.XAxisPosition.BOTTOM)
        xAxis.c(Color.parseColor("#00000000"))
        xAxis.b(Color.parseColor("#D9DCE0"))
        // Scope 3 passes 6f here, while every other scope passes 9f.
        if (i != 3)
            xAxis.a(9f)
        else
            xAxis.a(6f)
        xAxis.a(object : g_2(){
            override fun a(value: Float): String {
                // Every branch truncates the value to an integer label, so 3.7 shows as "3".
                return when {
                    i == 3 -> {//月
                        value.toInt().toString()

                    }
                    i == 4 -> {//年

                        value.toInt().toString()

                    }
                    else -> {
                        value.toInt().toString()
                    }

                }
            }
        })
        val leftAxis = chart.getAxisLeft()
        // Starting from 0 means an empty or all-zero list leaves max at 0.
        var max = 0F
        it.forEachIndexed { index, datum ->
            if (datum.totalCount > max) {
                max = datum.totalCount.toFloat()
            }

            if (i == 2) {
                //参差不齐
                val toInt = datum.time.substring(8, 10).toFloat()
                values.add(Entry(toInt, datum.totalCount.toInt().toFloat()))
            } else {
                //返回index
                values.add(Entry((index + 1).toFloat(), datum.totalCount.toInt().toFloat()))
            }
        }

        // Takes 1.5 times the largest count, truncated, so a max of 7 gives 10.
        leftAxis.G = (max * 1.5f).toInt()
        leftAxis.c(0f)
        leftAxis.c(Color.parseColor("#00000000"))
        leftAxis.b(Color.parseColor("#D9DCE0"))
        // Left axis labels are hidden
        leftAxis.a(object : g_2(){

            override fun a(value: Float): String {
                return ""
            }
        })
        val set1: LineDataSet
        set1 = LineDataSet(values, "Last Week")

        set1.a(ContextCompat.getDrawable(this, R.drawable.team_bg_line_value))
        set1.b(true)
        set1.d(2f)
        set1.g(Color.parseColor("#3280FF"))
        set1.f(4f)
        set1.i(Color.parseColor("#3280FF"))
        set1.j(Color.parseColor("#ffffff"))
        set1.e(2f)
        set1.a(false)
        set1.a(LineDataSet.Mode.HORIZONTAL_BEZIER)
        set1.h(Color.parseColor("#FD2C55"))
        set1.c(1f)
        val dataSets = ArrayList<b.d.a.a.e.b.f_2>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        data.a(0f)
        data.a(false)
        data.b(0)

        chart.a(1000, 1000, b_2.a)
        chart.setData(data)
        chart.b(null)
        chart.invalidate()
    }

    override fun getViewDelegate(): TagReportDetailsViewDelegate {
        return tagReportDetailsViewDelegate
    }

}
