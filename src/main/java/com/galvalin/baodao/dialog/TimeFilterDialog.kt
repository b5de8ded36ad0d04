/*
 * Shows a bottom-sheet style dialog where the user picks a year and month filter, and reports the
 * choice as a string through a callback. onCreateView places the window at the bottom of the
 * screen at full width and inflates the layout. onActivityCreated then fills both pickers, presets
 * them to today's date and wires the two buttons. On confirm, ConfirmAction reads both picker
 * values, turns them into "全年", a bare year or a zero-padded year-month, passes that to
 * onTimeSelected and dismisses.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.orhanobut.logger.Logger
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.NumberPickerView
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click
import java.util.Calendar

class TimeFilterDialog : DialogFragment() {
    /**
     * The year picker value equal to startYear stands for "全年" rather than a real year, and the
     * literal 2017 checks below depend on this.
     */
    private val startYear = 2017

    // yearItems是显示的内容
    private val yearItems = arrayOfNulls<String>(84)
    /**
     * Month labels are indexed by picker value: index 0 is "所有月" and indexes 1 to 12 are the
     * months.
     */
    private val monthItems = arrayOfNulls<String>(13)

    /**
     * Anyone can read this, but it can only be set through setOnTimeSelectedListener. If it is
     * null at confirm time, the choice is silently dropped.
     */
    var onTimeSelected: ((String) -> Unit)? = null
        private set

    /**
     * Returns the dialog itself, so the call can be chained after newInstance().
     */
    fun setOnTimeSelectedListener(listener: ((String) -> Unit)?): TimeFilterDialog {
        onTimeSelected = listener
        return this
    }

    /**
     * This runs after onCreateView, so requireView() returns the inflated layout here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        yearItems[0] = "全年"
        // Label i shows startYear + i, so picker value v = startYear + i gets a matching label.
        // For example, value 2020 is index 3, "2020年".
        for (i in 1..83) {
            yearItems[i] = "${startYear + i}年"
        }

        monthItems[0] = "所有月"
        for (i in 1..12) {
            monthItems[i] = "${i}月"
        }

        // Both pickers get three times the platform's default scroll friction.
        requireView().findViewById<NumberPickerView>(R.id.npYear)
            .setFriction(ViewConfiguration.getScrollFriction() * 3)

        requireView().findViewById<NumberPickerView>(R.id.npMonth)
            .setFriction(3 * ViewConfiguration.getScrollFriction())

        // 设置显示值
        requireView().findViewById<NumberPickerView>(R.id.npYear).displayedValues = yearItems
        requireView().findViewById<NumberPickerView>(R.id.npMonth).displayedValues = monthItems

        // 设置最小值和最大值
        requireView().findViewById<NumberPickerView>(R.id.npYear).minValue = startYear
        // The range 2017 to 2100 holds 84 values, one for each yearItems entry.
        requireView().findViewById<NumberPickerView>(R.id.npYear).maxValue = 2100

        // 设置最小值和最大值
        requireView().findViewById<NumberPickerView>(R.id.npMonth).minValue = 0
        requireView().findViewById<NumberPickerView>(R.id.npMonth).maxValue = 12


        //设置当前值
        val cal = Calendar.getInstance()
        requireView().findViewById<NumberPickerView>(R.id.npYear).value = cal.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so adding 1 maps January to 1 and leaves 0 free for "所有月".
        requireView().findViewById<NumberPickerView>(R.id.npMonth).value =
            cal.get(Calendar.MONTH) + 1


        requireView().findViewById<TitleTextView>(R.id.btCancel).click(block = CancelAction())


        // 选中“全年”时月份重置为“所有月”
        requireView().findViewById<NumberPickerView>(R.id.npYear)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                if (newVal == 2017) {
                    // Only the value 2017 triggers this reset. Changing to any other year keeps
                    // the current month.
                    requireView().findViewById<NumberPickerView>(R.id.npMonth).value = 0
                }
            }

        requireView().findViewById<TitleTextView>(R.id.btOk).click(block = ConfirmAction())
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    companion object {

        fun newInstance(): TimeFilterDialog {

            // The arguments bundle stays empty, and nothing in the dialog reads arguments.
            val fragment = TimeFilterDialog()
            val bundle = Bundle()
            fragment.arguments = bundle


            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val win = dialog?.window

        dialog?.setCancelable(false)


        dialog?.setCanceledOnTouchOutside(true)


        val params: WindowManager.LayoutParams? = win?.attributes
        // The changed attributes take effect only once they are written back through
        // win.attributes below.
        params?.gravity = Gravity.BOTTOM

        params?.windowAnimations = R.style.AnimBottom

        win?.attributes = params


        val root = inflater.inflate(R.layout.dialog_time_filter, container, false)
        // A transparent window background and MATCH_PARENT width let the layout span the screen
        // with its own background.
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        return root
    }


    override fun onDismiss(dialog: DialogInterface) {

        super.onDismiss(dialog)


    }


    override fun onDestroyView() {

        super.onDestroyView()

    }


    /**
     * This is a function object used as the click block. Cancelling dismisses without invoking
     * onTimeSelected.
     */
    inner class CancelAction : (TitleTextView) -> Unit {
        override fun invoke(p1: TitleTextView) {
            dismiss()
        }
    }

    inner class ConfirmAction : (TitleTextView) -> Unit {
        override fun invoke(p1: TitleTextView) {

            // Logs the year and zero-padded month even when "全年" or "所有月" is selected, for example
            // "2017-00".
            Logger.d("${requireView().findViewById<NumberPickerView>(R.id.npYear).value}-${if (requireView().findViewById<NumberPickerView>(R.id.npMonth).value < 10) "0" + requireView().findViewById<NumberPickerView>(
                R.id.npMonth
            ).value else requireView().findViewById<NumberPickerView>(R.id.npMonth).value}")

            // A year value of 2017 means "全年", so the month is ignored and "全年" is sent.
            if (requireView().findViewById<NumberPickerView>(R.id.npYear).value == 2017) {

                this@TimeFilterDialog.onTimeSelected?.invoke("全年")
            } else {
                // A month of 0 ("所有月") sends only the year, for example "2024".
                if (requireView().findViewById<NumberPickerView>(R.id.npMonth).value == 0) {
                    this@TimeFilterDialog.onTimeSelected?.invoke(requireView().findViewById<NumberPickerView>(R.id.npYear).value.toString())
                } else {
                    // Months under 10 get a leading zero: year 2024 with month 5 gives "2024-05",
                    // and month 11 gives "2024-11".
                    this@TimeFilterDialog.onTimeSelected?.invoke(
                        "${requireView().findViewById<NumberPickerView>(R.id.npYear).value}-${if (requireView().findViewById<NumberPickerView>(
                                R.id.npMonth
                            ).value < 10
                        ) "0" + requireView().findViewById<NumberPickerView>(R.id.npMonth).value else requireView().findViewById<NumberPickerView>(
                            R.id.npMonth
                        ).value}"
                    )
                }
            }
            // Dismisses after every confirm, whether or not a listener was set.
            dismiss()
        }

    }


}
