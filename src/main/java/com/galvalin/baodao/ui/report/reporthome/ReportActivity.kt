/*
 * Shows a report as a radar chart. The activity builds its view delegate from a view model,
 * repository and navigator, binds both the delegate and the view model's report into the layout,
 * and styles the chart once in initView. refresh binds the current report again and redraws the
 * chart from either the group's or the user's figures, scaling the value axis to 1.2 times the
 * largest charted count. reportDetails opens the detail screen and passes the selection and the
 * whole report as intent extras.
 */
package com.galvalin.baodao.ui.report.reporthome

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.orhanobut.logger.Logger

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityReportBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.report.instans.ReportRsp
import com.galvalin.baodao.ui.report.tagreportdetails.TagReportDetailsActivity
import com.galvalin.mvvm.base.view.BaseActivity

import kotlinx.android.synthetic.main.activity_report.*
import org.jetbrains.anko.startActivity

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    /**
     * The delegate is created during property initialization, passing this activity to the view
     * model, navigator and loading view model, so all of them exist before initView runs.
     */
    override val viewDelegate: ReportViewDelegate = ReportViewDelegate(
            ReportViewModel(this, ReportRepository(ReportApiImpl())),
            ReportNavigator(this),
            CommonLoadingViewModel(this)
    )

    override val layoutId: Int = R.layout.activity_report

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // This binds the report object the view model holds at this moment; refresh assigns it
        // again so the layout shows the view model's current report.
        binding.reportRsp = viewDelegate.viewModel.report
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init()

        // The chart is display-only: the view is disabled and touch rotation is turned off.
        chart.setEnabled(false)
        chart.description.isEnabled = false
        chart.isRotationEnabled = false


        chart.setDrawWeb(true)
        chart.setWebLineWidth(resources.getDimension(R.dimen.dp_1f))
        chart.setWebColor(Color.WHITE)
        // The inner web lines are drawn almost invisibly thin, so mainly the outer white web
        // shows.
        chart.setWebLineWidthInner(0.001f)
        chart.setWebColorInner(Color.WHITE)
        chart.setWebAlpha(255)

        val xAxis = chart.xAxis
        xAxis.isEnabled = false

        // The legend is hidden, so the data set label "Last Week" never appears on screen.
        val l = chart.legend
        l.isEnabled = false
    }

    // type 2 charts the group's figures, type 1 the user's own
    fun refresh(type: Int, showType: Int) {
        // For any type other than 1 or 2, this method only rebinds and logs, and the chart keeps
        // its previous data.
        binding.reportRsp = viewDelegate.viewModel.report
        Logger.d("$type/$showType")
        if (type == 2)
            chart.let {
                it.yAxis.let {
                    it.setLabelCount(5, false)
                    it.textSize = 9f
                    it.axisMinimum = 0f
                    // This leaves headroom above the largest spoke; for example, a max of 10 gives
                    // an axis top of 12. If every compared count is zero, the top is also 0.
                    it.axisMaximum = viewDelegate.viewModel.report.groupResultMap.getMax().toFloat() * 1.2f
                    it.setDrawLabels(false)

                }
                // Entries map to spokes in order: visit, add, study, then giftCount for both
                // remaining spokes, which gives five spokes in this branch.
                val entries = ArrayList<RadarEntry>()
                entries.add(RadarEntry(viewDelegate.viewModel.report.groupResultMap.visitCount.toFloat()))
                entries.add(RadarEntry(viewDelegate.viewModel.report.groupResultMap.addCount.toFloat()))
                entries.add(RadarEntry(viewDelegate.viewModel.report.groupResultMap.studyCount.toFloat()))
                entries.add(RadarEntry(viewDelegate.viewModel.report.groupResultMap.giftCount.toFloat()))
                entries.add(RadarEntry(viewDelegate.viewModel.report.groupResultMap.giftCount.toFloat()))

                val set2 = RadarDataSet(entries, "Last Week")
                // The plain fill colour is transparent; the visible fill comes from the
                // top-to-bottom blue gradient drawable set just below.
                set2.fillColor = Color.parseColor("#00000000")
                val gradientColors = intArrayOf(
                        Color.parseColor("#3280FF"), Color.parseColor("#DDFBFF"))
                val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
                set2.fillDrawable = gd
                set2.setDrawFilled(true)
                // A zero line width and disabled highlights leave only the gradient area visible,
                // with no outline or tap markers.
                set2.lineWidth = 0f
                set2.isDrawHighlightCircleEnabled = false
                set2.setDrawHighlightIndicators(false)
            val sets = ArrayList<IRadarDataSet>()
            sets.add(set2)

            val data = RadarData(sets)
            // Value labels are suppressed three ways (zero text size, drawing off, transparent
            // colour), so no numbers appear on the spokes.
            data.setValueTextSize(0f)
            data.setDrawValues(false)
            data.setValueTextColor(Color.TRANSPARENT)

            // Both axes animate for 1400 ms with ease-in-out; invalidate then forces a redraw with
            // the newly assigned data.
            chart.animateXY(1400, 1400, Easing.EaseInOutQuad)
            chart.data = data
            chart.invalidate()
        } else if (type == 1) {
            chart.yAxis.let {
                // The user's branch asks for six label positions, but labels are still not drawn.
                it.setLabelCount(6, false)
                it.textSize = 9f
                it.axisMinimum = 0f
                it.axisMaximum = viewDelegate.viewModel.report.myResultMap.getMax().toFloat() * 1.2f
                it.setDrawLabels(false)
            }
            // The user's chart has six spokes: visit, add, study, other, then giftCount twice.
            val entries = ArrayList<RadarEntry>()
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.visitCount.toFloat()))
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.addCount.toFloat()))
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.studyCount.toFloat()))
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.otherCount.toFloat()))
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.giftCount.toFloat()))
            entries.add(RadarEntry(viewDelegate.viewModel.report.myResultMap.giftCount.toFloat()))

            val set2 = RadarDataSet(entries, "Last Week")
            set2.fillColor = Color.parseColor("#00000000")
            val gradientColors = intArrayOf(
                    Color.parseColor("#3280FF"), Color.parseColor("#DDFBFF"))
            val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
            set2.fillDrawable = gd
            set2.setDrawFilled(true)
            set2.lineWidth = 0f
            set2.isDrawHighlightCircleEnabled = false
            set2.setDrawHighlightIndicators(false)


            val sets = ArrayList<IRadarDataSet>()
            sets.add(set2)

            val data = RadarData(sets)
            data.setValueTextSize(0f)
            data.setDrawValues(false)
            data.setValueTextColor(Color.TRANSPARENT)

            chart.animateXY(1400, 1400, Easing.EaseInOutQuad)
            chart.data = data
            chart.invalidate()
        }
    }

    /**
     * The receiving activity must read these exact keys; rsp can travel as an extra because
     * ReportRsp is Parcelable.
     */
    fun reportDetails(details: Int, showType: Int, type: Int, rsp: ReportRsp, year: Int) {
        startActivity<TagReportDetailsActivity>("details" to details
                , "showType" to showType, "type" to type, "rsp" to rsp, "year" to year)
    }
}
