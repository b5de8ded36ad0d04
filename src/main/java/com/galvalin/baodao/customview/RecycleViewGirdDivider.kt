/*
 * Reserves size pixels to the right of and below each cell, and paints those gaps in onDraw, which
 * ItemDecoration runs beneath the items.
 */
package com.galvalin.baodao.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid lines for a grid list: every cell gets a line of size px in color on its right and at its
 * bottom.
 */
class RecycleViewGirdDivider(context: Context?, private val size: Int, color: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is reserved to the left or above, so the first column and the first row get no
        // outer line there.
        outRect.set(0, 0, size, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val left = (child.left - params.leftMargin).toFloat()
            val top = (child.top - params.topMargin).toFloat()
            val right = (child.right + params.rightMargin).toFloat()
            val bottom = (child.bottom + params.bottomMargin).toFloat()
            // Both strips start outside the child's margins; the bottom strip reaches size past
            // right, so it also fills the corner under the right strip.
            c.drawRect(left, bottom, right + size, bottom + size, paint)
            c.drawRect(right, top, right + size, bottom, paint)
        }
    }
}
