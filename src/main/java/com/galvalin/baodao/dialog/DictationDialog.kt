/*
 * Shows a bottom dialog that pulses the dh view while dictation runs and reports status strings to
 * statusListener. onActivityCreated starts an endless scale animation and sends "start". Tapping
 * btSay stops the pulse, rests the view at its smallest scale and sends "stop". pulseAnim keeps
 * the animator so onDestroyView can cancel it.
 */
package com.galvalin.baodao.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_dictation.*

class DictationDialog : DialogFragment() {

    companion object {


    }

    // Gets "start" when the pulse begins and "stop" when btSay is tapped. It must be set before
    // onActivityCreated to hear "start".
    var statusListener : ((String) -> Unit) ?=null
    private var pulseAnim: ValueAnimator? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val anim=ValueAnimator.ofFloat(0.7f, 1.0f)
        anim.duration=1000;
        // A count of -1 repeats forever, so each 1000 ms cycle grows dh from 0.7 to 1.0 scale
        // until it is ended.
        anim.repeatCount=-1;
        anim.addUpdateListener {
            var value=it.animatedValue as Float;
            dh.scaleX=value;
            dh.scaleY=value;
            dh.requestLayout()
        }
        anim.start()
        pulseAnim=anim
        statusListener?.invoke("start")
        btSay.click {
            anim.end()
            // Set after end(), so the view comes to rest at the animation's starting size of 0.7.
            dh.scaleX=0.7f;
            dh.scaleY=0.7f;
            dh.requestLayout()
            statusListener?.invoke("stop")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val window: Window? = dialog?.window
        dialog?.setCancelable(false)
        //点击外部dismiss
        dialog?.setCanceledOnTouchOutside(true)
        val windowParams: WindowManager.LayoutParams?= window?.attributes
        windowParams?.gravity= Gravity.BOTTOM
        window?.attributes = windowParams
        val v: View = inflater.inflate(R.layout.dialog_dictation, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    //弹框关闭时回调
    private var dismissCallback: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        // Stops the endless animator so its listener no longer touches dh once the view is gone.
        pulseAnim?.cancel()
        pulseAnim=null
        super.onDestroyView()

    }




}
