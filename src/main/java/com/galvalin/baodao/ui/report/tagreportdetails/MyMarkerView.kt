package com.galvalin.baodao.ui.report.tagreportdetails

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.galvalin.baodao.R

/**
 * Shows the value of the highlighted point above it on the report line charts.
 */
class MyMarkerView(context: Context) : MarkerView(context, R.layout.custom_marker_view) {

    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        tvContent.text = e.y.toInt().toString()
        super.refreshContent(e, highlight)
    }
}
