/*
 * Shows a sync prompt that slides in at the top of the screen; its button dismisses the dialog and
 * then runs the action given to newInstance. The action is held only in a field, not in the
 * arguments bundle, so a fragment the system recreates has none and the button just dismisses.
 * Views come from an id cache that is emptied in onDestroyView.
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
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

class DataSynDialog : DialogFragment() {

    companion object Factory {
        fun newInstance(syn: () -> Unit): DataSynDialog {
            return DataSynDialog().apply {
                arguments = Bundle()
                syncAction = syn
            }
        }
    }

    /**
     * Set only by newInstance. If the dialog is built any other way, tapping btSyn only
     * dismisses it.
     */
    lateinit var syncAction: () -> Unit

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (findCachedView(R.id.btSyn) as TitleTextView).click {
            dismiss()
            // The isInitialized check avoids the exception that reading an unset lateinit property
            // throws.
            if (::syncAction.isInitialized) syncAction()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //获取Dialog的window窗口
        val window: Window? = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        //获取window窗口的参数
        val wlp: WindowManager.LayoutParams? = window?.run {
            // Top gravity and the top animation style are assigned back to the window so that it
            // applies them.
            this.attributes.apply {
                gravity = Gravity.TOP
                windowAnimations = R.style.Dialog_Animation_Top
                this@run.attributes = this
            }
        }
        val view = inflater.inflate(R.layout.dialog_data_syn, container, false)
        //设置背景色
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns the cached view or searches the root view, caching hits; gives null before the view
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
     * Drops the views of the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
