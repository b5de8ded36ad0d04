/*
 * Shows a sheet anchored to the bottom of the screen that lists text options supplied by the
 * caller and reports which one the user taps. newInstance copies the list into the arguments
 * bundle under argsKey. onAttach reads it back into list, and onActivityCreated inflates one row
 * per entry into llOptions, in list order, with duplicates kept. Tapping a row sends its label to
 * the select callback and dismisses, while btCancel only dismisses.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click
import java.util.ArrayList

class OptionsDialog : DialogFragment() {

    companion object {
        private const val argsKey = "content"

        fun newInstance(sb: List<String>) = OptionsDialog().apply {
            val args = Bundle()
            // putStringArrayList needs an ArrayList, so any List is copied into one.
            args.putStringArrayList(getArgsKey(), ArrayList(sb))
            arguments = args
        }

        fun getArgsKey(): String {
            return argsKey
        }
    }

    /**
     * Filled in onAttach, which runs before onActivityCreated iterates it.
     */
    lateinit var list: ArrayList<String>

    private var selectCallback: ((String) -> Unit)? = null
    fun setSelectCallback(a: ((String) -> Unit)?): OptionsDialog {
        selectCallback = a
        return this
    }

    fun getSelectCallback(): ((String) -> Unit)? {
        return selectCallback
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val win = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val layoutParams: WindowManager.LayoutParams? = win?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.windowAnimations = R.style.BottomDialogAnim
        win?.attributes = layoutParams
        val inflate = inflater.inflate(R.layout.dialog_options, container, false)
        win?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        win?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return inflate
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The !! throws when the arguments or the key are absent, for example if the dialog was
        // built without newInstance.
        list = arguments?.getStringArrayList(argsKey)!!
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // An empty list adds no rows, which leaves only the cancel button.
        list.forEach { str ->
            LayoutInflater.from(context).inflate(R.layout.item_option, null, false).run {
                val bt = findViewById<TextView>(R.id.bt)
                val iv = findViewById<ImageView>(R.id.iv)
                bt.text = str
                bt.click {
                    // Sends the row's displayed label, which equals str, so the caller can compare
                    // it against the strings it passed in.
                    getSelectCallback()?.invoke(bt.text.toString())
                    dismiss()
                }
                // icon matching the option's label
                when (str) {
                    "选择或拍摄照片" -> iv.setImageResource(R.drawable.ic_option_photo)
                    "选择或拍摄视频" -> iv.setImageResource(R.drawable.ic_option_video)
                    "从我的资料选取" -> iv.setImageResource(R.drawable.ic_option_my_datum)

                    "手动添加" -> iv.setImageResource(R.drawable.ic_option_manual)
                    "从通讯录导入" -> iv.setImageResource(R.drawable.ic_option_contacts)
                    "从微信提取" -> iv.setImageResource(R.drawable.ic_option_wechat)
                    "从手机文件夹选择" -> iv.setImageResource(R.drawable.ic_option_folder)

                    "客户和增员" -> iv.setImageResource(R.drawable.ic_option_customer_recruit)
                    "客户" -> iv.setImageResource(R.drawable.ic_option_customer)
                    "增员" -> iv.setImageResource(R.drawable.ic_option_recruit)

                    "男" -> iv.setImageResource(R.drawable.ic_option_male)
                    "女" -> iv.setImageResource(R.drawable.ic_option_female)
                }
                // this@run is the freshly inflated row, the receiver of run, not the dialog.
                requireView().findViewById<LinearLayout>(R.id.llOptions)
                    .addView(this@run)
            }
        }

        requireView().findViewById<TitleTextView>(R.id.btCancel).click { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
