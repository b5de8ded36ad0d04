/*
 * An EditText whose background is a StateListDrawable built from styled XML attributes, with
 * pressed, enabled and fallback rounded shapes and an optional border. The constructors that take
 * attributes read them into private fields and then call updateBackground, which asks
 * getColorSelector for the selector. getColorSelector calls createDrawable once per state, and
 * each call reads the shared radius and stroke fields. The single-argument constructor reads
 * nothing and sets no background.
 */
package cn.solreza.ltextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.EditText
import com.galvalin.baodao.R

class LFlexibleEditText:EditText {

    private var normalColor:Int = Color.TRANSPARENT
    private var pressedColor:Int = Color.TRANSPARENT
    private var enabledColor:Int = Color.TRANSPARENT
    private var radius = 0f

    private var strokeWidth = 0
    private var strokeColor = 0


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle){
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?){
        context.obtainStyledAttributes(attrs,R.styleable.LFlexibleEditText).apply {
            normalColor = getColor(R.styleable.LFlexibleEditText_normalColor,Color.TRANSPARENT)
            // Defaults cascade: with only normalColor set to red, enabledColor becomes red and
            // pressedColor then becomes red too, so every state shows red.
            enabledColor = getColor(R.styleable.LFlexibleEditText_enabledColor,normalColor)
            pressedColor = getColor(R.styleable.LFlexibleEditText_pressedColor,enabledColor)

            radius = getDimension(R.styleable.LFlexibleEditText_radius,0f)
            strokeColor = getColor(R.styleable.LFlexibleEditText_strokeColor,0)
            // The width is rounded to whole pixels because GradientDrawable.setStroke takes an
            // Int.
            strokeWidth = getDimensionPixelSize(R.styleable.LFlexibleEditText_strokeWidth,0)
            // A TypedArray must not be read after recycle, so this call stays after every getter.
            recycle()
        }

        // This runs after the fields are filled, because createDrawable reads strokeWidth and
        // strokeColor at call time.
        updateBackground()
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

            // Switching between state drawables cross-fades over 300 ms.
            setEnterFadeDuration(300)
            setExitFadeDuration(300)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    private fun updateBackground(){
        background = getColorSelector()
    }

    private fun createDrawable(color:Int,radius:Float) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
        // A width of 0, which is the default, leaves the shape with no border whatever strokeColor
        // holds.
        if (strokeWidth!=0) {
            setStroke(strokeWidth,strokeColor)
        }
    }

}
