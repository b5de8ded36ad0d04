/*
 * Starts an upload by showing the file-type dialog for viewModel.fileTypeList. Choosing a type
 * runs FileTypeSelectedHandler, and dismissing the dialog runs PendingUploadTask. Both read the
 * files and the uploading flag kept here. The flag is a Ref.BooleanRef, so every handler built
 * from this task shares one mutable value.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.dialog.DatumFileTypeDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import kotlin.jvm.internal.Ref

/**
 *
 * 描述： 上传文件的任务
 * 真正执行上传文件的时候，会弹出选择文件分类的窗口
 * 根据用户选择的结果，再进行上传
 */
class UploadTask(
    val viewModel: MyFileViewModel,
    /**
     * 标志是否正在上传
     */
    val uploading: Ref.BooleanRef,
    /**
     * 需要上传的文件
     */
    val files: ArrayList<File>,
) : Runnable {
    override fun run() {
        try {
            viewModel.showDialog(
                DatumFileTypeDialog.newInstance(viewModel.fileTypeList)
                    .setOnSelected(FileTypeSelectedHandler(this))
                    .setOnDismiss(PendingUploadTask(this)),
                "file"
            )
        } catch (e : Exception) {
            // If building or showing the dialog throws, loading goes back to idle.
            viewModel.loadingStatus.postValue(LoadingState.IDLE)
        }
    }
}
