/*
 * Shares an invitation image to WeChat: it requests an image from the mergeYQH endpoint with the
 * entered name as toName, downloads it to a fixed file and sends it to a chat as an image message.
 * The name and the loading state are held in LiveData. The loading state goes to LOADING when
 * sharing starts and back to IDLE on a download error, on an undecodable file, or just before the
 * request reaches WeChat. The keyboard hider must be assigned before shareToWeChat runs.
 */
package com.galvalin.baodao.ui.invite

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.utils.FileUtils
import java.io.ByteArrayOutputStream
import java.net.URLEncoder

class InviteViewModel(lifecycleOwner: LifecycleOwner, repo: InviteRepository) :
    BaseViewModel() {
    
    
    /**
     * Assigned by InviteViewDelegate; calling shareToWeChat before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hideKeybord: () -> Unit
    
    val posterResId: Int = R.drawable.poster_invitation
    val iconResId: Int = R.drawable.draw_shape_circle_blue
    
    init {
        // Registering as an observer is what triggers the onCreate override below.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }
    
    /**
     * Loaded on first access by UserInfoLoader from the stored user JSON.
     */
    val userInfo : UserRsp by lazy(UserInfoLoader)
    
    val nameLiveData = MutableLiveData<String>()
    val loadingLayout = MutableLiveData<LoadingState>()
    
    
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // An empty value marks that no name was entered, and shareToWeChat swaps in the default
        // name for it.
        nameLiveData.value = ""
    }

    // The shower is accepted but not kept
    fun setDialogShower(dialogShower: (DialogFragment, String) -> Unit){

    }
    
    /**
     * Builds a transaction id from the current milliseconds: "img" with 123 gives "img123", and
     * null gives "123".
     */
    fun appendTimestamp(pre: String?) :String {
        return if ( pre == null) System.currentTimeMillis().toString()
        else pre +  System.currentTimeMillis().toString()
    }
    
    fun shareToWeChat() {
        hideKeybord()
        loadingLayout.postValue(LoadingState.LOADING)
        
        nameLiveData.apply {
            if (value == "") postValue("我的工作伙伴")
        }
        // postValue is applied later, so the default name is taken here directly
        val toName = if (nameLiveData.value == "") "我的工作伙伴" else nameLiveData.value
    
        var mmkv: MMKV = MMKV.defaultMMKV()
        val token = mmkv.decodeString("token", "")
        
        // The name is URL-encoded so that spaces and non-ASCII characters survive as a query
        // value.
        var url = RetrofitFactory.Companion.baseUrl() +
                "api/common/mergeYQH?toName=${URLEncoder.encode(toName.toString(), "UTF-8")}" +
                "&token=${token}" +
                "&api_key=YOUR_API_KEY"
        // Only the part before &token= is logged, which keeps the token and api_key out of the
        // log.
        Logger.d(url.substringBefore("&token="))
    
        // Every share writes to this one path.
        val mTargetSdCardPath = FileUtils.createRootPath(Utils.getContext()) + "/Pictures/shareimg_.png"
    
        FileDownloader.setup(Utils.getContext())
        val baseDownloadTask = FileDownloader.getImpl().create(url)
        // Forces a fresh download even when a file from an earlier share already sits at this
        // path.
        baseDownloadTask.setForceReDownload(true)
        baseDownloadTask.setPath(mTargetSdCardPath)
        baseDownloadTask.setListener(object : FileDownloadListener() {
            override fun warn(task: BaseDownloadTask) {
            }
        
            override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
        
            override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
        
            override fun completed(task: BaseDownloadTask) {
    
                Logger.d(mTargetSdCardPath)
                val bitmap = BitmapFactory.decodeFile(mTargetSdCardPath)
                // A file that does not decode as an image resets the loader and sends nothing.
                if (bitmap == null) {
                    loadingLayout.postValue(LoadingState.IDLE)
                    return
                }
                val img = WXImageObject(bitmap)
                val msg = WXMediaMessage()
                msg.mediaObject = img
                // The message thumbnail is a 100 by 100 copy of the poster, encoded as PNG bytes.
                var thumb2 = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
                val baos = ByteArrayOutputStream()
                thumb2.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val result2 = baos.toByteArray()
                try {
                    baos.close()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
        
                msg.thumbData = result2
        
                val req = SendMessageToWX.Req()
    
                req.transaction = appendTimestamp("img")
                req.message = msg
                // WXSceneSession sends the image to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession
                // IDLE is posted before sendReq, so the loader closes whether or not WeChat
                // accepts the request.
                loadingLayout.postValue(LoadingState.IDLE)
                // The third argument turns on signature checking in the WeChat SDK.
                WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(), true).sendReq(req)
        
            }
        
            override fun blockComplete(task: BaseDownloadTask?) {
                super.blockComplete(task)
            }
        
            override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
            }
        
            override fun error(task: BaseDownloadTask, e: Throwable) {
                // A failed download resets the loader, and nothing is shared.
                loadingLayout.postValue(LoadingState.IDLE)
            }
        
        })
        baseDownloadTask.start()
    }
}
