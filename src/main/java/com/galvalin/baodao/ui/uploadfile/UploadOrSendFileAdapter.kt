package com.galvalin.baodao.ui.uploadfile

import android.view.View
import androidx.databinding.ViewDataBinding
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterUploadsendfileFileitemBindingImpl
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder

class UploadOrSendFileAdapter : BaseQAdapter<File>(R.layout.adapter_uploadsendfile_fileitem, mutableListOf()) {

    /**
     * Stays null until the owner assigns it, so tapping a row's delete icon does nothing by default.
     */
    var deleteClick: ((File, Int) -> Unit)? = null

    /**
     * The casts assume the adapter_uploadsendfile_fileitem binding. A null helper or item throws
     * here.
     */
    override fun convert(helper: MVViewHolder<ViewDataBinding>?, item: File?) {
        (helper?.dataViewBinding as AdapterUploadsendfileFileitemBindingImpl).apply {
            setFile(item as File)
            executePendingBindings()
            // The row's delete icon hands the file and its place in the list to the owner.
            root.findViewById<View>(R.id.fileIconSelect).click { deleteClick?.invoke(item, helper!!.layoutPosition - headerLayoutCount) }
        }
    }
}
