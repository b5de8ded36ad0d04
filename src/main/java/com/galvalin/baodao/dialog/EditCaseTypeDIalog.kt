/*
 * Shows a list of case types in a four-column grid inside a dialog pinned to the top of the
 * screen. The list travels through the fragment arguments: newInstance stores it, onAttach reads
 * it into typeList, and onActivityCreated, which runs after onAttach and onCreateView, hands it to
 * the adapter. Tapping a type passes that item to clickListener, and the edit button calls
 * editListener; either way the dialog then dismisses. Both listeners are set through chained
 * setters and kept only in fields, not in the arguments.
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
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFileTypeVOS
import com.galvalin.baodao.utils.click

class EditCaseTypeDIalog : DialogFragment() {
    companion object {
        /**
         * Stores the list under the "list" key, the key onAttach reads back, so the list stays
         * with the fragment's arguments.
         */
        fun newInstance(list: ArrayList<DatumFileTypeVOS>): EditCaseTypeDIalog {
            val dialog = EditCaseTypeDIalog()
            val args = Bundle()
            args.putParcelableArrayList("list", list)
            dialog.setArguments(args)
            return dialog
        }
    }

    fun setClickListener(click: ((itemType: DatumFileTypeVOS) -> Unit)): EditCaseTypeDIalog {
        clickListener = click
        return this
    }

    var clickListener: ((itemType: DatumFileTypeVOS) -> Unit)? = null
        private set


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TitleTextView>(R.id.btEdit).click {
            //跳转编辑
            editListener?.invoke()
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.btClose).click {
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rvTitles).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter = adapter
        adapter.setNewData(typeList)
        // The lambda's own adapter parameter hides the field, so the item is read from
        // this.adapter.data at the tapped position; with no clickListener set, a tap only
        // dismisses.
        adapter.setOnItemClickListener { adapter, view, position ->
            clickListener?.invoke((this.adapter.data[position] as DatumFileTypeVOS))
            dismiss()
        }
    }

    val adapter = CaseTypeAdapter()
    inner class CaseTypeAdapter : BaseQuickAdapter<DatumFileTypeVOS, BaseViewHolder>(R.layout.item_dialog_title, arrayListOf()) {
        // Two checks pick the look: typeId "add" gives blue text #3280FF and the add background
        // whatever the name; any other item gets black text, and gets the "全部分类" background only
        // when its name matches exactly, otherwise the ordinary item background.
        override fun convert(helper: BaseViewHolder?, item: DatumFileTypeVOS?) {
            helper?.setText(R.id.text, item?.name)
            helper?.setTextColor(R.id.text, Color.parseColor(if (item?.typeId == "add") "#3280FF" else "#000000"))
            helper?.setBackgroundRes(R.id.text, if (item?.typeId == "add") R.drawable.bg_case_type_add else if (item?.name != "全部分类") R.drawable.bg_case_type_item else R.drawable.bg_case_type_all)

        }

    }

    lateinit var typeList: ArrayList<DatumFileTypeVOS>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        // The !! throws when the arguments or their "list" entry are missing, so instances must
        // come from newInstance.
        typeList = args?.getParcelableArrayList<DatumFileTypeVOS>("list")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window is set up before inflating: anchored to the top with TopDialogAnim, then full
        // width, content height and a transparent background so only the layout's own drawing
        // shows.
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.TOP
        wlp?.windowAnimations = R.style.TopDialogAnim
        window?.setAttributes(wlp)

        val view = inflater.inflate(R.layout.dialog_edit_case_type, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setEditListener(edit: (() -> Unit)): EditCaseTypeDIalog {
        editListener = edit
        return this
    }

    var editListener: (() -> Unit)? = null
        private set

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
