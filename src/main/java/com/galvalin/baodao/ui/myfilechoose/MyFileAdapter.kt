/*
 * Binds a mixed list to rows by view type: header rows show a DatumFileTypeVOS name, and file rows
 * show a File's name, a time and size line, and an icon. Pictures load their own URL through the
 * shared rounded-corner transformation, while other files load their type icon.
 */
package com.galvalin.baodao.ui.myfilechoose

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.SRDatum
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.image.ImageLoader

class MyFileAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * Built once and reused for every picture row; the corner radius is the x10 dimension.
     */
    var multiLeft = MultiTransformation<Bitmap>(
        CenterCrop(), RoundedCorners(Utils.getContext().resources.getDimensionPixelSize(R.dimen.x10))
    )

    init {
        // These type keys must match each item's itemViewType, since convert casts the item by
        // that same number.
        addItemType(1, R.layout.header_type)
        addItemType(2, R.layout.item_file)
    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A null helper, or an item of the wrong class for its type, throws here.
        when (helper!!.itemViewType) {
            0 -> {
                val rpView: View = helper.getView<View>(R.id.rp)
                item as SRDatum
                rpView.visibility = if (item.noread) View.VISIBLE else View.GONE
            }
            1 -> {
                val textView: TextView = helper.getView<TextView>(R.id.tvName)
                item as DatumFileTypeVOS
                textView.text = item.name
            }
            2 -> {
                val fileTv: TextView = helper.getView<TextView>(R.id.name)
                item as File
                fileTv.text = item.fileName
                val fileInfo: TextView = helper.getView<TextView>(R.id.tvSize)
                fileInfo.text = "${item.timeInfo}　${item.sizeInfo}${if (item.uploadUserName == "") "" else " | ${item.uploadUserName}"}"
                val fileIv = helper.getView<ImageView>(R.id.ivFileIcon)
                // Only the exact string PIC is treated as an image; any other type, null included,
                // falls to the icon branch.
                if (item.fileType == "PIC") {
                    val imgUrl = item.fileUrl
                    ImageLoader
                        .with(Utils.getContext())
                        .load(imgUrl)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .placeholder(R.drawable.default_pic)
                        .error(R.drawable.btn_video_play)
                        .into(fileIv)
                } else {
                    ImageLoader.with(fileIv.context)
                        .load(item.fileTypeIco)
                        .into(fileIv)
                }
            }
        }
    }
}
