/*
 * Shows a tag report detail screen built around one MPAndroidChart line chart. The launch extras
 * are read once, lazily, to build the view model, repository, navigator and loading model that
 * form the view delegate. initView binds that delegate, styles the status bar and locks the chart
 * against dragging and zooming. setLine rebuilds the chart data from a list of points every time
 * it is called. dailyReport opens the daily report screen for a given scope, group id and year.
 */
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
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.view.BaseActivity

import com.orhanobut.logger.Logger
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import kotlinx.android.synthetic.main.activity_tag_report_details.*
import org.jetbrains.anko.startActivity

import java.util.ArrayList
import java.util.Date

class TagReportDetailsActivity : BaseActivity<ActivityTagReportDetailsBinding>() {

    /**
     * Lazy, so the intent is read only once the activity has one; each int extra falls back to 1
     * when absent, and year falls back to the current year parsed from a "yyyy" date string.
     */
    private val tagReportDetailsViewDelegate by lazy {
        TagReportDetailsViewDelegate(TagReportDetailsViewModel(this, TagReportRepository(TagReportServiceImpl()),
                intent.getIntExtra("details", 1),
                intent.getIntExtra("showType", 1),
                intent.getIntExtra("type", 1),
                intent.getParcelableExtra<ReportRsp>("rsp"),
                intent.getIntExtra("year", VeDate.getStringDate(Date(), "yyyy").toInt())

        ),
                TagReportDetailsNavigator(this), CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int = R.layout.activity_tag_report_details

    fun dailyReport(type: Int, groupId: String, year: Int) {
        startActivity<DailyReportActivity>("type" to type, "id" to groupId, "year" to year)
    }

    override fun initView() {
        binding.setViewDelegate(viewDelegate)
        //状态栏
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .init()
        // Turns the chart view off for touch input; drag, scale and pinch are also switched off
        // separately below.
        chart.setEnabled(false)
        //设置折线图

        chart.getDescription().setEnabled(false)
        chart.setDrawGridBackground(false)
        val rightAxis = chart.getAxisRight()
        rightAxis.setEnabled(false)

        chart.run {
            setDragEnabled(false)
            setScaleXEnabled(false)
            setScaleYEnabled(false)
            setPinchZoom(false)
            val mv = MyMarkerView(this@TagReportDetailsActivity)
            mv.chartView = chart // For bounds control
            chart.marker = mv // Set the marker to the chart
            getLegend().setEnabled(false)
        }

    }

    /**
     * i picks the x scale. When i is 2, each point sits at the day number taken from characters 8
     * and 9 of time, so those characters "17" give x = 17. For any other i, points sit at 1, 2, 3…
     * in list order. When i is 3, the labels are drawn smaller, at 6f instead of 9f.
     */
    fun setLine(it: ArrayList<LinePointRsp>, i: Int) {
        // Drops the previous data, so a repeat call does not mix in points from an earlier scope.
        chart.clear()
        val values = mutableListOf<Entry>()
        Logger.d(i.toString())
        Logger.d(it.size.toString())
        val xAxis = chart.xAxis
        // Forcing the count makes one evenly spaced label for each point.
        xAxis.setLabelCount(it.size, true)
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        // A fully transparent colour hides the vertical grid lines but keeps the axis line.
        xAxis.setGridColor(Color.parseColor("#00000000"))
        xAxis.setAxisLineColor(Color.parseColor("#D9DCE0"))
        if (i != 3)
            xAxis.setTextSize(9f)
        else
            xAxis.setTextSize(6f)
        // All three branches print x as a whole number, so the label text is the same for every i.
        xAxis.setValueFormatter(object : ValueFormatter(){
            override fun getFormattedValue(value: Float): String {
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
        var max = 0F
        // max starts at 0, so an empty list leaves the y range at 0 to 0; each y value is
        // totalCount truncated to a whole number.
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

        // Leaves 50% headroom above the tallest point, truncated: a max of 7 gives 10.5, which
        // becomes 10.
        leftAxis.setAxisMaximum((max * 1.5f).toInt().toFloat())
        leftAxis.setAxisMinimum(0f)
        leftAxis.setGridColor(Color.parseColor("#00000000"))
        leftAxis.setAxisLineColor(Color.parseColor("#D9DCE0"))
        // Left axis labels are hidden
        leftAxis.setValueFormatter(object : ValueFormatter(){

            override fun getFormattedValue(value: Float): String {
                return ""
            }
        })
        val set1: LineDataSet
        // This label is never displayed, because initView disables the legend.
        set1 = LineDataSet(values, "Last Week")

        set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.team_bg_line_value))
        set1.setDrawFilled(true)
        set1.setLineWidth(2f)
        set1.setColor(Color.parseColor("#3280FF"))
        set1.setCircleRadius(4f)
        set1.setCircleColor(Color.parseColor("#3280FF"))
        set1.setCircleHoleColor(Color.parseColor("#ffffff"))
        set1.setCircleHoleRadius(2f)
        set1.setDrawCircleHole(false)
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)
        set1.setHighLightColor(Color.parseColor("#FD2C55"))
        set1.setHighlightLineWidth(1f)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        // Zero size and a transparent colour hide the per-point value text, and disabling
        // highlight stops taps from selecting points.
        data.setValueTextSize(0f)
        data.setHighlightEnabled(false)
        data.setValueTextColor(0)

        // highlightValue(null) clears any highlight left over from an earlier call, and invalidate
        // redraws the chart with the new data.
        chart.animateXY(1000, 1000, Easing.Linear)
        chart.setData(data)
        chart.highlightValue(null)
        chart.invalidate()
    }

    /**
     * Reading this builds the lazy delegate on first access.
     */
    override val viewDelegate: TagReportDetailsViewDelegate
        get() = tagReportDetailsViewDelegate

}
