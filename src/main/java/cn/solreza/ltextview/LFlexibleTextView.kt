/*
 * A TextView whose background and text color both follow the view's selected, pressed and enabled
 * states, all configured from styled XML attributes. The constructors that take attributes read
 * colors, radius, two stroke settings and a bold flag, then call updateStyle. updateStyle installs
 * a StateListDrawable from getColorSelector and a ColorStateList from getTextColorSelector. Both
 * use the same state order, so background and text always resolve to the same state. Only the
 * selected shape uses the selected stroke fields.
 */
package cn.solreza.ltextview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.widget.TextView
import com.galvalin.baodao.R

class LFlexibleTextView:TextView {

    private var normalColor:Int = Color.TRANSPARENT
    private var pressedColor:Int = Color.TRANSPARENT
    private var enabledColor:Int = Color.TRANSPARENT
    private var selectedColor:Int = Color.TRANSPARENT

    private var normalTextColor:Int = Color.TRANSPARENT
    private var pressedTextColor:Int = Color.TRANSPARENT
    private var enabledTextColor:Int = Color.TRANSPARENT
    private var selectedTextColor:Int = Color.TRANSPARENT

    private var radius = 0f

    private var strokeWidth = 0
    private var strokeColor = 0

    private var selectedStrokeWidth = 0
    private var selectedStrokeColor = 0

    private var bold:Boolean = false


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle:Int) : super(context, attrs, defStyle){
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?){
        context.obtainStyledAttributes(attrs,R.styleable.LFlexibleTextView).apply {
            normalColor = getColor(R.styleable.LFlexibleTextView_normalColor,Color.TRANSPARENT)
            enabledColor = getColor(R.styleable.LFlexibleTextView_enabledColor,normalColor)
            pressedColor = getColor(R.styleable.LFlexibleTextView_pressedColor,enabledColor)
            // Selected falls back to enabledColor, not pressedColor, so setting only pressedColor
            // leaves selected looking like enabled.
            selectedColor = getColor(R.styleable.LFlexibleTextView_selectedColor,enabledColor)

            // The text color cascade ends at Color.TRANSPARENT. If no text color attribute is
            // given, every state resolves to 0.
            normalTextColor = getColor(R.styleable.LFlexibleTextView_normalTextColor,Color.TRANSPARENT)
            enabledTextColor = getColor(R.styleable.LFlexibleTextView_enabledTextColor,normalTextColor)
            pressedTextColor = getColor(R.styleable.LFlexibleTextView_pressedTextColor,enabledTextColor)
            selectedTextColor = getColor(R.styleable.LFlexibleTextView_selectedTextColor,enabledTextColor)

            radius = getDimension(R.styleable.LFlexibleTextView_radius,0f)
            strokeColor = getColor(R.styleable.LFlexibleTextView_strokeColor,0)
            strokeWidth = getDimensionPixelSize(R.styleable.LFlexibleTextView_strokeWidth,0)

            // The selected border inherits the normal border. With strokeWidth 2px and no selected
            // attributes, selected also gets a 2px border in strokeColor.
            selectedStrokeColor = getColor(R.styleable.LFlexibleTextView_selectedStrokeColor,strokeColor)
            selectedStrokeWidth = getDimensionPixelSize(R.styleable.LFlexibleTextView_selectedStrokeWidth,strokeWidth)

            bold = getBoolean(R.styleable.LFlexibleTextView_bold, false)
            recycle()
        }

        // Bold is applied as fake bold on the Paint, which leaves the typeface unchanged.
        if (bold) {
            paint.isFakeBoldText = true
        }

        updateStyle()
    }

    private fun getColorSelector():Drawable {
        // Only this shape passes true, so it is the only one built with the selected stroke
        // fields.
        val selected = createDrawable(selectedColor,radius,true)
        val enabled = createDrawable(enabledColor,radius)
        val pressed = createDrawable(pressedColor,radius)
        val normal = createDrawable(normalColor,radius)

        // The first matching state wins, so the empty state set must come last
        return StateListDrawable().apply {
            // Selected is listed first, so a view that is both selected and pressed shows the
            // selected shape.
            addState(intArrayOf(android.R.attr.state_selected),selected)
            addState(intArrayOf(android.R.attr.state_pressed),pressed)
            addState(intArrayOf(android.R.attr.state_enabled),enabled)
            addState(intArrayOf(),normal)
        }
    }

    /**
     * The two arrays are parallel: the state set at index i maps to the color at index i.
     * ColorStateList also takes the first matching entry, so the order mirrors getColorSelector.
     */
    private fun getTextColorSelector():ColorStateList {
        val color = IntArray(4).apply {
            this[0] = selectedTextColor
            this[1] = pressedTextColor
            this[2] = enabledTextColor
            this[3] = normalTextColor
        }

        val states = arrayOfNulls<IntArray>(4).apply {
            this[0] = intArrayOf(android.R.attr.state_selected)
            this[1] = intArrayOf(android.R.attr.state_pressed)
            this[2] = intArrayOf(android.R.attr.state_enabled)
            // An empty state set matches any state, so it must stay last or it would hide the
            // entries after it.
            this[3] = intArrayOf()
        }

        return ColorStateList(states, color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Both selectors are rebuilt from the current fields on each call, so this must run after
     * initAttributes has assigned them.
     */
    private fun updateStyle(){
        background = getColorSelector()
        setTextColor(getTextColorSelector())
    }

    private fun createDrawable(color:Int,radius:Float,isSelected:Boolean = false) = GradientDrawable().apply {
        cornerRadius = radius
        setColor(color)
        if (isSelected) {
            // Setting selectedStrokeWidth to 0 removes the border in the selected state even when
            // the other states have one.
            if (selectedStrokeWidth!=0) {
                setStroke(selectedStrokeWidth,selectedStrokeColor)
            }
        } else {
            if (strokeWidth!=0) {
                setStroke(strokeWidth,strokeColor)
            }
        }
    }

}
