/*
 * Shows a bottom-anchored dialog with two choice buttons and a cancel button, and reports the
 * choice through a callback. Callers create it with newInstance, chain setOnSelected and
 * setOnDismissed, then show it. The first button reports 1 and the second reports 2. Every button
 * closes the dialog, and each close also fires the dismiss listener.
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
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.utils.click

class PicDialog : DialogFragment() {

    private var onSelected: ((Int) -> Unit)? = null

    /**
     * Returns this so the setters can be chained after newInstance; with a null listener the two
     * choice buttons only close the dialog.
     */
    fun setOnSelected(listener: ((Int) -> Unit)?): PicDialog {
        onSelected = listener
        return this
    }

    fun getOnSelected() = onSelected

    companion object Factory {
        /**
         * Attaches an empty argument bundle; nothing in this class reads from it.
         */
        fun newInstance(): PicDialog {
            val fragment = PicDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Buttons are wired here because the view returned by onCreateView exists by now; requireView
     * throws if it is called before the view is created.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TitleTextView>(R.id.btXc).click{
            // Reports 1 before closing; dismiss then triggers onDismiss and the onDismissed
            // listener, so a caller receives the selection first.
            getOnSelected()?.invoke(1)
            dismiss()
        }
        requireView().findViewById<TitleTextView>(R.id.btXj).click{
            getOnSelected()?.invoke(2)
            dismiss()
        }
        // Cancel closes the dialog without invoking the selection callback.
        requireView().findViewById<TitleTextView>(R.id.btCancel).click{
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The dialog window is configured before the layout is inflated; each call is null-safe
        // because the fragment may have no dialog.
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.windowAnimations = R.style.BottomDialogAnim

        window?.attributes = params
        // Only the inflated layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Full width and content height, so the panel spans the bottom edge.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return inflater.inflate(R.layout.dialog_pic, container, false)
    }

    private var onDismissed: (() -> Unit)? = null
    override fun onDismiss(dialog: DialogInterface) {
        // Fires on every close, including after a selection, and runs before the fragment's own
        // dismiss handling.
        onDismissed?.invoke()
        super.onDismiss(dialog)
    }

    fun setOnDismissed(listener: (() -> Unit)?): PicDialog {
        onDismissed = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
