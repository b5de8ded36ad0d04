/*
 * Shows the tab titles as a four-column grid that the user can reorder by dragging, and reports
 * the result when the dialog closes. The titles arrive as a parcelable list under "list" in the
 * arguments. onAttach reads them, and onActivityCreated hands them to the draggable adapter.
 * Tapping the header entry or a title records fromMy and selectedPosition, then dismisses.
 * onDismiss passes the adapter's current, possibly reordered data together with those two values
 * to resultCallback, so every way of closing ends in that one call. Callers register
 * resultCallback and dismissCallback before showing the dialog.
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
import android.view.WindowManager
import android.widget.ImageView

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
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.utils.click

class TItleEditDialog : DialogFragment() {


    /**
     * Receives the current title order, the fromMy flag and the chosen position, all in a single
     * call from onDismiss.
     */
    private var resultCallback: ((ArrayList<TabTitleRsp>, Boolean, Int) -> Unit)? = null

    fun setResultCallback(resultCallback: ((ArrayList<TabTitleRsp>, Boolean, Int) -> Unit)?) {
        this.resultCallback = resultCallback
    }

    private var fromMy = false
    /**
     * 0 stands for the header entry, and titles are shifted up by one, as the item click handler
     * shows.
     */
    private var selectedPosition = 0

    fun setFromMy(fromMy: Boolean) {
        this.fromMy = fromMy
    }

    private var dismissCallback: (() -> Unit)? = null

    fun getDismissCallback(): (() -> Unit)? {
        return dismissCallback
    }

    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    /**
     * Assigned in onAttach; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var list: ArrayList<TabTitleRsp>


    /**
     * Held for the fragment's lifetime; onDismiss reads its data as the final title order.
     */
    private val adapter = TitleAdapter()

    fun getAdapter(): TitleAdapter {
        return adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs the dismiss hook and then closes. fromMy and selectedPosition keep whatever values
        // they already had, and the result callback still fires with them.
        requireView().findViewById<TitleTextView>(R.id.btEdit).click { dismissCallback?.invoke(); dismiss() }
        requireView().findViewById<TitleTextView>(R.id.my).click {
            Logger.d("点击我的资料")
            setFromMy(true)
            // Index 0 marks the header entry in the result.
            setSelectedPosition(0)
            dismiss()
        }
        requireView().findViewById<RecyclerView>(R.id.rvTitles).layoutManager = GridLayoutManager(context, 4)
        requireView().findViewById<RecyclerView>(R.id.rvTitles).adapter = adapter
        adapter.setNewData(list)

        val onItemDragListener = TitleDragListener()
        val callback = ItemDragAndSwipeCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        // Attaching the helper lets ItemDragAndSwipeCallback move items within the adapter's data
        // while they are dragged. R.id.vp is the drag handle view, and the trailing true lets a
        // long press start the drag.
        touchHelper.attachToRecyclerView(requireView().findViewById(R.id.rvTitles))
        // 开启拖动
        adapter.enableDragItem(touchHelper, R.id.vp, true)
        adapter.setOnItemDragListener(onItemDragListener)

        adapter.setOnItemClickListener { adapter, view, position ->
            Logger.d("点击${getAdapter().data[position].title}")
            setFromMy(true)
            // Adds one so that 0 stays free for the header entry; tapping the third title
            // (position 2) reports 3.
            setSelectedPosition(position + 1)
            dismiss()
        }
        requireView().findViewById<ImageView>(R.id.btClose).click { dismiss() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a NullPointerException if the arguments or their "list" entry are missing.
        list = arguments?.getParcelableArrayList<TabTitleRsp>("list")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
        // Pins the window to the top of the screen with TopDialogAnim for its enter and exit
        // animation; the attributes are assigned back so the window applies the changes.
        window?.attributes?.let {
            it.gravity = Gravity.TOP
            it.windowAnimations = R.style.TopDialogAnim
            window.attributes = it
        }
        val contentView = inflater.inflate(R.layout.dialog_title_edit, container, false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        return contentView
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The cast relies on the adapter's data being an ArrayList, which holds because it starts
        // as one and then receives list through setNewData.
        resultCallback?.invoke(adapter.data as ArrayList<TabTitleRsp>, fromMy, selectedPosition)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class TitleAdapter : BaseItemDraggableAdapter<TabTitleRsp, BaseViewHolder>(R.layout.item_dialog_title, ArrayList()) {
        override fun convert(helper: BaseViewHolder?, item: TabTitleRsp?) {
            // Binds only the title text; both parameters are nullable, so the safe calls skip
            // binding on a null holder.
            helper?.setText(R.id.tvName, item?.title)
        }
    }

    // Drag events need no handling here.
    class TitleDragListener : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }

        override fun onItemDragMoving(viewHolder: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {

        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        }

    }

    companion object {
    }
}
