/*
 * Keeps the wheel's place in a float position, counted in values and kept apart from the committed
 * value. Drags move position directly; a fling runs an OverScroller in pixels from minValue, which
 * computeScroll turns back into position. When motion stops, settle animates to the nearest whole
 * value and then commits it. Setting value, minValue or maxValue stops any scroll and snaps
 * position to the clamped value.
 */
package com.galvalin.baodao.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A vertical wheel over minValue..maxValue with the chosen value in the middle row. Value v shows
 * as displayedValues[v - minValue] (its number when there is no such label). Dragging and flinging
 * turn the wheel; it settles on a value and reports it to the OnValueChangeListener. Setting value
 * from code reports nothing.
 */
class NumberPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(picker: NumberPickerView, oldVal: Int, newVal: Int)
    }

    private val scroller = OverScroller(context)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics)
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var velocityTracker: VelocityTracker? = null
    private var onValueChangeListener: OnValueChangeListener? = null
    private var lastY = 0f

    /** Where the wheel stands, in values; equal to value whenever the wheel is at rest. */
    private var position = 0f

    var displayedValues: Array<out String?>? = null
        set(values) {
            field = values
            // Label widths decide the measured width, so new labels need a fresh measure as well
            // as a redraw.
            requestLayout()
            invalidate()
        }

    var minValue = 0
        set(min) {
            field = min
            // Re-running the value setter clamps the current value into the new range and resets
            // position; e.g. value 8 becomes 5 when maxValue is set to 5.
            value = value
        }

    var maxValue = 0
        set(max) {
            field = max
            value = value
        }

    var value = 0
        set(v) {
            scroller.forceFinished(true)
            field = max(minValue, min(v, maxValue))
            position = field.toFloat()
            invalidate()
        }

    /**
     * Before layout gives a height, rows fall back to 2.5 times the text size, the same row height
     * onMeasure asks for.
     */
    private val itemHeight: Float
        get() = if (height > 0) height / SHOWN_ROWS.toFloat() else textSize * 2.5f

    fun setOnValueChangedListener(listener: OnValueChangeListener?) {
        onValueChangeListener = listener
    }

    /** Higher friction shortens a fling. */
    fun setFriction(friction: Float) {
        scroller.setFriction(friction)
    }

    /**
     * getOrNull and the elvis fall back to the number when the labels array is null, too short or
     * holds a null.
     */
    private fun label(v: Int) = displayedValues?.getOrNull(v - minValue) ?: v.toString()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        paint.textSize = textSize
        val labelWidth = (minValue..maxValue).maxOfOrNull { paint.measureText(label(it)) } ?: 0f
        setMeasuredDimension(
            resolveSize((labelWidth + textSize * 2).toInt(), widthMeasureSpec),
            resolveSize((textSize * 2.5f * SHOWN_ROWS).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f
        paint.color = DIVIDER_COLOR
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, paint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, paint)
        // half is 3 for five rows: values up to three rows from the centre are drawn and are faded
        // out by that distance.
        val half = SHOWN_ROWS / 2 + 1
        for (v in max(minValue, floor(position).toInt() - half)..min(maxValue, ceil(position).toInt() + half)) {
            val rows = v - position
            // nearness falls linearly from 1 at the centre to 0 at three rows away; one row off
            // gives 2/3, so 93% size and alpha 170.
            val nearness = max(0f, 1 - abs(rows) / half)
            paint.textSize = textSize * (0.8f + 0.2f * nearness)
            paint.color = if (abs(rows) < 0.5f) SELECTED_COLOR else NORMAL_COLOR
            // Alpha is set after color because setting a color also replaces the paint's alpha.
            paint.alpha = (255 * nearness).toInt()
            canvas.drawText(label(v), width / 2f, centerY + rows * itemHeight - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging down lowers position, which brings smaller values to the middle; with
                // 40px rows an 80px drag down moves it by 2, clamped to the range.
                position = max(minValue.toFloat(), min(position - (event.y - lastY) / itemHeight, maxValue.toFloat()))
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                if (abs(velocity) > minFlingVelocity) {
                    // The fling runs in pixels from minValue, bounded by 0 and the last value's
                    // offset; the velocity is negated to match the drag direction.
                    scroller.fling(0, toPixels(position), 0, -velocity.toInt(), 0, 0, 0, toPixels(maxValue.toFloat()))
                    invalidate()
                } else {
                    settle()
                }
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            position = minValue + scroller.currY / itemHeight
            invalidate()
            // A finished fling or a finished settle animation comes back through settle, which
            // either starts the final snap or commits.
            if (scroller.isFinished) settle()
        }
    }

    private fun toPixels(p: Float) = ((p - minValue) * itemHeight).roundToInt()

    /** Turns the wheel onto the nearest value, then takes it as the value. */
    private fun settle() {
        val target = position.roundToInt()
        // Comparing whole pixels ends the loop once the wheel is within rounding of the target;
        // e.g. position 2.4 with 40px rows and minValue 0 gives 96 against 80, so a -16px scroll
        // runs first.
        if (toPixels(target.toFloat()) != toPixels(position)) {
            scroller.startScroll(0, toPixels(position), 0, toPixels(target.toFloat()) - toPixels(position), SETTLE_MILLIS)
            invalidate()
            return
        }
        val old = value
        value = target
        if (old != value) onValueChangeListener?.onValueChange(this, old, value)
    }

    private companion object {
        const val SHOWN_ROWS = 5
        const val SETTLE_MILLIS = 200
        val SELECTED_COLOR = Color.parseColor("#333333")
        val NORMAL_COLOR = Color.parseColor("#999999")
        val DIVIDER_COLOR = Color.parseColor("#E5E5E5")
    }
}
