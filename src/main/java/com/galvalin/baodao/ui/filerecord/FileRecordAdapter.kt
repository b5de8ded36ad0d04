/*
 * Binds a mixed list of file-record rows. Each item's view type picks a layout and its
 * data-binding class. The item is cast to its model, set on the binding, and pending bindings run
 * at once. File rows load either a rounded, centre-cropped picture from the file URL or a type
 * icon. Clicks go out through three callback properties that the owner assigns: case and file rows
 * report an id, and selectable file rows report a FileVO with its data-list index or ask for a
 * preview.
 */
package com.galvalin.baodao.ui.filerecord

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterFilerecordContent2Binding
import com.galvalin.baodao.databinding.AdapterFilerecordContentBinding
import com.galvalin.baodao.databinding.AdapterFilerecordDateBinding
import com.galvalin.baodao.databinding.AdapterFilerecordFile2Binding
import com.galvalin.baodao.databinding.AdapterFilerecordFileBinding
import com.galvalin.baodao.databinding.AdapterFilerecordUser2Binding
import com.galvalin.baodao.databinding.AdapterFilerecordUserBinding
import com.galvalin.baodao.ui.filerecord.instans.Case
import com.galvalin.baodao.ui.filerecord.instans.Content
import com.galvalin.baodao.ui.filerecord.instans.Content2
import com.galvalin.baodao.ui.filerecord.instans.File
import com.galvalin.baodao.ui.filerecord.instans.Timmer
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.CaseDetailsRsp
import com.galvalin.baodao.ui.filerecord.recorddetails.instans.FileVO
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class FileRecordAdapter() :
        BaseMQAdapter<MultiItemEntity>() {

    /**
     * The three callbacks are read only when a listener fires, so an unassigned one throws
     * UninitializedPropertyAccessException on the first tap, not when the row is bound.
     */
    lateinit var click: (id: String) -> Unit
    lateinit var check: (vo: FileVO, pos: Int) -> Unit
    lateinit var preview: (vo: FileVO) -> Unit

    init {
        // Each view type is paired with one layout, and convert casts the holder's binding to the
        // class generated for that layout, so the two lists must change together.
        addItemType(FileRecordAdapter.ITEM_TIMMER, R.layout.adapter_filerecord_date)
        addItemType(FileRecordAdapter.ITEM_CASE, R.layout.adapter_filerecord_user)
        addItemType(FileRecordAdapter.ITEM_FILE, R.layout.adapter_filerecord_file)
        addItemType(FileRecordAdapter.ITEM_CASE_DETAILS, R.layout.adapter_filerecord_user2)
        addItemType(FileRecordAdapter.ITEM_FILE_CASE, R.layout.adapter_filerecord_file2)
        addItemType(FileRecordAdapter.ITEM_CONTENT, R.layout.adapter_filerecord_content)
        addItemType(FileRecordAdapter.ITEM_CONTENT2, R.layout.adapter_filerecord_content2)
    }

    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        // A null holder gives a null type and matches no branch, so nothing is bound; a type with
        // no branch is likewise left unbound.
        when (helper?.itemViewType) {
            FileRecordAdapter.ITEM_CONTENT -> {
                // The item must be the model that matches its view type: a wrong or null item
                // makes this cast throw.
                val binding = helper?.dataViewBinding as AdapterFilerecordContentBinding
                binding.content = item as Content
                binding.let {
                    binding.executePendingBindings()
                }
            }
            FileRecordAdapter.ITEM_CONTENT2 -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordContent2Binding
                binding.content = item as Content2
                binding.let {
                    binding.executePendingBindings()
                }
            }
            FileRecordAdapter.ITEM_TIMMER -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordDateBinding
                binding.timmer = item as Timmer
                binding.let {
                    binding.executePendingBindings()
                }
            }
            FileRecordAdapter.ITEM_CASE -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordUserBinding
                val case = item  as Case
                binding.case = case
                binding.let {
                    binding.executePendingBindings()
                }

                // The listener is set again on every bind, so a recycled view always reports the
                // id of the case it currently shows.
                binding.itemFrplAdd.click {
                    click.invoke(case.id)
                }

            }
            FileRecordAdapter.ITEM_FILE_CASE -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordFile2Binding

                val vo = item  as FileVO
                binding.file = vo

                binding.let {
                    binding.executePendingBindings()
                    val selector = helper.getView<ImageView>(R.id.check)
                    // Selection is reapplied from the model on every bind, so a recycled view
                    // never keeps the previous row's checked state.
                    selector.isSelected = vo.isCheck
                    // Only the exact string "PIC" gets the URL load with centre-crop and rounded
                    // corners, a loading placeholder and an error image; every other type shows
                    // its type icon with no options.
                    if (vo.fileType == "PIC")
                        // multiLeft is declared after init, but convert only runs after
                        // construction, so it is already set here.
                        ImageLoader.with(Utils.getContext()).load(vo.fileUrl).apply(RequestOptions.bitmapTransform(multiLeft)).error(R.drawable.file_none).placeholder(R.drawable.file_loading).into(helper.getView<ImageView>(R.id.ivFileIcon))
                    else
                        helper.getView<ImageView>(R.id.ivFileIcon).let {
                            ImageLoader.with(it.context).load(vo.fileTypeIco).into(helper.getView<ImageView>(R.id.ivFileIcon))
                        }

                    helper.getView<ImageView>(R.id.check).click {
                        // Subtracting the header count turns the adapter position into a data-list
                        // index: layout position 5 with one header gives 4.
                        check.invoke(vo, helper.layoutPosition - headerLayoutCount)
                    }
                    binding.vp.click {
                        preview.invoke(vo)
                    }

                    // A long press does the same as tapping the check mark. Returning true
                    // consumes the press, so the preview tap does not fire as well.
                    binding.vp.onLongClick(returnValue = true){
                        check.invoke(vo, helper.layoutPosition - headerLayoutCount)
                    }
                }
            }
            FileRecordAdapter.ITEM_CASE_DETAILS -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordUser2Binding

                binding.caseDetails = item as CaseDetailsRsp
                binding.let {
                    binding.executePendingBindings()
                }
            }
            FileRecordAdapter.ITEM_FILE -> {
                val binding = helper?.dataViewBinding as AdapterFilerecordFileBinding
                // After the cast below, vo is smart-cast to File for the rest of this branch.
                val vo = item

                binding.file = vo as File
                binding.let {
                    binding.executePendingBindings()

                    if (vo.fileType == "PIC") {
                        ImageLoader.with(Utils.getContext()).load(vo.fileUrl).apply(RequestOptions.bitmapTransform(multiLeft)).error(R.drawable.file_none).placeholder(R.drawable.file_loading).into(helper.getView<ImageView>(R.id.ivFileIcon))
                    } else
                        helper.getView<ImageView>(R.id.ivFileIcon).let {
                            ImageLoader.with(it.context).load(vo.fileTypeIco).into(helper.getView<ImageView>(R.id.ivFileIcon))
                        }

                    // Unlike ITEM_CASE rows, which report case.id, file rows report the id of the
                    // case they belong to.
                    binding.itemFileLl.click {
                        click.invoke(vo.actionCaseId)
                    }

                }
            }
        }


    }

    /**
     * These values are the view types given to addItemType. They must stay distinct, and each must
     * match a branch in convert.
     */
    companion object {
        val ITEM_TIMMER = 0
        val ITEM_CASE = 1
        val ITEM_FILE = 2
        val ITEM_CASE_DETAILS = 3
        val ITEM_FILE_CASE = 4
        val ITEM_CONTENT = 7
        val ITEM_CONTENT2 = 8
    }

    //添加左边图片
    var multiLeft :MultiTransformation<Bitmap> = MultiTransformation(CenterCrop(), RoundedCorners(Utils.getContext().resources.getDimensionPixelSize(R.dimen.x10)))
}
