/*
 * Binds each day-summary entry into a data-binding row of a list: the entry is set as the layout's
 * data variable, then the content text, up to six thumbnails and a tag flow are filled in by hand.
 * getItemView stores each row's binding as a view tag, which ListViewHolder.binding reads back
 * during convert. The text size comes from an MMKV setting and is read again only by refreshText.
 * Image taps, row taps and long presses are passed to callbacks with the item's index in the data
 * list.
 */
package com.galvalin.baodao.ui.home.record.suminday

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.BR
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.view_flowlayout.TagFlowLayout
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mmkv.MMKV
import org.jetbrains.anko.sdk27.coroutines.onLongClick
import java.util.ArrayList

/**
 * Rows use adapter_sum_in_day, and the adapter starts with an empty mutable data list.
 */
class SumInDayAdapter : BaseQuickAdapter<SumRsp.SumBean, SumInDayAdapter.ListViewHolder>(R.layout.adapter_sum_in_day, mutableListOf()){

    inner class ListViewHolder(view: View): BaseViewHolder(view){
        /**
         * Reads the binding that getItemView stored on itemView, once per access; the cast expects
         * the row to have been inflated through data binding.
         */
        val binding: ViewDataBinding get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    /**
     * Shared by every thumbnail load: center-crop first, then round the corners by the A4
     * dimension in pixels, so the rounding applies to the cropped bounds.
     */
    var multiLeft: MultiTransformation<Bitmap> =
        MultiTransformation(
            CenterCrop(), RoundedCorners(
                Utils.getContext().resources.getDimensionPixelSize(
                    R.dimen
                        .A4
                )
            )
        )

    /**
     * Pixel size for the content text, chosen from the stored textsize setting: 2 gives A6, 3
     * gives B2, and 1 (the default when nothing is stored) or any other value gives A10. It is
     * read once, at construction.
     */
    var textSize = when (MMKV.defaultMMKV().decodeInt("textsize",1)){
        2->Utils.getContext().resources.getDimension(R.dimen.A6)
        3->Utils.getContext().resources.getDimension(R.dimen.B2)
        else->Utils.getContext().resources.getDimension(R.dimen.A10)
    }

    /**
     * Reads the same setting again after it changes and rebinds every row, because convert applies
     * textSize only while a row is being bound.
     */
    fun refreshText(){
        textSize = when (MMKV.defaultMMKV().decodeInt("textsize",1)){
            2->Utils.getContext().resources.getDimension(R.dimen.A6)
            3->Utils.getContext().resources.getDimension(R.dimen.B2)
            else->Utils.getContext().resources.getDimension(R.dimen.A10)
        }
        notifyDataSetChanged()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        // DataBindingUtil returns null when the layout is not a data binding layout; in that case
        // the base adapter inflates the view itself.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        if (binding == null) {
            return super.getItemView(layoutResId, parent)
        }
        val view = binding.root
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding) // 将binding与holder.itemView关联
        return view
    }

    /**
     * Receives the data-list index of the row and the tapped thumbnail slot, 0 to 5; while it is
     * null, taps on images do nothing.
     */
    var clickImg:((pos:Int,type:Int)->Unit)? = null
    /**
     * Must be assigned before any row is long-pressed, since convert invokes it without a check;
     * it receives the row index and the content view.
     */
    lateinit var longClick:((pos:Int,v:View)->Unit)

    override fun convert(b: ListViewHolder, item: SumRsp.SumBean) {
        b.binding.apply {
            // executePendingBindings applies the new data variable now instead of on the next
            // frame, so the views hold this item's values before the manual updates below.
            setVariable(BR.data,item)
            executePendingBindings()
        }

        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; passing them as sp
        // would scale them a second time.
        b.getView<TextView>(R.id.contenttv).setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)

        val buffer = StringBuffer()
        // Priority sets the indent before the content: 0 adds none, 1 adds two spaces, 2 adds
        // three and 3 adds four. For example, priority 2 with content "abc" shows "   abc".
        when {
            item.priority==0->{
                buffer.apply {
                    append("")
                    append(item.content)
                }
                b.getView<TextView>(R.id.contenttv).text = buffer.toString()
            }
            item.priority==1->{
                buffer.apply {
                    append("  ")
                    append(item.content)
                }
                b.getView<TextView>(R.id.contenttv).text = buffer.toString()
            }
            item.priority==2->{
                buffer.apply {
                    append("   ")
                    append(item.content)
                }
                b.getView<TextView>(R.id.contenttv).text = buffer.toString()
            }
            item.priority==3->{
                buffer.apply {
                    append("    ")
                    append(item.content)
                }
                b.getView<TextView>(R.id.contenttv).text = buffer.toString()
            }
        }

        // Each image slot below is filled only when the list is long enough. With three images,
        // slots 1 to 3 are loaded and get tap handlers, and slots 4 to 6 are skipped. Only the
        // first six entries can be shown.
        if (item.showImgs!=null) {
            when {
                item.showImgs.size > 0 -> {
                    // The head drawable shows while the image loads, and ic_add shows if the load
                    // fails.
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[0])
                        .placeholder(R.drawable.head)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .error(R.drawable.ic_add).into(b.getView<ImageView>(R.id.imgUrl1))
                    b.getView<ImageView>(R.id.imgUrl1).click {
                        // Subtracting headerLayoutCount turns the layout position into a data-list
                        // index; for example, with one header the row at layout position 3 is item
                        // 2. The position is read when the tap happens, not at bind time.
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 0)
                    }
                }
            }
            when {
                item.showImgs.size > 1 -> {
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[1])
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .placeholder(R.drawable.head)
                        .error(R.drawable.ic_add).into(b.getView<ImageView>(R.id.imgUrl2))
                    b.getView<ImageView>(R.id.imgUrl2).click {
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 1)
                    }
                }
            }
            when {
                item.showImgs.size > 2 -> {
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[2])
                        .placeholder(R.drawable.head)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .error(R.drawable.ic_add).into(b.getView<ImageView>(R.id.imgUrl3))
                    b.getView<ImageView>(R.id.imgUrl3).click {
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 2)
                    }
                }
            }
            when {
                item.showImgs.size > 3 -> {
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[3])
                        .placeholder(R.drawable.head)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .error(R.drawable.ic_add).into(b.getView<ImageView>(R.id.imgUrl4))
                    b.getView<ImageView>(R.id.imgUrl4).click {
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 3)
                    }
                }
            }
            when {
                item.showImgs.size > 4 -> {
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[4])
                        .placeholder(R.drawable.head)
                        .error(R.drawable.ic_add).apply(RequestOptions.bitmapTransform(multiLeft))
                        .into(b.getView<ImageView>(R.id.imgUrl5))
                    b.getView<ImageView>(R.id.imgUrl5).click {
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 4)
                    }
                }
            }
            when {
                item.showImgs.size > 5 -> {
                    ImageLoader.with(Utils.getContext())
                        .load(item.showImgs[5])
                        .placeholder(R.drawable.head)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .error(R.drawable.ic_add).into(b.getView<ImageView>(R.id.imgUrl6))
                    b.getView<ImageView>(R.id.imgUrl6).click {
                        clickImg?.invoke(b.layoutPosition - headerLayoutCount, 5)
                    }
                }
            }
        }
        val flo = b.getView<TagFlowLayout>(R.id.tag_layout)
        // An empty tag list gets a new EmptyTagsAdapter, which replaces the adapter a recycled row
        // held for its previous entry; any other list, null included, goes to TagsAdapter2.
        if (item.showTags!=null&&item.showTags.isEmpty()){
            flo.adapter = EmptyTagsAdapter(flo,ArrayList())
        }else {
            flo.adapter = TagsAdapter2(flo,item,item.showTags)
        }
        //点击
        b.getView<ConstraintLayout>(R.id.content).click {
            // onItemClickListener is called without a null check, so a listener is expected to be
            // set before rows are tapped.
            onItemClickListener.onItemClick(this, it, b.layoutPosition - headerLayoutCount)
        }
        //长按
        b.getView<ConstraintLayout>(R.id.content).onLongClick(returnValue = true) {
            // returnValue = true marks the long press as consumed, so releasing the finger does
            // not also fire the click handler above.
            longClick.invoke(b.layoutPosition - headerLayoutCount,b.getView(R.id.content))
        }
    }

}
