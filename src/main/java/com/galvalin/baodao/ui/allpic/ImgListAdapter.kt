/*
 * Binds a mixed list of month headers (Data, type 0) and single images (Img, type 1) into one
 * RecyclerView, inflating each row through data binding. When the last item is bound, the loadmore
 * callback fires so the owner can fetch the next page.
 */
package com.galvalin.baodao.ui.allpic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.allpic.instans.Data
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.mvvm.image.ImageLoader

class ImgListAdapter:BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder>(mutableListOf<MultiItemEntity>()) {


    /**
     * Must be assigned before a bind reaches the list end, because invoking an unset lateinit
     * throws.
     */
    lateinit var loadmore:()->Unit

    init {
        // These type ids match getItemType in Data (0) and Img (1).
        addItemType(0,R.layout.item_date)
        addItemType(1,R.layout.item_img_row)
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            mLayoutInflater, layoutResId, parent, false
        )
            ?: return super.getItemView(layoutResId, parent)
        val view = binding.root
        // Stored under this tag so ListViewHolder.getBinding can read the binding back.
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
        return view
    }




    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        when(helper?.itemViewType){
            0->{
                helper?.setText(R.id.time,(item as Data).monthStr)
            }
            1->{
                val img = item as Img
               ImageLoader.with(mContext).load(img.imgUrl).fitCenter().placeholder(R.drawable.ic_image_loading).transition(
                    DrawableTransitionOptions.withCrossFade(300)).into(helper?.getView<ImageView>(R.id.img)!!)
            }
        }
        if (helper!=null)
            // With 20 items, binding position 19 triggers loadmore, and rebinding that row fires
            // it again.
            if (helper.layoutPosition == data.size-1){
                loadmore.invoke()
            }

    }

    inner class ListViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }
    }
}
