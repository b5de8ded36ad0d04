/*
 * Shows a list of GroupBean entries anchored to the top of the screen and returns the tapped one
 * through onPick. newInstance stores the list under the "gp" key, and onAttach reads it back into
 * groups. onActivityCreated hands groups to the inner RGPAdapter and attaches the adapter to rv.
 * Tapping a row passes the matching group to onPick and then dismisses. Tapping vp dismisses
 * without a pick.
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
import androidx.fragment.app.DialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.report.instans.GroupBean
import com.galvalin.baodao.utils.click
import kotlinx.android.synthetic.main.dialog_top_reg.*

class ReprotGruopPicker : DialogFragment() {

    var onPick: ((GroupBean) -> Unit)? = null
    // Created empty along with the fragment, and its rows are filled from groups once the views
    // exist.
    private val adapter = RGPAdapter()
    var groups = arrayListOf<GroupBean>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        adapter.setNewData(groups)
        rv.adapter = adapter

        vp.click {
            dismiss()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onPick?.invoke(groups[position])
            dismiss()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The !! throws if the bundle has no "gp" list, so the dialog has to be built through
        // newInstance.
        groups = arguments?.getParcelableArrayList<GroupBean>("gp")!!

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val window = dialog?.window
        val layoutparams = window?.attributes
        layoutparams?.gravity = Gravity.TOP
        window?.attributes = layoutparams
        val view = inflater.inflate(R.layout.dialog_top_reg, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {


        fun newInstance(gp: ArrayList<GroupBean>): ReprotGruopPicker {
            val fragment = ReprotGruopPicker()
            val args = Bundle()
            args.putParcelableArrayList("gp", gp)
            fragment.arguments = args
            return fragment
        }
    }

    fun setOnPick(onPickCb: ((GroupBean) -> Unit)?): ReprotGruopPicker {
        onPick = onPickCb
        return this
    }

    inner class RGPAdapter : BaseQuickAdapter<GroupBean, BaseViewHolder>(
            R.layout.item_rtpicker,
            arrayListOf()
    ) {
        override fun convert(helper: BaseViewHolder?, item: GroupBean?) {
            // Each row shows only the group's name in its title view.
            helper?.setText(R.id.title, item?.name)
        }
    }

}
