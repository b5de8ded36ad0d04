/*
 * Binds each FileData row to its list item layout, shows its check state and loads a thumbnail.
 * Picture files load fileUrl cropped with rounded corners, and all other files load their type
 * icon. Taps on the check mark and on the item body are forwarded to the check and preview
 * callbacks, which the owner must assign before any tap, because reading an unset lateinit throws.
 */
package com.galvalin.baodao.ui.filerecord.searchresult

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterSearchfileItemBinding
import com.galvalin.baodao.ui.filerecord.searchresult.instans.FileData
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader

/**
 * 查询的文件列表
 */
class SearchFileAdapter : BaseQAdapter<FileData>(R.layout.adapter_searchfile_item, ArrayList()) {
    lateinit var check: (t: FileData, position: Int) -> Unit
    lateinit var preview: (t: FileData) -> Unit
    /**
     * Built once per adapter, with the padding dimension as the corner radius, and shared by every
     * picture row.
     */
    var multiLeft: MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(), RoundedCorners(
        Utils.getContext().resources.getDimensionPixelSize(R.dimen.padding)
    ))
    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: FileData?) {
        (helper?.dataViewBinding as AdapterSearchfileItemBinding).also {
            it.fileData = item as FileData
            it.executePendingBindings()
            // Set from isCheck on every bind, so a recycled view does not keep the previous item's
            // check state.
            helper.getView<ImageView>(R.id.check).isSelected = item.isCheck
            if (item.fileType=="PIC"){
                // placeholder, then error image
                ImageLoader.with(Utils.getContext()).load(item.fileUrl).apply(RequestOptions.bitmapTransform(multiLeft)).placeholder(
                    R.drawable.pre_image_icon).error(R.drawable.ic_file_error).into(helper.getView<ImageView>(R.id.ivFileIcon))
            }else{
                ImageLoader.with(helper.getView<ImageView>(R.id.ivFileIcon).context).load(item.fileTypeIco).into(helper.getView<ImageView>(R.id.ivFileIcon))
            }
            helper.getView<ImageView>(R.id.check).click {
                // Subtracting headerLayoutCount turns the layout position into a data index; with
                // one header, layout position 3 is item 2.
                check.invoke(item,helper.layoutPosition - headerLayoutCount)
            }
            it.itemLayout.click {
                preview.invoke(item)
            }
        }
    }
}
