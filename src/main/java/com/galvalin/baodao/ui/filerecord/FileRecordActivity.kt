/*
 * Hosts a two-tab screen of received and sent files, plus the entry points for adding, searching
 * and sending files. Actions from the view delegate call back into public methods here, which
 * start other activities with request codes. onActivityResult routes each returned result to the
 * view delegate or its view model. The mutable fields type, sendType and sendFileList hold state
 * between a launch and its result, so each must be set before the matching activity starts. A
 * static instance is set in initView and cleared in onDestroy so other code can reach the live
 * screen.
 */
package com.galvalin.baodao.ui.filerecord

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.DocumentdesActivity
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityFileRecordBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.chooseperson.ChoosePersonActivity
import com.galvalin.baodao.ui.chooseperson.instans.Config
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.filerecord.search.SearchRecordFileActivity
import com.galvalin.baodao.ui.filerecord.searchresult.FileSearchResultActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.myfilechoose.MyFileChooseActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.FileTypeUtil
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import com.vincent.filepicker.activity.NormalFilePickActivity
import com.vincent.filepicker.activity.VideoPickActivity
import com.vincent.filepicker.filter.entity.BaseFile
import com.vincent.filepicker.filter.entity.NormalFile
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISListConfig

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.activity_file_record.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

class FileRecordActivity : BaseActivity<ActivityFileRecordBinding>(){
    override val layoutId: Int
        get() = R.layout.activity_file_record
    /**
     * The delegate is built from a view model over a repository backed by a Retrofit data source,
     * a navigator and a loading view model, all tied to this activity.
     */
    override val viewDelegate = FileRecordViewDelegate(FileRecordViewModel(this, CaseRepository(RetrofitCaseDataSource()),this), FileRecordNavigator(this), CommonLoadingViewModel(this))
    /**
     * Decoded once, when the activity is built, from the JSON stored under "user" in the default
     * MMKV; later changes to that entry are not seen here.
     */
    var user=GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"),UserRsp::class.java)

    companion object{
        // Nullable because it only holds a value between initView and onDestroy.
        private  var instance :FileRecordActivity?=null
        fun getInstance():FileRecordActivity?{
            return  instance
        }
    }

    /**
     * 1 means the receive tab is showing and 2 the send tab; the bottom button and the empty-state
     * checks branch on it.
     */
    var type=1
    /**
     * Held from sendFile until request 444 returns, then handed to publishCase.
     */
    var sendFileList=ArrayList<File>()
    /**
     * Saved by search and forwarded to FileSearchResultActivity once the keyword comes back on
     * request 102.
     */
    var sendType=0

