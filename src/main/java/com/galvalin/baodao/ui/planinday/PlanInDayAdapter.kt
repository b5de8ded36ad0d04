/*
 * Binds a list that mixes plan rows (type 1) and segment header rows (type 0) through data binding
 * on top of BaseMultiItemQuickAdapter. Each registered type is also copied into a local layout
 * map, so onCreateViewHolder can build the matching holder class. getItemView inflates through
 * DataBindingUtil and keeps the binding in the view's tag, and each holder reads that tag back in
 * convert. Plan rows also get icons, colours, priority indentation and click handlers. These
 * report the data position to the list's item click listener and to the caller-supplied check and
 * longClick lambdas.
 */
package com.galvalin.baodao.ui.planinday

import android.graphics.Color
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.BR
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import org.jetbrains.anko.textColor
import java.util.ArrayList

class PlanInDayAdapter:
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Looks up the layout registered for a view type, returning -404 when the type was never added
     * through addItemType.
     */
    private fun getLayoutId(viewType: Int) = layouts[viewType, -404]
    private val layouts = SparseIntArray()

    /**
     * Kotlin runs property initializers and init blocks in source order, so layouts is created
     * before these addItemType calls write into it.
     */
    init {
        addItemType(1, R.layout.item_plan)
        addItemType(0, R.layout.item_segment)
    }

    /**
     * Keeps the base class registration and also records the layout locally, because
     * onCreateViewHolder needs the layout id for the two custom holder types.
     */
    override fun addItemType(type: Int, layoutResId: Int) {
        super.addItemType(type, layoutResId)
        layouts.put(type, layoutResId)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // DataBindingUtil.inflate returns null for a layout without data binding, and then the
        // base class inflates it instead.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent!!.context), layoutResId, parent, false
        ) ?: return super.getItemView(layoutResId, parent)
        val view = binding.getRoot()
        // Storing the binding under adapter_tag lets PlanViewHolder and SegmentViewHolder fetch it
        // from itemView without inflating again.
        view.setTag(R.id.adapter_tag, binding)
        return view
    }


    // Text size in pixels, taken from the stored "textsize" setting
    val textSize by lazy {
        // Read once per adapter instance on first access, so a later change to the setting only
        // shows in a new adapter; 1, or any value other than 2 and 3, gives font_medium.
        when (MMKV.defaultMMKV().decodeInt("textsize", 1)) {
            3 -> Utils.getContext().resources.getDimension(R.dimen.font_big)
            2 -> Utils.getContext().resources.getDimension(R.dimen.font_large)
            else -> Utils.getContext().resources.getDimension(R.dimen.font_medium)
        }
    }
    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Dispatch is on the holder class chosen in onCreateViewHolder, so the casts below take
        // type 1 items as PlanRsp.PlanBean and type 0 items as PlanRsp.Segment.
        when(helper) {
            is PlanInDayAdapter.PlanViewHolder -> {
                val binding = helper.binding
                binding.setVariable(BR.exd, item)
                // Applies the bound values now rather than on the next frame, before the manual
                // view changes below.
                binding.executePendingBindings()

                helper.getView<TextView>(R.id.tvContent).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

                // Status 0 gives the unchecked box here and dark text below; any other status
                // gives the checked box and light grey text.
                helper.getView<ImageView>(R.id.ivCheckIcon). imageResource = if ((item as PlanRsp.PlanBean).status == 0) R.drawable.new_icon_planall_checkbox_unchecked else R.drawable.new_icon_planall_checkbox_are_checked
                helper.getView<View>(R.id.vLine).backgroundColor =
                    Color.parseColor(if (item.isShowLine) "#d8d8d8" else "#ffffff")
                helper.getView<TextView>(R.id.tvContent).textColor = Color.parseColor(if(item.status == 0) "#252525" else "#d2d2d2")
                // Collects the leading spaces that indent the content: five when a type icon is
                // shown, then more by priority.
                val mutableString = StringBuffer()

                // planType 1 shows no type icon; 4 and 3 have their own icons and every other type
                // uses the third icon.
                if(item.planType != 1){
                    helper.getView<ImageView>(R.id.ivTypeIcon).visibility = View.VISIBLE
                    helper.getView<ImageView>(R.id.ivTypeIcon).imageResource =  when(item.planType) {
                        4 -> R.drawable.icon_xcw_list
                        3 -> R.drawable.icon_yqs_list
                        else  -> R.drawable.icon_bdhz_list
                    }
                    mutableString.append("     ")

                } else {
                    helper.getView<ImageView>(R.id.ivTypeIcon).visibility = View.GONE
                }

                // Priority adds 0, 2, 3 or 4 spaces after any icon padding; for example planType 3
                // with priority 2 gives 5 + 3 = 8 spaces before the content.
                if (item.priority==0) {
                    helper.getView<TextView>(R.id.tvContent).text = mutableString.append("").append(item.content).toString()
                } else if (item.priority==1) {
                    helper.getView<TextView>(R.id.tvContent).text = mutableString.append("  ").append(item.content).toString()
                } else if (item.priority==2) {
                    helper.getView<TextView>(R.id.tvContent).text = mutableString.append("   ").append(item.content).toString()
                } else if (item.priority==3) {
                    helper.getView<TextView>(R.id.tvContent).text = mutableString.append("    ").append(item.content).toString()

                }

                // The position is computed when the click happens, as layoutPosition minus header
                // rows, so it matches the data list even after rows above have moved.
                helper.getView<ConstraintLayout>(R.id.llDay).click {
                    onItemClickListener.onItemClick(
                        this@PlanInDayAdapter,
                        it,
                        helper.layoutPosition - headerLayoutCount
                    )
                }

                helper.getView<FrameLayout>(R.id.fl_status).click {
                    // check must be assigned before the first tap, or the lateinit access throws.
                    check(helper.layoutPosition - headerLayoutCount)
                }

                // Returning true consumes the long press.
                helper.getView<ConstraintLayout>(R.id.llDay).onLongClick(returnValue = true) {
                    this@PlanInDayAdapter.longClick(
                        helper.layoutPosition - headerLayoutCount,
                        helper.getView(R.id.llDay)
                    )
                }
            }
            is PlanInDayAdapter.SegmentViewHolder -> {
                val binding = helper.binding
                binding.setVariable(BR.segment, item)
                binding.executePendingBindings()
                // Completed segments get a grey background
                helper.getView<View>(R.id.llDay).backgroundColor = Color.parseColor(
                    if ((item as PlanRsp.Segment).content == "已完成")
                        "#F1F1F1"
                    else "#EBF5FF"
                )
            }
        }
    }

    /**
     * Assigned by the adapter's owner; receives the data-list position of the tapped status box.
     */
    lateinit var check: (position: Int) -> Unit
    lateinit var longClick: (position: Int, view: View) -> Unit

    inner class PlanViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Reads the binding that getItemView stored in the tag, on every access.
         */
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.adapter_tag) as ViewDataBinding
    }

    inner class SegmentViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.adapter_tag) as ViewDataBinding
    }

    /**
     * Types 0 and 1 get the holder classes whose binding getter convert relies on; any other type
     * is left to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 ->  SegmentViewHolder(getItemView(getLayoutId(viewType), parent))
            1 ->  PlanViewHolder(getItemView(getLayoutId(viewType), parent))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

}
