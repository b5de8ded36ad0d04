package com.galvalin.baodao.ui.sendfile

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galvalin.baodao.ui.home.filelibrary.instans.File

class UploadOrSendFileAdapter2 : BaseQuickAdapter<File, BaseViewHolder>(2131493105, java.util.ArrayList<File>()) {

    var deleteClick: ((File, Int) -> Unit)? = null


    override fun convert(helper: BaseViewHolder, item: File?) {

    }

}
