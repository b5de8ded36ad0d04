/*
 * Animates a tab label between a small, light look and a large, dark look whenever its selected
 * state changes. Each constructor builds four 200 ms animators: two move the pixel text size
 * between the dp_14 and dp_24 dimensions, and two blend the text color between #999999 and #000000
 * through ArgbEvaluator. setSelected starts the grow-and-darken pair on selection. It starts the
 * shrink-and-lighten pair only after an earlier selection has set needAnimation.
 */
package com.galvalin.baodao.customview

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue

import com.galvalin.baodao.R

class FocuseTabText : TitleTextView {
    /**
     * Grows the text from dp_14 to dp_24; it runs together with valueAnimator5 when the view is
     * selected.
     */
    lateinit var valueAnimator: ValueAnimator
    /**
     * Shrinks the text from dp_24 back to dp_14; it runs together with valueAnimator6 on
     * deselection.
     */
    lateinit var valueAnimator2: ValueAnimator

    /**
     * Darkens the color from #999999 to #000000 alongside the grow animation.
     */
    lateinit var valueAnimator5: ValueAnimator
    /**
     * Lightens the color from #000000 to #999999 alongside the shrink animation.
     */
    lateinit var valueAnimator6: ValueAnimator
    constructor(context: Context) : super(context) {
        // getDimension returns pixels already scaled for screen density, which is why the
        // listeners below pass COMPLEX_UNIT_PX rather than letting TextView scale the value again.
        valueAnimator = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_14), context.resources.getDimension(R.dimen.dp_24))
        valueAnimator2 = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_24), context.resources.getDimension(R.dimen.dp_14))

        valueAnimator6 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#000000"), Color.parseColor("#999999"))
        valueAnimator5 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#999999"), Color.parseColor("#000000"))

        valueAnimator.duration = 200
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // Each frame writes the interpolated size, so after 100 ms of the 200 ms run the size
            // sits roughly midway between the two dimensions.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator2.duration = 200
        valueAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator5.duration = 200
        valueAnimator5.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
        valueAnimator6.duration = 200
        valueAnimator6.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
    }

    /**
     * Set on selection and cleared once the shrink animation starts. Without it, deselecting a
     * view that was never selected would first snap the text to dp_24 and #000000, then animate
     * down.
     */
    var needAnimation = false

    /**
     * super runs first so the view's selected state is updated before any animation begins. A
     * repeated setSelected(true) starts both animators again from dp_14 and #999999.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            needAnimation = true
            valueAnimator.start()
            valueAnimator5.start()

        } else if (needAnimation) {
            valueAnimator2.start()
            valueAnimator6.start()

            needAnimation = false
        }
    }

    /**
     * Builds the same four animators as the single-argument constructor, so any change to sizes,
     * colors or durations must be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        valueAnimator = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_14), context.resources.getDimension(R.dimen.dp_24))
        valueAnimator2 = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_24), context.resources.getDimension(R.dimen.dp_14))

        valueAnimator6 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#000000"), Color.parseColor("#999999"))
        valueAnimator5 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#999999"), Color.parseColor("#000000"))

        valueAnimator.duration = 200
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator2.duration = 200
        valueAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator5.duration = 200
        valueAnimator5.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
        valueAnimator6.duration = 200
        valueAnimator6.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
    }

    /**
     * Same setup again, with defStyleAttr forwarded to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        valueAnimator = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_14), context.resources.getDimension(R.dimen.dp_24))
        valueAnimator2 = ValueAnimator.ofFloat(context.resources.getDimension(R.dimen.dp_24), context.resources.getDimension(R.dimen.dp_14))

        valueAnimator6 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#000000"), Color.parseColor("#999999"))
        valueAnimator5 = ValueAnimator.ofObject(ArgbEvaluator(), Color.parseColor("#999999"), Color.parseColor("#000000"))

        valueAnimator.duration = 200
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator2.duration = 200
        valueAnimator2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        }
        valueAnimator5.duration = 200
        valueAnimator5.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
        valueAnimator6.duration = 200
        valueAnimator6.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Int
            setTextColor(currentValue)
        }
    }
}