    /**
     * Dispatches on the label of the chosen add-file option; a label matching no branch does
     * nothing.
     */
    fun addFile(it: String) {
        when (it) {

            "从微信提取" -> {
                // Stores the "sendact" marker in MMKV before leaving for WeChat, as initView and
                // send2 also do.
                MMKV.defaultMMKV().encode("type","sendact")
                // The "showwxjc" flag defaults to true, so the guide activity is shown unless the
                // flag was stored as false; otherwise WeChat opens directly.
                if (MMKV.defaultMMKV().decodeBool("showwxjc",true)){
                    startActivity<DocumentdesActivity>()
                }else{
                    WXAPIFactory.createWXAPI(this,RetrofitFactory.getWxAppId(),true).openWXApp()
                }

            }
            "从手机文件夹选择" -> {
                val rxPermissions = RxPermissions(this)
                // All three permissions must be granted for the emitted value to be true; a single
                // denial shows the settings prompt instead.
                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribeBy(onNext = {
                    if (it == true) {
                        val suffixList = arrayOf("", "", "", "", "", "", "")
                        // The picker is capped at one file, and its result arrives on request
                        // 1024.
                        startActivityForResult<NormalFilePickActivity>(1024, "Suffix" to suffixList, "MaxNumber" to 1)
                    } else {
                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
                    }

                })

            }

            "选择或拍摄照片" -> {
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribeBy(onNext = {
                    if (it == true) {
                        // The selector must be given its image loader before toListActivity opens
                        // the list.
                        val nav = ISNav.getInstance()
                        nav.init(SelectorImageLoader.getInstance())
                        // image selector list config, crop size 1:1 at 800x800
                        val builder = ISListConfig.Builder()
                        builder.multiSelect(false)
                        builder.rememberSelected(false)
                        builder.btnBgColor(Color.parseColor("#3280FF"))
                        builder.btnTextColor(Color.parseColor("#FFFFFF"))
                        builder.statusBarColor(Color.parseColor("#3280FF"))
                        builder.backResId(R.drawable.ic_imgsel_back)
                        builder.title("")
                        builder.titleColor(Color.parseColor("#FFFFFF"))
                        builder.titleBgColor(Color.parseColor("#3280FF"))
                        builder.cropSize(1, 1, 800, 800)
                        // Cropping is turned off, so the crop size above has no effect while
                        // needCrop stays false.
                        builder.needCrop(false)
                        // Single-select list whose chosen path comes back under "result" on
                        // request 256.
                        nav.toListActivity(this, builder.build(), 256)
                    } else {
                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
                    }

                })


            }
            "选择或拍摄视频" -> {
                val rxPermissions = RxPermissions(this)
                rxPermissions.request(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribeBy(onNext = {
                    if (it == true) {
                        // The picked videos come back on request 512 under "ResultPickVideo".
                        startActivityForResult<VideoPickActivity>(512)
                    } else {
                        PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(supportFragmentManager, "dialog")
                    }

                })

            }

            "从我的资料选取"->{
                // The chosen file comes back as a parcelable "data" extra on request 105.
                startActivityForResult<MyFileChooseActivity>(105)

            }
        }
    }

    fun goDetails(it: String) {
        // Request 101: RESULT_OK reloads the lists, while result code 101 passes RESULT_OK on to
        // this screen's caller.
        startActivityForResult<FileRecordDetailsActivity>(101, "id" to it)
    }

    /**
     * Index 0 closes the screen; any other index opens the VIP screen on request 102, the same
     * code search uses.
     */
    fun goVipOrClose(index: Int) {
        if (index == 0) {
            finish()
        } else {
            startActivityForResult<VipActivity>(102)
        }
    }

    /**
     * Starts on the receive tab, so type keeps its default of 1 and the receive label is set
     * selected and dark.
     */
    override fun initView() {
        MMKV.defaultMMKV().encode("type","sendact")
        instance=this
        // Must run before any binding expression can call the delegate.
        binding.setViewDelegate(viewDelegate)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.init()
        receivepage.isSelected=true
        receivepage.setTextColor(Color.parseColor("#252525"))
        receivepage.requestLayout()
        (ImageLoader.with(this).load(R.drawable.empty_receive))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .into(iv_noact)
        // Matches the receive-tab text that setReceive sets, since the screen opens on that tab.
        bt_gowx.text="拨打上级电话"
        (ImageLoader.with(this).load(R.drawable.loading_image))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                .into(wuneirong2)

        // Behaviour depends on the current tab: on the send tab it sends everything, and on the
        // receive tab it asks for CALL_PHONE and then opens the dialer.
        bt_gowx.click {
            if (type==2){
                viewDelegate.sendAll()
            }else{
                RxPermissions(this)
                        .request(android.Manifest.permission.CALL_PHONE)
                        .subscribe(Consumer<Boolean> { permission ->
                            if (permission) {
                                val intent = Intent()
                                // ACTION_DIAL only fills in the dialer and does not place the
                                // call.
                                intent.action = "android.intent.action.DIAL"
                                intent.data = android.net.Uri.parse("" + user.superiorPhone)
                                startActivity(intent)
                                // All requested permissions are granted
                            }else{
                                PromptDialog.newInstance("你已阻止应用拨打电话的权限,请在'设置'中打开","").showDialog(supportFragmentManager,"dialog")
                            }
                        })
            }

        }

    }

    /**
     * Request codes are checked in one else-if chain for 101 to 104, then in separate ifs for the
     * picker codes, so each result is handled by at most one branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101&&resultCode==Activity.RESULT_OK){
            viewDelegate.refreshData()

        }else if(requestCode == 101&&resultCode==101) {
            setResult(Activity.RESULT_OK)

        }else if (requestCode==102&&resultCode==Activity.RESULT_OK){
            // A RESULT_OK on 102 is read as a search keyword in "key", whichever screen sent it.
            val res = data!!.getStringExtra("key")
            startActivityForResult<FileSearchResultActivity>(103,"key" to res,"sendType" to sendType)

        }else if(requestCode==103&&resultCode==Activity.RESULT_OK){

            viewDelegate.refreshData()
            // Reloads the lists and also reports RESULT_OK to this screen's caller.
            setResult(Activity.RESULT_OK)
        }else if(requestCode==104&&resultCode==Activity.RESULT_OK){
            viewDelegate.refreshData()
        }
        if (requestCode == 256) {
            if (resultCode == Activity.RESULT_OK) {
                val fps=data!!.getStringArrayListExtra("result")
                val pfm = fps[0]
                // Passes the whole list on; with multiSelect off it holds one path.
                viewDelegate.setFilePaths(fps)//照片的存储路径集合
            }
        }



        if (requestCode == 512) {
            if (resultCode == Activity.RESULT_OK) {
                val fps = data?.getParcelableArrayListExtra<BaseFile>("ResultPickVideo")
                // An empty selection is ignored, so addFiles only gets a non-empty list.
                if (fps!!.size != 0) {
                    viewDelegate.addFiles(fps)
                }
            }
        }
        if (requestCode == 1024) {
            if (resultCode == Activity.RESULT_OK) {
                val pickFILE = data?.getParcelableArrayListExtra<NormalFile>("ResultPickFILE")
                val newPinckFILE = pickFILE
                        ?.filter { !FileTypeUtil.isMediaFile(it.path) } as ArrayList<BaseFile>
                if (newPinckFILE.size != 0) {
                    viewDelegate.addFiles(newPinckFILE)
                }
            }
        }

        if (requestCode == 105 && resultCode == Activity.RESULT_OK){
            val file=data?.getParcelableExtra<File>("data")
            // A file chosen from the user's own files is sent at once, without choosing
            // recipients.
            viewDelegate.viewModel.sendSingleFile(file!!)

        }
        if (requestCode == 444 && resultCode == Activity.RESULT_OK){


            // The recipient screen returns whether all were checked, plus matching id and name
            // lists; these go to publishCase with the files saved by sendFile.
            val isCheckAll=data?.getBooleanExtra("isCheckAll",false)!!
            val ids=data?.getStringArrayListExtra("ids")!!
            val names=data?.getStringArrayListExtra("names")!!
            viewDelegate.viewModel.publishCase(isCheckAll,ids,names,sendFileList,{
                // Runs once publishing finishes and moves the view to the send tab.
                viewDelegate.switchToSend()
            })
        }
    }

    override fun onDestroy() {
        // Cleared before super so getInstance stops returning a destroyed activity.
        instance=null
        super.onDestroy()
    }

    fun loadMoreFinish() {
        refreshLayout.finishLoadMore()
    }

    fun refreshFinish() {
        refreshLayout.finishRefresh()
    }

    /**
     * Index 0 highlights the receive label with dark text, selection and fake bold, and greys the
     * send label; any other index does the reverse.
     */
    fun refreshTextLayout(index: Int) {
        if (index == 0) {
            receivepage.setTextColor(Color.parseColor("#252525"))
            sendpage.setTextColor(Color.parseColor("#999999"))
            receivepage.isSelected = true
            sendpage.isSelected = false
            receivepage.paint.isFakeBoldText = true
            sendpage.paint.isFakeBoldText = false

        } else {
            receivepage.setTextColor(Color.parseColor("#999999"))
            sendpage.setTextColor(Color.parseColor("#252525"))
            receivepage.isSelected = false
            sendpage.isSelected = true
            receivepage.paint.isFakeBoldText = false
            sendpage.paint.isFakeBoldText = true


        }
        receivepage.requestLayout()
        sendpage.requestLayout()
    }

    /**
     * The send type has to be stored now, because the search screen's result only brings back a
     * keyword.
     */
    fun search(sendType:Int) {
        this.sendType=sendType
        startActivityForResult<SearchRecordFileActivity>(102)
    }

    fun send2() {
        MMKV.defaultMMKV().encode("type","sendact")
        if (MMKV.defaultMMKV().decodeBool("showwxjc",true)){
            startActivity<DocumentdesActivity>()
        }else{
            WXAPIFactory.createWXAPI(this,RetrofitFactory.getWxAppId(),true).openWXApp()
        }

    }

    /**
     * Opens the recipient picker on request 444 with no ids preselected; the files wait in
     * sendFileList until it returns.
     */
    fun sendFile(fileList: ArrayList<File>) {
        sendFileList=fileList
        startActivityForResult<ChoosePersonActivity>(444, "ids" to ArrayList<String>(), "config" to Config(1, "", ""))

    }

    /**
     * Shows the empty view only when the user has no superior phone and the receive list is empty;
     * otherwise it hides the view and restores the receive-tab image and button text.
     */
    fun setReceive() {
        type=1

        if ((user.superiorPhone==null|| user.superiorPhone?.length==0)&& viewDelegate.viewModel.receiveList.size==0){
            statusEmpty.visibility= View.VISIBLE


        }else{
            statusEmpty.visibility= View.GONE
            (ImageLoader.with(this).load(R.drawable.empty_receive))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                    .into(iv_noact)
            bt_gowx.text="拨打上级电话"
        }

    }

    /**
     * For example, havaChild 0 with zero sent items shows the empty view; havaChild 1 hides it and
     * sets the send-tab image and the WeChat button text.
     */
    fun setSend() {
        type=2

        if (user.havaChild==0&& viewDelegate.viewModel.sendList.size==0){
            statusEmpty.visibility= View.VISIBLE


        }else{
            statusEmpty.visibility= View.GONE
            (ImageLoader.with(this).load(R.drawable.empty_send))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                    .into(iv_noact)
            bt_gowx.text="打开微信发布资料"
        }

    }

    /**
     * The empty view shows only when the user lacks a superior phone or has havaChild 0, and the
     * list for the current tab is empty. For example, phone "123" with havaChild 1 always hides
     * it.
     */
    fun showEp() {
        if (user.superiorPhone==null|| user.superiorPhone?.length==0){
            Logger.d("show")
            if (type==1&& viewDelegate.viewModel.receiveList.size==0){
                statusEmpty.visibility= View.VISIBLE


            }else if(type==2&& viewDelegate.viewModel.sendList.size==0){
                statusEmpty.visibility= View.VISIBLE
            }else{
                statusEmpty.visibility= View.GONE
            }
        }else{
            if (user.havaChild==0){
                Logger.d("show")
                if (type==1&& viewDelegate.viewModel.receiveList.size==0){
                    statusEmpty.visibility= View.VISIBLE


                }else if(type==2&& viewDelegate.viewModel.sendList.size==0){
                    statusEmpty.visibility= View.VISIBLE
                }else{
                    statusEmpty.visibility= View.GONE
                }
            }else{
                statusEmpty.visibility= View.GONE
            }
        }

    }



}
