/*
 * Binds a mixed list for the file library screen, with three row kinds. View type 0 is an SRDatum
 * row that only toggles an unread dot. Type 1 is a DatumFileTypeVOS row with a name and a check
 * box. Type 2 is a File row with name, time/size/uploader text, a thumbnail or type icon, a check
 * box and an unread dot. The type numbers registered in init are the ones convert switches on
 * before casting each entity.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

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

class MyFileAdapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mutableListOf()) {

    /**
     * Center-crops, then rounds corners by the cornerWidth dimension in pixels; it is built once
     * per adapter and reused for every picture row.
     */
    var multiLeft : MultiTransformation<Bitmap> = Utils.getContext().resources.getDimensionPixelSize(R.dimen.cornerWidth).let { cornerWidth ->
        MultiTransformation(CenterCrop(), RoundedCorners(cornerWidth))
    }

    /**
     * Each number must equal the itemType the matching entity reports, because convert casts by
     * view type and a mismatch throws ClassCastException.
     */
    init {
        addItemType(0, R.layout.item_file_3_myfile_datum_sr)
        addItemType(1, R.layout.item_file_3_myfile_datum_file_type)
        addItemType(2, R.layout.item_file_3_myfile_datum_file)
    }

    override fun convert(helper: BaseViewHolder?, entity: MultiItemEntity?) {
        when (helper!!.itemViewType) {
            0 -> {
                entity as SRDatum

                helper.getView<View>(R.id.rp).visibility = if (entity.noread) View.VISIBLE else View.GONE
            }

            1 -> {
                entity as DatumFileTypeVOS

                helper.getView<TextView>(R.id.tvName).text = entity.name

                helper.getView<ImageView>(R.id.check).isSelected = entity.isCheck

                // Registers the check box as a child click, so toggling selection is handled by
                // whoever listens to the adapter's child clicks; this row only reflects isCheck.
                helper.addOnClickListener(R.id.check)
            }

            2 -> {
                entity as File

                helper.getView<TextView>(R.id.name).text = entity.fileName

                helper.getView<TextView>(R.id.tvSize).text = "${entity.timeInfo}　${entity.sizeInfo}${if (entity.uploadUserName == "") "" else " | "+entity.uploadUserName}"

                // Picture files load their own URL as a rounded, cropped thumbnail with
                // placeholder and error images; every other type loads its type icon
                // untransformed.
                if (entity.fileType == "PIC") {
                    ImageLoader.with(Utils.getContext())
                        .load(entity.fileUrl)
                        .apply(RequestOptions.bitmapTransform(multiLeft))
                        .placeholder(R.mipmap.ph_work_0)
                        .error(R.mipmap.load_error)
                        .into(helper.getView<ImageView>(R.id.ivFileIcon))
                } else {
                    ImageLoader.with(helper.getView<ImageView>(R.id.ivFileIcon).context)
                        .load(entity.fileTypeIco)
                        .into(helper.getView<ImageView>(R.id.ivFileIcon))
                }

                helper.getView<ImageView>(R.id.check).isSelected = entity.isCheck

                helper.addOnClickListener(R.id.check)

                //未读角标
                helper.getView<View?>(R.id.rp)?.visibility = if (entity.notRead != 0) View.VISIBLE else View.GONE
            }
        }
    }
}
