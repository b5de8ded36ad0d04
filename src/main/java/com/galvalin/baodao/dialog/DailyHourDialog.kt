/*
 * Lets the user pick a time of day from an hour picker (0 to 23) and a minute picker (0 to 59)
 * shown at the bottom of the screen, and hands the choice back as an "HH:mm" string. newInstance
 * seeds selectedHour and selectedMinute, which are also saved to and restored from instance state.
 * onActivityCreated builds two-digit labels, sets the picker ranges, positions both pickers on the
 * selected values and wires the buttons. Confirming passes the string to the callback from
 * setOnConfirm and then dismisses; btCancel and vCancel only dismiss.
 */
package com.galvalin.baodao.dialog

import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

@SuppressLint("SetTextI18n")
class DailyHourDialog : DialogFragment() {

    companion object Factory {
        fun newInstance(hour: Int, minute: Int): DailyHourDialog {
            return DailyHourDialog().apply {
                arguments = Bundle()
                // The initial time goes into fields rather than the bundle; onSaveInstanceState
                // and the restore in onActivityCreated carry it across recreation.
                selectedHour = hour
                selectedMinute = minute
            }
        }
    }

    fun setOnConfirm(callback: ((String) -> Unit)?): DailyHourDialog {
        onConfirmCheck = callback
        return this
    }

    var onConfirmCheck: ((String) -> Unit)? = null
        private set
    var selectedHour = 0
    var selectedMinute = 0
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Sized to the picker ranges, 24 hours and 60 minutes, and filled in onActivityCreated so that
     * index i holds the label for value i.
     */
    private val hourLabels = Array(24) { "" }
    private val minuteLabels = Array(60) { "" }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restored values replace those from newInstance only when the fragment is being
        // recreated.
        if (savedInstanceState != null) {
            selectedHour = savedInstanceState.getInt("selectedHour", selectedHour)
            selectedMinute = savedInstanceState.getInt("selectedMinute", selectedMinute)
        }
        (findCachedView(R.id.btCancel) as TitleTextView).click {
            dismiss()
        }
        // index + 1 < 11 holds for indexes 0 to 9, which get a leading zero: index 5 becomes "05"
        // while index 10 stays "10".
        hourLabels.forEachIndexed { index, s ->
            hourLabels[index] = if (index + 1 < 11) {
                "0$index"
            } else {
                "$index"
            }
        }
        minuteLabels.forEachIndexed { index, s ->
            minuteLabels[index] = if (index + 1 < 11) {
                "0$index"
            } else {
                "$index"
            }
        }
        (findCachedView(R.id.npHour) as NumberPickerView).displayedValues = hourLabels
        (findCachedView(R.id.npMinutes) as NumberPickerView).displayedValues = minuteLabels

        (findCachedView(R.id.npHour) as NumberPickerView).minValue = 0
        (findCachedView(R.id.npHour) as NumberPickerView).maxValue = 23
        (findCachedView(R.id.npMinutes) as NumberPickerView).minValue = 0
        (findCachedView(R.id.npMinutes) as NumberPickerView).maxValue = 59
        (findCachedView(R.id.npHour) as NumberPickerView).value = selectedHour
        (findCachedView(R.id.npMinutes) as NumberPickerView).value = selectedMinute

        //确定
        (findCachedView(R.id.btCheck) as TitleTextView).click {
            // Pads each picker value below 10 with a zero, so hour 7 and minute 5 give "07:05" and
            // hour 14 with minute 30 gives "14:30"; the callback runs before dismiss.
            onConfirmCheck?.invoke("${if ((findCachedView(R.id.npHour) as NumberPickerView).value < 10) {
                "0" + (findCachedView(R.id.npHour) as NumberPickerView).value
            } else {
                (findCachedView(R.id.npHour) as NumberPickerView).value
            }}:${if ((findCachedView(R.id.npMinutes) as NumberPickerView).value < 10) {
                "0" + (findCachedView(R.id.npMinutes) as NumberPickerView).value
            } else {
                (findCachedView(R.id.npMinutes) as NumberPickerView).value
            }}")
            dismiss()
        }
        // The !! throws if the inflated layout has no vCancel view.
        findCachedView(R.id.vCancel)!!.click {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedHour", selectedHour)
        outState.putInt("selectedMinute", selectedMinute)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //获取Dialog的window窗口
        val window: Window? = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        //获取window窗口的参数
        val wlp: WindowManager.LayoutParams? = window?.run {
            // Bottom gravity and the animation style are set on the window's attributes, and
            // assigning them back makes the window apply the change.
            this.attributes.apply {
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.Dialog_Animation
                this@run.attributes = this
            }
        }
        val view = inflater.inflate(R.layout.dialog_daily_time, container, false)
        //设置背景色
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Same id cache as in ConfirmDialog: hits are stored, and null is returned before the view
     * exists or for an id not in the layout.
     */
    fun findCachedView(id: Int): View? {
        val cache = this.viewCache ?: HashMap<Int, View>().also { this.viewCache = it }
        val cacheView = cache[id] ?: this.view?.run {
            this.findViewById<View>(id)?.apply {
                cache[id] = this
            }
        }
        return cacheView
    }

    fun clearViewCache() {
        this.viewCache?.clear()
    }

    /**
     * Empties the cache so a recreated view is searched afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
