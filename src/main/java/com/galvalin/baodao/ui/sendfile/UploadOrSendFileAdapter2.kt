/*
 * A BaseQuickAdapter list adapter for send-file File items that inflates the item layout and
 * starts with an empty list. deleteClick holds an optional callback that receives the item and its
 * position.
 */
package com.galvalin.baodao.ui.sendfile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.R
import com.galvalin.baodao.ui.home.filelibrary.instans.File

class UploadOrSendFileAdapter2 : BaseQuickAdapter<File, BaseViewHolder>(R.layout.adapter_uploadsendfile_item2, java.util.ArrayList<File>()) {

    var deleteClick: ((File, Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: File?) {

    }

}
