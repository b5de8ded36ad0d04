/*
 * Drives a horizontal image pager. It binds the given images to the adapter and layout manager,
 * and tracks which image is visible. Saving, VIP-gated navigation and deletion all act on
 * imgs[currentIndex], so showPage must follow every page change for them to hit the right image.
 * The page indicator text "n/total" is posted to LiveData whenever the index or list changes. The
 * showDialog and goVipOrClose fields must be assigned before goIfVip or deleteCurrentImage runs,
 * or lateinit access throws.
 */
package com.galvalin.baodao.ui.photoview

import android.provider.MediaStore
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.SomePicDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import java.util.Date

class PhotoViewModel(
        lifecycleOwner: LifecycleOwner
        , photoRepository: PhotoRepository
        , val imgs: ArrayList<Img>
        , private val startPosition: Int
        , val savedIndex: Int
        , val activity: PhotoActivity
) : BaseViewModel() {

    /**
     * Registering with the owner's lifecycle is what delivers onCreate below.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Read once at construction. Its isVip value decides the branch in goIfVip.
     */
    private val user: UserRsp = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Called with 1 when the VIP button is chosen and with 0 when the guide dialog is dismissed.
     */
    lateinit var goVipOrClose: (Int) -> Unit

    val adapter = ImgsAdapter()

    val layoutManager = LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)

    val pageIndicator = MutableLiveData<String>()

    val loadingState = MutableLiveData<LoadingState>()

    /**
     * Zero-based position in imgs of the visible page.
     */
    var currentIndex = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        currentIndex = startPosition

        adapter.setNewData(imgs)

        // The indicator is one-based: startPosition 2 with 5 images shows "3/5".
        pageIndicator.postValue("${startPosition + 1}/${imgs.size}")

        layoutManager.scrollToPosition(startPosition)
    }

    /**
     * There is no range check, so position must be a valid index into imgs.
     */
    fun showPage(position: Int) {
        currentIndex = position
        pageIndicator.postValue("${currentIndex + 1}/${imgs.size}")
    }

    fun setFinishAction(action: () -> Unit) {
    }

    /* 保存图片 */
    fun saveImage() {
        // The file name is dailypic_, then dayStr with dashes removed, then the current
        // milliseconds. The time suffix keeps repeated saves of one image from reusing a path.
        val fileDir = "${com.yuyh.library.imgsel.utils.FileUtils.createRootPath(activity)}/Pictures/"
        val filePath = "$fileDir" + "dailypic_" + "${imgs[currentIndex].dayStr.replace("-", "")}" + "_${Date().time}" + ".jpg"
        // Any URL starting with "http", https included, is downloaded. Any other imgUrl is handed
        // to FileTypeUtil.saveFile as a local source.
        if (imgs[currentIndex].imgUrl.startsWith("http")) {
            FileDownloader.setup(activity)
            val downloadTask = FileDownloader.getImpl().create(imgs[currentIndex].imgUrl)
            // Forcing a re-download stops an earlier finished task for the same URL from skipping
            // the write to this new path.
            downloadTask.setForceReDownload(true)
            downloadTask.setPath(filePath)
            downloadTask.setListener(object : FileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                }

                override fun warn(task: BaseDownloadTask) {

                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                // Runs only after the file is written. It registers the file with MediaStore under
                // its own file name as the title, so it shows in the gallery.
                override fun completed(task: BaseDownloadTask) {

                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
                    Logger.d(filePath)
                    MediaStore.Images.Media.insertImage(activity.contentResolver, filePath, "${filePath.substring(filePath.lastIndexOf("/") + 1)}", null);
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                }

                // Logs the failure with the target path and shows a toast. Nothing retries.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    Logger.e(e, filePath)
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
                }
            })
            downloadTask.start()
        } else {
            // This branch runs synchronously. It copies the file, then toasts, logs and registers
            // it the same way as the download branch.
            FileTypeUtil.saveFile(imgs[currentIndex].imgUrl, filePath)
            Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show()
            Logger.d(filePath)
            // The title is the file name after the last '/'. For "/a/b.jpg" it is "b.jpg".
            MediaStore.Images.Media.insertImage(activity.contentResolver, filePath, "${filePath.substring(filePath.lastIndexOf("/") + 1)}", null);
        }


    }


    /**
     * When isVip is 0, a guide dialog is shown and its callbacks forward to goVipOrClose.
     * Otherwise the current image's dayStr is passed to go.
     */
    fun goIfVip(go: (String) -> Unit) {
        //VIP处理
        if (user.isVip == 0) {
            showDialog.invoke(SomePicDialog.newInstance(R.layout.dialog_guide_viewpic_vip)
                    .setVipCallback({ goVipOrClose.invoke(1) })
                    .setDismissCallback({ goVipOrClose.invoke(0) })
                    , "vip")
        } else {
            Logger.d("${imgs[currentIndex].dayStr}")

            go(imgs[currentIndex].dayStr)
        }
    }


    /**
     * Only the confirm dialog's second callback deletes; the first does nothing. refreshImg
     * receives the mutated imgs list itself.
     */
    fun deleteCurrentImage(refreshImg: (ArrayList<Img>) -> Unit, finish: () -> Unit) {
        showDialog.invoke(ConfirmDialog.newInstance("是否删除该图片？", "取消", "确定"
        ).setCallbacks({}, {
            imgs.removeAt(currentIndex)

            refreshImg(imgs)

            // Deleting the only remaining image ends the screen through finish.
            if (imgs.size == 0) {

                finish()

            } else {
                adapter.notifyDataSetChanged()

                // This handles deleting the last image. With 3 images and index 2, the size
                // becomes 2, so the index drops to 1 and the view scrolls there. Otherwise the
                // next image slides into the same index.
                if (currentIndex == imgs.size) {

                    currentIndex--

                    layoutManager.scrollToPosition(currentIndex)

                }

                pageIndicator.postValue("${currentIndex + 1}/${imgs.size}")

            }

        }), "delete")
    }

}
