/*
 * Runs when the user picks a file category. It marks the shared uploading flag, puts the chosen
 * type id and the task's files into a DatumFileDTO, shows the loading state and sends the DTO as
 * JSON. Replies go to UploadResultHandler and failures go to UploadErrorHandler, both on the main
 * thread. Each of these holds this handler so it can reach the task's view model.
 */
package com.galvalin.baodao.ui.home.filelibrary3.myfile

import com.orhanobut.logger.Logger
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumFileTypeVOS
import com.galvalin.baodao.ui.uploadfile.instans.DatumFileDTO
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *
 * 描述： 根据用户选择的文件类型，去上传文件
 * 这里借助一个 DatumFileDTO 的实体类
 * 组织需要上传的参数
 * 然后序列化之后上传
 */
class FileTypeSelectedHandler(
    val uploadTask: UploadTask,
) : (DatumFileTypeVOS) -> Unit {
    override fun invoke(fileType: DatumFileTypeVOS) {
        // 根据用户选择的上传文件分类
        uploadSelectedType(fileType)
    }

    private fun uploadSelectedType(fileType: DatumFileTypeVOS) {
        // 标志上传任务开始
        uploadTask.uploading.element = true
        Logger.d(GsonUtil.toJson(fileType))
        // 根据上传文件的类型，创建上传文件的DTO 对象
        val dto: DatumFileDTO = DatumFileDTO(fileType.typeId, fileDTOS = uploadTask.files)
        Logger.d(GsonUtil.toJson(dto))
        // 更新页面加载状态
        uploadTask.viewModel.loadingStatus.postValue(LoadingState.LOADING)
        // 上传文件
        uploadTask.viewModel.repo.uploadFile(GsonUtil.toJson(dto))
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(uploadTask.viewModel)
            .subscribe(
                UploadResultHandler(this),
                UploadErrorHandler(this)
            )
    }
}
