/*
 * Shows a line chart of LinePointRsp points under six text tabs. The lazily built
 * TrajectoryViewDelegate holds a TrajectoryViewModel made from the intent's "id" extra and a
 * repository over RetrofitTrajectoryApi, plus a TrajectoryNavigator wrapping this activity and a
 * CommonLoadingViewModel. initView hands the delegate to the data binding, styles the status bar
 * and sets the chart up as a non-interactive display with a marker view. setLine rebuilds the
 * chart for each point list and chart type it is given, and refreshTab enlarges the label of the
 * selected tab.
 */
package com.galvalin.baodao.ui.team.trajectory

import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTrajectoryBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.report.instans.LinePointRsp
import com.galvalin.baodao.ui.report.tagreportdetails.MyMarkerView
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.view.BaseActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_trajectory.*

class TrajectoryActivity : BaseActivity<ActivityTrajectoryBinding>() {
    override val layoutId: Int
        get() = R.layout.activity_trajectory

    // lazy defers building the delegate, view model and navigator until viewDelegate is first
    // read, so the intent is only read at that point; getStringExtra gives null when the "id"
    // extra is absent.
    private val viewDelegateLazy = lazy {
        TrajectoryViewDelegate(
            TrajectoryViewModel(
                this,
                TrajectoryRepository(RetrofitTrajectoryApi()),
                intent.getStringExtra("id")
            ),
            TrajectoryNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    // Each read returns the one instance held by viewDelegateLazy, so the binding and the activity
    // share the same delegate and view model.
    override val viewDelegate: TrajectoryViewDelegate get() = viewDelegateLazy.value


    override fun initView() {
        binding.viewDelegate = viewDelegate

        // Status bar setup starts from reset so no earlier ImmersionBar settings carry over, and
        // the settings only take effect when init runs, so it must stay last.
        val bar = ImmersionBar.with(this)
        bar.reset()
        bar.fitsSystemWindows(true)
        bar.statusBarDarkFont(true, 0.2f)
        bar.init()

        // Touch handling, drag, both scale directions and pinch zoom are off, so the chart cannot
        // be panned or zoomed; the description and right axis are hidden, leaving the left axis
        // and the x axis.
        chart.isEnabled = false
        chart.description.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.axisRight.isEnabled = false
        chart.isDragEnabled = false
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false
        chart.setPinchZoom(false)

        // The marker gets the chart so it can place itself within the chart's bounds; the legend
        // is hidden and setLine only ever builds one dataset.
        val mv = MyMarkerView(this)
        mv.chartView = chart
        chart.marker = mv
        chart.legend.isEnabled = false

    }


    // Tab i (1..6) gets trajectory_tab_text_selected and the other five get trajectory_tab_text.
    // Sizes are in pixels because getDimension returns px. Any other i leaves every size unchanged.
    fun refreshTab(i: Int) {
        when (i) {
            1 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
            }
            2 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
            }
            3 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
            }
            4 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
            }
            5 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
            }
            6 -> {
                t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t3.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t4.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t5.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text))
                t6.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.trajectory_tab_text_selected))
            }
        }
    }


    // Rebuilds the chart from scratch: clear drops the previous data, the x axis is styled for
    // mType, each point becomes an Entry, the left axis range comes from the largest totalCount
    // and one filled curve is animated in.
    fun setLine(it: ArrayList<LinePointRsp>, mType: Int) {
        chart.clear()

        Logger.d(mType.toString())
        Logger.d(it.size.toString())
        val values: MutableList<Entry> = ArrayList()

        val xAxis = chart.xAxis
        // Forcing the count spreads exactly it.size labels evenly between the axis minimum and
        // maximum instead of at entry positions, so label values can be fractional before the
        // formatter truncates them.
        xAxis.setLabelCount(it.size, true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A fully transparent grid color hides the vertical grid lines while the axis line keeps
        // its own grey; type 3 then gets 6-unit label text, every other type 9.
        xAxis.gridColor = Color.parseColor("#00000000")
        xAxis.axisLineColor = Color.parseColor("#D9DCE0")
        if (mType != 3)
            xAxis.textSize = 9F
        else
            xAxis.textSize = 6F

        xAxis.valueFormatter = XAxisLabelFormatter(mType)

        val leftAxis = chart.axisLeft
        // max starts at 0 and ends as the largest totalCount, so negative counts never raise it.
        // The axis top is max * 1.5 truncated to a whole number, e.g. a peak of 7 gives 10.5,
        // stored as 10; an empty list or all-zero counts give a 0 to 0 range.
        var max = 0f

        for ((index, rsp) in it.withIndex()) {
            if (rsp.totalCount > max)
                max = rsp.totalCount.toFloat()
            // For type 2 the x value is read from characters 8 and 9 of time, e.g. a time whose
            // characters 8..9 are "17" plots at x = 17; a time shorter than 10 characters or with
            // non-digits there throws.
            if (mType == 2) {
                values.add(Entry(rsp.time.substring(8, 10).toFloat(), rsp.totalCount.toInt().toFloat()))
            } else {
                // Other types plot by position starting at 1, so five points get x = 1..5; in both
                // cases y drops any fraction of totalCount through toInt.
                values.add(Entry(index.toFloat() + 1, rsp.totalCount.toInt().toFloat()))
            }
        }

        // leave headroom above the highest point
        leftAxis.axisMaximum = (max * 1.5f).toInt().toFloat()
        // Fixing the minimum at 0 keeps the y range from 0 up to the headroom maximum whatever the
        // data holds.
        leftAxis.axisMinimum = 0F
        leftAxis.gridColor = Color.parseColor("#00000000")
        leftAxis.axisLineColor = Color.parseColor("#D9DCE0")
        // The left axis keeps its line but every label is blanked by EmptyAxisFormatter.
        leftAxis.valueFormatter = EmptyAxisFormatter()


// create a dataset and give it a label
        val set1 = LineDataSet(values, "Last Week")

        // The fill drawable only shows because setDrawFilled(true) follows; the dataset label is
        // never displayed since the legend is off.
        set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.bg_trajectory_fill))

        set1.setDrawFilled(true)
        set1.lineWidth = 2f
        set1.color = Color.parseColor("#3280FF")
        set1.circleRadius = 4f
        set1.setCircleColor(Color.parseColor("#3280FF"))
        set1.circleHoleColor = Color.parseColor("#ffffff")
        set1.circleHoleRadius = 2f
        set1.setDrawCircleHole(false)
        // HORIZONTAL_BEZIER draws a smoothed curve through the points instead of straight
        // segments.
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        set1.highLightColor = Color.parseColor("#FD2C55")
        set1.highlightLineWidth = 1F


        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1) // add the datasets


// create a data object with the datasets
        val data = LineData(dataSets)
        // Zero text size and a transparent value text color hide the per-point value labels, and
        // highlighting is turned off for this data.
        data.setValueTextSize(0f)
        data.isHighlightEnabled = false
        data.setValueTextColor(0)

        // Both axes animate over 1000 ms with linear easing; the data assigned on the next line is
        // what the animation draws.
        chart.animateXY(1000, 1000, Easing.Linear)

        chart.data = data
        // Clears any highlight left over from earlier data before the redraw.
        chart.highlightValue(null)
        chart.invalidate()
    }


    // Every branch truncates the axis value to an integer string, so the type does not change the
    // output, e.g. 3.7 gives "3" for any type.
    class XAxisLabelFormatter(private val type: Int) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return when {
                type == 3 -> {
                    value.toInt().toString()
                }
                type == 4 -> {
                    value.toInt().toString()
                }
                else -> {
                    value.toInt().toString()
                }
            }
        }
    }

    // Returns an empty string for any value, which leaves every label on the axis it is set on
    // blank.
    class EmptyAxisFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }
}
