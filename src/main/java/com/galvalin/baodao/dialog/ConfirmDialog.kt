/*
 * Shows a message with two labelled buttons, each running an optional caller action. newInstance
 * puts the texts in the arguments bundle, onAttach copies them into fields, and onActivityCreated
 * shows them and wires the buttons, so the fields are set before they are read. Callbacks from
 * setCallbacks are held only in fields, not in the bundle.
 */
package com.galvalin.baodao.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

class ConfirmDialog : DialogFragment() {

    companion object Factory {

        val KEY_CONTENT = "content"
        val KEY_LEFT_STR = "leftStr"
        val KEY_RIGHT_STR = "rightStr"

        fun newInstance(content: String, leftStr: String, rightStr: String): ConfirmDialog {
            return ConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    putString(KEY_LEFT_STR, leftStr)
                    putString(KEY_RIGHT_STR, rightStr)
                }
            }
        }
    }

    private lateinit var content: String    //提示语
    private lateinit var leftStr: String    //选择项提示语
    private lateinit var rightStr: String    //选择项提示语
    /**
     * Returns this so it can be chained onto newInstance; a null callback leaves its button only
     * dismissing the dialog.
     */
    fun setCallbacks(leftCallback: (() -> Unit)?, rightCallback: (() -> Unit)?): ConfirmDialog {
        this.leftCallback = leftCallback
        this.rightCallback = rightCallback
        return this
    }

    var leftCallback: (() -> Unit)? = null
        private set
    var rightCallback: (() -> Unit)? = null
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (findCachedView(R.id.popContent) as TitleTextView).text = content
        (findCachedView(R.id.btLeft) as TitleTextView).text = leftStr
        (findCachedView(R.id.btRight) as TitleTextView).text = rightStr
        (findCachedView(R.id.btLeft) as TitleTextView).click {
            // The left button runs its callback before dismissing, while the right button
            // dismisses first and then runs its callback.
            leftCallback?.invoke()
            dismiss()
        }
        (findCachedView(R.id.btRight) as TitleTextView).click {
            dismiss()
            rightCallback?.invoke()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Calling toString on the nullable result always yields a String, so these lateinit fields
        // are assigned even when a key is absent.
        content = arguments?.getString(KEY_CONTENT).toString()
        leftStr = arguments?.getString(KEY_LEFT_STR).toString()
        rightStr = arguments?.getString(KEY_RIGHT_STR).toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //获取Dialog的window窗口
        val window: Window? = dialog?.window
        val view = inflater.inflate(R.layout.dialog_comfirm, container, false)
        //设置背景色
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        return view
    }

    private var viewCache: HashMap<Int, View>? = null
    /**
     * Returns the cached view for an id, else searches the fragment's root view and caches a hit;
     * gives null before a view exists or for an id not in the layout, and misses are searched
     * again on the next call.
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
     * Cached views belong to the hierarchy being destroyed; clearing the cache keeps lookups on a
     * new view from returning stale ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
