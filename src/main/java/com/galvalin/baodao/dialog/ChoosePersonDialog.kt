/*
 * Shows a top-anchored list with one tappable row per TransferUsers entry and hands the tapped
 * entry to a callback before dismissing. newInstance stores the list through setUsers rather than
 * in the arguments bundle. onActivityCreated builds the rows from it once the dialog's view
 * exists. An empty list gives a dialog with no rows.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.customer.customerdetails.instans.TransferUsers
import com.galvalin.baodao.utils.click

class ChoosePersonDialog : DialogFragment() {

    private var listener: ((TransferUsers) -> Unit)? = null

    /**
     * Holds the caller's list itself, because setUsers assigns the reference without copying it.
     */
    private var users: ArrayList<TransferUsers> = arrayListOf()

    companion object {

        fun newInstance(list: ArrayList<TransferUsers>): ChoosePersonDialog {
            return ChoosePersonDialog().apply {
                arguments = Bundle()
                setUsers(list)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rows are appended to the ll container in list order.
        users.forEach { user ->
            val v = LayoutInflater.from(context)
                    .inflate(R.layout.item_choose_person,null,false)
            v.findViewById<TextView>(R.id.name).text = user.rootCreatorName
            // Only the name text is clickable, and the closure captures this row's own user.
            v.findViewById<TextView>(R.id.name).click {
                listener?.invoke(user)
                dismiss()
            }
            requireView().findViewById<LinearLayout>(R.id.ll).addView(v)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window

        val lp = window?.attributes

        // Only gravity is changed here; cancellation and window animation stay at their defaults.
        lp?.gravity = Gravity.TOP
        window?.attributes = lp
        val view = inflater.inflate(R.layout.dialog_choose_person, container, false)


        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setListener(listener: ((TransferUsers) -> Unit)): ChoosePersonDialog {
        this.listener = listener
        return this
    }

    fun setUsers(list: ArrayList<TransferUsers>) {
        this.users = list
    }

    fun getListener() = listener

}
