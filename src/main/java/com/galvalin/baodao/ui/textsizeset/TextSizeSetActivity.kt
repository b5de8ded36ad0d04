/*
 * Lets the user pick one of three text size levels and stores the choice in MMKV under the key
 * "textsize". initView reads the saved level, shows the matching indicator image and applies that
 * size to two preview texts. Touches on the size bar call updateTextSize, which maps the touch's x
 * position to a level, repeats the same view updates and records the level in type. The btOk
 * handler writes type back to MMKV and closes the screen, and in this code that handler is the
 * only place a level is stored.
 */
package com.galvalin.baodao.ui.textsizeset

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.ActivityTextSizeSetBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.tencent.mmkv.MMKV
import com.orhanobut.logger.Logger

class TextSizeSetActivity : BaseActivity<ActivityTextSizeSetBinding>() {
    /**
     * The delegate is built lazily on first access, which happens when initView binds it to the
     * layout.
     */
    override val viewDelegate: TextSizeSetViewDelegate by lazy {
        TextSizeSetViewDelegate(
            TextSizeSetViewModel(this, TextSizeSetRepository(EmptyDataSource())),
            Navigator(this),
            CommonLoadingViewModel(this)
        )
    }
    override val layoutId: Int
        get() = R.layout.activity_text_size_set

    /**
     * Holds the level currently shown, from 1 to 3. It starts at 1, initView and updateTextSize
     * change it, and the btOk handler saves it.
     */
    var type: Int = 1;

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // Clears any earlier bar settings for this activity, then fits the content to the system
        // bars and asks for dark status bar icons; none of this takes effect until init is called.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()

        // Reads the saved level and falls back to 1 when nothing is stored. A value outside 1..3
        // matches no branch below, so type stays 1 and the indicators keep the visibility set in
        // the layout.
        val mTextSize = MMKV.defaultMMKV().decodeInt("textsize", 1);
        when (mTextSize) {
            1 -> {
                findViewById<ImageView>(R.id.p1).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.p2).visibility = View.GONE
                findViewById<ImageView>(R.id.p3).visibility = View.GONE
                // getDimension returns a pixel value already scaled for the display, so it is
                // applied with COMPLEX_UNIT_PX; any other unit would scale it a second time.
                findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level1)
                );
                findViewById<TextView>(R.id.tvPv2).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level1)
                );
                type = 1
            }
            2 -> {
                findViewById<ImageView>(R.id.p1).visibility = View.GONE
                findViewById<ImageView>(R.id.p2).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.p3).visibility = View.GONE
                findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level2)
                );
                findViewById<TextView>(R.id.tvPv2).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level2)
                );
                type = 2
            }
            3 -> {
                findViewById<ImageView>(R.id.p1).visibility = View.GONE
                findViewById<ImageView>(R.id.p2).visibility = View.GONE
                findViewById<ImageView>(R.id.p3).visibility = View.VISIBLE
                findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level3)
                );
                findViewById<TextView>(R.id.tvPv2).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Utils.getContext().getResources().getDimension(R.dimen.text_size_level3)
                );
                type = 3
            }
        }


        // Down, move and up events each work out the level again from the touch x, so dragging
        // across the bar switches levels as the finger moves. Returning false leaves the event to
        // the view's own touch handling.
        findViewById<View>(R.id.vChangeSize).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                Logger.d(
                    event.x.toInt()
                        .toString() + "/" + findViewById<View>(R.id.vChangeSize).width.toString()
                );
                updateTextSize(event.x.toInt())
            }
            if (event.action == MotionEvent.ACTION_UP) {
                Logger.d(event.x.toString() + "/" + findViewById<View>(R.id.vChangeSize).width.toString());
                updateTextSize(event.x.toInt())
            }

            if (event.action == MotionEvent.ACTION_MOVE) {
                Logger.d(event.x.toString() + "/" + findViewById<View>(R.id.vChangeSize).width.toString())
                updateTextSize(event.x.toInt())
            }
            false
        }



        findViewById<ImageView>(R.id.btOk).click {
            finish()
        }

        // Saves the shown level under the same key that initView reads, then closes the screen.
        findViewById<ImageView>(R.id.btOk).click {
            MMKV.defaultMMKV().encode("textsize", type)
            finish()
        }
    }


    // Picks the text size level from the third of the size bar that was touched.
    private fun updateTextSize(action: Int) {
        // Splits the bar width into thirds using integer division. For a width of 300 the bounds
        // are 100 and 200, so x = 150 gives level 2. The argument is the touch x in pixels, and a
        // move can carry it past the bar's edges: a negative x gives level 1 and an x beyond the
        // width gives level 3.
        if (action < findViewById<View>(R.id.vChangeSize).width / 3) {
            findViewById<ImageView>(R.id.p1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.p2).visibility = View.GONE
            findViewById<ImageView>(R.id.p3).visibility = View.GONE
            findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level1)
            );
            findViewById<TextView>(R.id.tvPv2).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level1)
            );
            type = 1
        } else if (action < findViewById<View>(R.id.vChangeSize).width / 3 * 2) {
            findViewById<ImageView>(R.id.p1).visibility = View.GONE
            findViewById<ImageView>(R.id.p2).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.p3).visibility = View.GONE
            findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level2)
            );
            findViewById<TextView>(R.id.tvPv2).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level2)
            );
            type = 2
        } else {
            findViewById<ImageView>(R.id.p1).visibility = View.GONE
            findViewById<ImageView>(R.id.p2).visibility = View.GONE
            findViewById<ImageView>(R.id.p3).visibility = View.VISIBLE
            findViewById<TitleTextView>(R.id.tvPv).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level3)
            );
            findViewById<TextView>(R.id.tvPv2).setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                Utils.getContext().getResources().getDimension(R.dimen.text_size_level3)
            );
            type = 3
        }
    }
}
