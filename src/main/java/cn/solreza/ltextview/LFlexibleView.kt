/*
 * A View that fills its background with a pressed, enabled or fallback rounded shape and draws its
 * border itself in onDraw. The constructors that take attributes read colors, radius and stroke
 * into fields. Every constructor then reaches initPaint, which builds the border Paint and
 * installs the StateListDrawable background. Because the border comes from onDraw, it does not
 * change with state.
 */
package cn.solreza.ltextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.galvalin.baodao.R

class LFlexibleView:View {

    private var normalColor:Int = Color.TRANSPARENT
    private var pressedColor:Int = Color.TRANSPARENT
    private var enabledColor:Int = Color.TRANSPARENT
    private var radius = 0f

    /**
     * This is a Float here because Paint.strokeWidth takes a Float.
     */
    private var strokeWidth = 0f
    private var strokeColor = 0

    /**
     * Assigned in initPaint, which every constructor reaches. onDraw reads
     * it.
     */
    private lateinit var paintSt:Paint


    constructor(context: Context) : super(context){
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle){
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?){
        context.obtainStyledAttributes(attrs,R.styleable.LFlexibleView).apply {
            normalColor = getColor(R.styleable.LFlexibleView_normalColor,Color.TRANSPARENT)
            enabledColor = getColor(R.styleable.LFlexibleView_enabledColor,normalColor)
            pressedColor = getColor(R.styleable.LFlexibleView_pressedColor,enabledColor)

            radius = getDimension(R.styleable.LFlexibleView_radius,0f)
            strokeColor = getColor(R.styleable.LFlexibleView_strokeColor,0)
            strokeWidth = getDimension(R.styleable.LFlexibleView_strokeWidth,0f)
            recycle()
        }

        // Paint copies strokeColor and strokeWidth when it is built, so this call must follow the
        // attribute reads.
        initPaint()
    }

    private fun getColorSelector():Drawable {
        val enabled = createDrawable(enabledColor,radius)
        val pressed = createDrawable(pressedColor,radius)
        val normal = createDrawable(normalColor,radius)

        // The first matching state wins, so the empty state set must come last
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed),pressed)
            addState(intArrayOf(android.R.attr.state_enabled),enabled)
            addState(intArrayOf(),normal)

            setEnterFadeDuration(300)
            setExitFadeDuration(300)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // The stroke is centred on the view's edge. With a strokeWidth of 4px, only 2px falls
        // inside the bounds.
        canvas?.drawRoundRect(0f,0f,width.toFloat(),height.toFloat(),radius,radius,paintSt)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun initPaint() {
        paintSt = Paint().apply {
            color = strokeColor
            isAntiAlias = true
            style = Paint.Style.STROKE
            // The label is needed because inside Paint.apply a bare strokeWidth would refer to the
            // Paint's own property.
            strokeWidth = this@LFlexibleView.strokeWidth
        }

        // The one-argument constructor also gets here, so that view receives a selector in which
        // all three shapes are transparent.
        background = getColorSelector()
    }



    // The border is drawn in onDraw with paintSt, not by the background drawable
    private fun createDrawable(color:Int,radius:Float) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
    }

}
