/*
 * Lets the user split menu entries, loaded from MMKV under "menu", between a selected grid and an
 * unselected grid, and reorder the selected grid by dragging. Taps move an entry from one list to
 * the end of the other and then refresh both adapters. The confirm button passes both lists to
 * confirmListener and dismisses; the close button dismisses without calling it. A tap that would
 * remove the last selected "计划" or "总结" entry calls noticeListener instead of moving it.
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
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.orhanobut.logger.Logger

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.ui.home.instans.SelecteMenu
import com.galvalin.baodao.ui.home.instans.SelecteMenuData
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.tencent.mmkv.MMKV

class EditRecordTitleDialog : DialogFragment() {
    companion object {
        fun newInstance(): EditRecordTitleDialog {
            val dialog = EditRecordTitleDialog()
            val args = Bundle()
            dialog.setArguments(args)
            return dialog
        }
    }

    fun setNoticeListener(notice: (() -> Unit)): EditRecordTitleDialog {
        noticeListener = notice
        return this
    }

    fun setConfirmListener(confirm: ((ArrayList<SelecteMenu>, ArrayList<SelecteMenu>) -> Unit)?): EditRecordTitleDialog {
        confirmListener = confirm
        return this
    }

    var confirmListener: ((ArrayList<SelecteMenu>, ArrayList<SelecteMenu>) -> Unit)? = null
        private set
    var noticeListener: (() -> Unit)? = null
        private set

    /**
     * Shared state: the adapters are given these lists, and the click handlers change them
     * directly and then only call notifyDataSetChanged, so they rely on each adapter showing the
     * same list object; confirmListener receives these same lists, not copies.
     */
    val selectedMenus = arrayListOf<SelecteMenu>()
    val unselectedMenus = arrayListOf<SelecteMenu>()
    val titleAdapter = TitleAdapter()
    val titleAdapter2 = TitleAdapter2()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TitleTextView>(R.id.btEdit).click {
            confirmListener?.invoke(selectedMenus, unselectedMenus)
            dismiss()
        }
        // The stored JSON supplies both lists: its selecteMenu part fills the first grid and
        // notSelecteMenu the second, each appended with addAll.
        val json = MMKV.defaultMMKV().decodeString("menu")
        val menuListInstans = GsonUtil.fromJson<SelecteMenuData>(json, SelecteMenuData::class.java)

        selectedMenus.addAll(menuListInstans.selecteMenu)
        unselectedMenus.addAll(menuListInstans.notSelecteMenu)

        titleAdapter.setNewData(selectedMenus)
        titleAdapter2.setNewData(unselectedMenus)



        requireView().findViewById<RecyclerView>(R.id.rvTitles).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter = titleAdapter

        requireView().findViewById<RecyclerView>(R.id.rvTitles2).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTitles2).adapter = titleAdapter2

        //拖动等
        val listener = DragListener()
        // Only the selected grid gets an ItemTouchHelper, so only it can be reordered;
        // enableDragItem makes the view with id vp the drag handle and, with true, starts a drag
        // on long press. DragListener does nothing with the drag events.
        val callback = ItemDragAndSwipeCallback(titleAdapter)


        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rvTitles))
        titleAdapter.enableDragItem(itemTouchHelper, R.id.vp, true)
        titleAdapter.setOnItemDragListener(listener)

        titleAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                // Counts selected entries named "计划" or "总结". If exactly one remains and it is the
                // tapped one, only the notice runs: with selected [A, 计划, B], tapping 计划 gives num
                // 1 and a notice, while tapping A moves A to the end of unselectedMenus. With both
                // names selected num is 2, so either one can go.
                var num = 0
                selectedMenus.forEach {
                    if (it.name == "计划" || it.name == "总结") num++
                }
                if (num == 1 && ((titleAdapter.data[position] as SelecteMenu).name == "计划" || (titleAdapter.data[position] as SelecteMenu).name == "总结"))
                    noticeListener?.invoke()
                else
                {
                    // Adds before removing because selectedMenus[position] must be read before
                    // removeAt shifts later entries down.
                    unselectedMenus.add(selectedMenus[position])
                    selectedMenus.removeAt(position)

                    titleAdapter2.notifyDataSetChanged()
                    titleAdapter.notifyDataSetChanged()
                }
            }catch (e:Exception)
            {

            }
        }
        titleAdapter2.setOnItemClickListener { adapter, view, position ->
            try {
            Logger.d("点击" + unselectedMenus.get(position).name)
            // Entries from the unselected grid go to the end of the selected grid with no name
            // check.
            selectedMenus.add(unselectedMenus[position])
            unselectedMenus.removeAt(position)
            titleAdapter2.notifyDataSetChanged()
            titleAdapter.notifyDataSetChanged()
            }catch (e:Exception)
            {

            }
        }
        // Closing skips confirmListener, and this dialog writes neither list back to MMKV.
        requireView().findViewById<ImageView>(R.id.btClose).click {
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Before inflating, the window is anchored to the top with TopDialogAnim, then sized to full
     * width and content height with a transparent background.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        val wlp = window?.attributes
        wlp?.gravity = Gravity.TOP
        wlp?.windowAnimations = R.style.TopDialogAnim
        window?.setAttributes(wlp)

        val view = inflater.inflate(R.layout.dialog_edit_record_title, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    inner class TitleAdapter : BaseItemDraggableAdapter<SelecteMenu, BaseViewHolder>(R.layout.item_dialog_title, arrayListOf()) {

        /**
         * Selected entries are drawn in blue #5095fe on the add background; TitleAdapter2 only
         * puts a "+" before each name, leaving the styling to item_dialog_title2.
         */
        override fun convert(helper: BaseViewHolder?, item: SelecteMenu?) {
            helper?.setText(R.id.text, item?.name)
            helper?.getView<TextView>(R.id.text)?.setTextColor(Color.parseColor("#5095fe"))
            helper?.getView<TextView>(R.id.text)?.setBackgroundResource(R.drawable.bg_case_type_add)
        }
    }

    inner class TitleAdapter2 : BaseItemDraggableAdapter<SelecteMenu, BaseViewHolder>(R.layout.item_dialog_title2, arrayListOf()) {
        override fun convert(helper: BaseViewHolder?, item: SelecteMenu?) {
            helper?.setText(R.id.text, "+" + item?.name)
        }

    }

    class DragListener : OnItemDragListener {
        override fun onItemDragStart(holder: RecyclerView.ViewHolder?, pos: Int) {
        }

        override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
        }

        override fun onItemDragEnd(holder: RecyclerView.ViewHolder?, pos: Int) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
