/*
 * Runs as the fallback when the file-type dialog is dismissed. It uploads the task's files with an
 * empty type id, sending the DatumFileDTO as JSON. Replies go to PendingUploadResultHandler and
 * failures go to PendingUploadErrorHandler, both on the main thread.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.galvalin.baodao.ui.uploadfile.instans.DatumFileDTO
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 描述： 确定文件类型的弹窗遗弃了，直接进行文件上传，不确定文件类型
 */
class PendingUploadTask(
    val uploadTask: UploadTask
) : () -> Unit {
    override fun invoke() {
        uploadPendingFile()
    }

    private fun uploadPendingFile() {
        // If a type was already chosen, FileTypeSelectedHandler has set this flag, so this call
        // does nothing.
        if (!uploadTask.uploading.element) {
            // 标志还不正在上传文件
            // 直接上传,不确定上传的文件的类型
            val dto = DatumFileDTO("", fileDTOS = uploadTask.files)
            // 上传文件
            uploadTask.viewModel.repo.uploadFile(GsonUtil.toJson(dto))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(uploadTask.viewModel)
                .subscribe(
                    PendingUploadResultHandler(this),
                    PendingUploadErrorHandler(this)
                )
        }
    }


}
