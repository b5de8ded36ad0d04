/*
 * Runs the home screen: a tab host that keeps every tab fragment attached inside ll_container and
 * only toggles which one is shown, with overlays (ad popup, phrase card and its share row, search,
 * rename) layered over it. onCreate checks the backup timer, polls for a newer app version,
 * installs the rename filter, wires the share icon and routes a push payload from the launch
 * intent. initView binds the delegate, tags crash reports and the push alias with the stored user,
 * and fetches the ad. Tab changes arriving through onActivityResult or goMsgAct move the tab bar
 * with viewDelegate.switchTab before switchFragment, and switchFragment needs initFragments to
 * have set fragmentList first. MMKV holds the state kept across launches: the stored user JSON,
 * the backup and update-notice timestamps, and the ad display flags.
 */
package com.galvalin.baodao.ui.home

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.orhanobut.logger.Logger

import cn.jpush.android.api.JPushInterface

import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.databinding.ActivityMainBinding
import com.galvalin.baodao.dialog.DataSynDialog
import com.galvalin.baodao.dialog.UpdateDialog
import com.galvalin.baodao.jpush.PushRsp
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.receivecus.ReceiveCusActivity
import com.galvalin.baodao.ui.filepreview.FilePreviewActivity
import com.galvalin.baodao.ui.filerecord.recorddetails.FileRecordDetailsActivity
import com.galvalin.baodao.ui.folder.FolderActivity
import com.galvalin.baodao.ui.home.filelibrary3.FileLibaryFragment
import com.galvalin.baodao.ui.home.filelibrary3.group.instans.GroupRsp
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.File
import com.galvalin.baodao.ui.home.instans.AdBean
import com.galvalin.baodao.ui.home.instans.VersonRsp
import com.galvalin.baodao.ui.home.manage.ManageFragment
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.syn.SynDailyActivity
import com.galvalin.baodao.ui.invite.InviteActivity
import com.galvalin.baodao.ui.login.instans.TransferOrder
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.message.MessageActivity
import com.galvalin.baodao.ui.personlog.WrittenLogActivity
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.team.TeamActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.ApkInstaller
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.SpanUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.galvalin.mvvm.image.ImageLoader
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_main.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import java.io.ByteArrayOutputStream
import java.util.Date

class MainActivity : BaseActivity<ActivityMainBinding>() {
    companion object {
        /**
         * Static handle to the live activity so other screens can call into it. It is set in
         * initView and cleared in onDestroy only while it still points at the instance being
         * destroyed, so it is null before initView runs and after the last MainActivity is gone.
         */
        var instance: MainActivity? = null
            private set
    }

    /**
     * Time of the last back press that only showed the exit toast. exitApp compares against it to
     * spot a second press within 2000 ms.
     */
    var exitTime: Long = 0
    /**
     * Built during construction, so the view model, navigator and loading view model all receive
     * this activity before onCreate runs. initView later hands this delegate to the data binding.
     */
    override val viewDelegate: MainViewDelegate
            = MainViewDelegate(
        MainViewModel(
            this, HomeRepository(HomeRemoteDataSource())
        ),
        HomeNavigator(this),
        CommonLoadingViewModel(this)
    )
    override val layoutId: Int = R.layout.activity_main
    /**
     * Results for request 101 can ask for a tab; goMsgAct starts MessageActivity and
     * FileRecordDetailsActivity with that code. Result 802 shows tab 3 and result 801 shows tab 1,
     * each moving the bar first and the fragment second. Request 901 refreshes the delegate
     * whatever the result code. Both tab paths reach switchFragment, so fragmentList must already
     * be set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == 802) {
            viewDelegate.switchTab(3)
            switchFragment(3)
        } else if (requestCode == 101 && resultCode == 801) {
            viewDelegate.switchTab(1)
            switchFragment(1)
        }

        if (requestCode == 901) {
            Log.v("", "")
            viewDelegate.refresh()
        }

    }

    /**
     * Gate for updateNotice. True means a sync prompt may be scheduled; it is cleared while a
     * prompt is pending and set back after a delay.
     */
    var neednoitce = true

    /**
     * Registers this activity as instance, binds the delegate, ties the stored user to the crash
     * reporter and the push alias, fetches the ad list, then applies the status bar style. Reading
     * and registering the user's fields sits in a try, so a failure there is only logged and the
     * rest of initView still runs.
     */
    override fun initView() {
        instance = this
        binding.delegate = viewDelegate
        // The library tabs set loadingState while a file is picked: their actions show over the tab bar.
        viewDelegate.viewModel.loadingState.observe(this, Observer { fl_main.visibility = if (it == true) View.VISIBLE else View.GONE })

        val mmkv = MMKV.defaultMMKV()
        val user = GsonUtil.fromJson(mmkv.decodeString("user"),UserRsp::class.java)
        try {
            Logger.d(user.phone)
            CrashReport.setUserId(user.phone)
            CrashReport.putUserData(this, "name", user.name)
            CrashReport.putUserData(this, "phone", user.phone)

            // Registers the phone number as this device's JPush alias; the 1 is the sequence
            // number the library passes back in its alias callback.
            JPushInterface.setAlias(this, 1, user.phone)

        } catch (e: Exception) {
            Logger.d(e.localizedMessage)
        }


        //<editor-fold desc="广告弹窗">

        val observable: Observable<String> = RetrofitFactory.instance
            .getBannerList1()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // bindLifecycle ends the subscription with this activity. Only status 200 goes on to read
        // the ad list. Any other status shows errorMsg, and status 105 also clears the session
        // cache. Network errors are dropped without a message.
        observable.bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {

                    val list = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), AdBean::class.java)
                    // Only the first ad in the list is ever used; an empty list shows nothing.
                    if (list.size != 0) {
                        // repeatDisplay 1 keeps the ad coming back on each launch until the
                        // underlined link dismisses it. Any other value shows it, with the link
                        // hidden, until a tap or close. Visibility also depends on the stored last
                        // ad id and the notShowAd flag. For example, a repeat ad whose id differs
                        // from the stored one appears even when notShowAd is true, because that
                        // flag was set for an older ad.
                        if (list[0].repeatDisplay == 1) {
                            //重复显示


                            if (list[0].id != MMKV.defaultMMKV().decodeString("", "")) {
                                //重复显示，ID不同的新广告

                                ad_tv.text = SpanUtils()
                                    .append("不再重复显示").setUnderline().create()
                                // The link keeps its underlined text in this branch. It is the
                                // only control here that sets notShowAd to true.
                                adview.visibility = View.VISIBLE

                                // Glide caches the image on disk but skips the memory cache, and
                                // cross-fades it in over 300 ms.
                                ImageLoader
                                    .with(this@MainActivity)
                                    .load(list[0].imgUrl)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                                    .into(adimg)

                                // Tapping the image reports a view for this ad id and ignores both
                                // result and error. It stores the id so the next launch treats
                                // this as a known ad, opens the target chosen by linkType, then
                                // hides the popup. linkType 3 opens the invite page, 2 the VIP
                                // page, and 1 a preview of linkVal titled with the ad name; any
                                // other value opens nothing.
                                adimg.setOnClickListener {

                                    RetrofitFactory.instance
                                        .addSeeCount(list[0].id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            Consumer{},
                                            Consumer{}
                                        )
                                    // notShowAd false keeps a repeat ad eligible to show again on
                                    // later launches.
                                    MMKV.defaultMMKV().encode("notShowAd", false)
                                    MMKV.defaultMMKV().encode("", list[0].id)

                                    if (list[0].linkType == 3) {
                                        startActivity(Intent(this@MainActivity, InviteActivity::class.java))
                                    } else if (list[0].linkType == 2) {
                                        startActivity(Intent(this@MainActivity, VipActivity::class.java))
                                    } else if (list[0].linkType == 1) {
                                        val t1 = Intent(this@MainActivity, FilePreviewActivity::class.java)
                                        t1.putExtra("url", list[0].linkVal)
                                        t1.putExtra("text", "")
                                        t1.putExtra("title", list[0].name)
                                        t1.putExtra("type", "notitle")
                                        startActivity(t1)
                                    }

                                    adview.visibility = View.GONE


                                }


                                // The close button acts like the image tap but sends no view count
                                // and opens nothing; the ad stays eligible on later launches.
                                findViewById<View>(R.id.ad_exit).setOnClickListener {
                                    adview.visibility = View.GONE
                                    MMKV.defaultMMKV().encode("notShowAd", false)
                                    MMKV.defaultMMKV().encode("", list[0].id)
                                }

                                // The underlined link is the opt-out. It sets notShowAd, so this
                                // ad id is skipped until an ad with a different id arrives.
                                ad_tv.setOnClickListener {
                                    adview.visibility = View.GONE
                                    MMKV.defaultMMKV().encode("notShowAd", true)
                                    MMKV.defaultMMKV().encode("", list[0].id)
                                }
                            } else {
                                //重复显示，ID跟上次一样的新广告

                                if (MMKV.defaultMMKV().decodeBool("notShowAd")) {
                                    //do nothing
                                } else {
                                    //可以显示
                                    ad_tv.text = SpanUtils()
                                        .append("不再重复显示").setUnderline().create()
                                    // Same id as last time: the ad shows only while notShowAd is
                                    // false, and gets the same handlers as a new repeat ad.
                                    adview.visibility = View.VISIBLE

                                    ImageLoader
                                        .with(this@MainActivity)
                                        .load(list[0].imgUrl)
                                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                                        .into(adimg)

                                    // Same behaviour as the tap handler for a new repeat ad, so a
                                    // tap keeps this ad eligible for later launches.
                                    adimg.setOnClickListener {

                                        RetrofitFactory.instance
                                            .addSeeCount(list[0].id)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(
                                                Consumer{},
                                                Consumer{}
                                            )

                                        MMKV.defaultMMKV().encode("notShowAd", false)
                                        MMKV.defaultMMKV().encode("", list[0].id)
                                        if (list[0].linkType == 3) {
                                            startActivity(Intent(this@MainActivity, InviteActivity::class.java))
                                        } else if (list[0].linkType == 2) {
                                            startActivity(Intent(this@MainActivity, VipActivity::class.java))
                                        } else if (list[0].linkType == 1) {
                                            val t1 = Intent(this@MainActivity, FilePreviewActivity::class.java)
                                            t1.putExtra("url", list[0].linkVal)
                                            t1.putExtra("text", "")
                                            t1.putExtra("title", list[0].name)
                                            t1.putExtra("type", "notitle")
                                            startActivity(t1)
                                        }
                                        adview.visibility = View.GONE
                                    }

                                    findViewById<View>(R.id.ad_exit).setOnClickListener {
                                        adview.visibility = View.GONE
                                        MMKV.defaultMMKV().encode("notShowAd", false)
                                        MMKV.defaultMMKV().encode("", list[0].id)
                                    }

                                    ad_tv.setOnClickListener {
                                        adview.visibility = View.GONE
                                        MMKV.defaultMMKV().encode("notShowAd", true)
                                        MMKV.defaultMMKV().encode("", list[0].id)
                                    }

                                }
                            }


                        } else {
                            //隐藏显示
                            if (MMKV.defaultMMKV().decodeBool("notShowAd")) {
                                //do nothing
                            } else {
                                //可以显示
                                ad_tv.visibility = View.GONE
                                // Non-repeat ad: the link is hidden, and both the image tap and
                                // the close button set notShowAd to true. After any interaction,
                                // no ad shows again until a repeat ad with a new id comes in.
                                adview.visibility = View.VISIBLE

                                ImageLoader
                                    .with(this@MainActivity)
                                    .load(list[0].imgUrl)
                                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                                    .into(adimg)

                                // Unlike the repeat branches, this tap sends no view count, and
                                // the preview opens with an empty title.
                                adimg.setOnClickListener {
                                    MMKV.defaultMMKV().encode("notShowAd", true)
                                    MMKV.defaultMMKV().encode("", list[0].id)

                                    if (list[0].linkType == 3) {
                                        startActivity(Intent(this@MainActivity, InviteActivity::class.java))
                                    } else if (list[0].linkType == 2) {
                                        startActivity(Intent(this@MainActivity, VipActivity::class.java))
                                    } else if (list[0].linkType == 1) {
                                        val t1 = Intent(this@MainActivity, FilePreviewActivity::class.java)
                                        t1.putExtra("url", list[0].linkVal)
                                        t1.putExtra("text", "")
                                        t1.putExtra("title", "")
                                        t1.putExtra("type", "notitle")
                                        startActivity(t1)
                                    }
                                    adview.visibility = View.GONE
                                }


                                findViewById<View>(R.id.ad_exit).setOnClickListener {
                                    adview.visibility = View.GONE
                                    MMKV.defaultMMKV().encode("notShowAd", true)
                                    MMKV.defaultMMKV().encode("", list[0].id)
                                }


                            }
                        }
                    }


                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    Log.v("AAA", "")
                    if (JSONUtils.getInt(it, "status") == 105) {
                        CacheManager.AppSession.clear()
                    }
                }

            }, Consumer<Throwable> {


            })

        //</editor-fold>

        val transparency = ImmersionBar.with(this)
        // The bar settings below take effect only when init runs after them.
        transparency.reset()

        transparency.fitsSystemWindows(true)
        transparency.statusBarDarkFont(true, 0.2f)

        transparency.init()


    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Attaches every fragment to ll_container in one transaction, showing only index 0 and hiding
     * the rest. Later tab changes then only toggle visibility, and each fragment keeps its state.
     * commitAllowingStateLoss lets the transaction go through even after the activity state has
     * been saved; it is then simply not part of that saved state.
     */
    fun initFragments(fragmentList: ArrayList<Fragment>) {
        this.fragmentList = fragmentList
        val ft = supportFragmentManager.beginTransaction()
        fragmentList.forEachIndexed { index, fragment ->
            ft.add(R.id.ll_container, fragment)
            if (index == 0) {
                ft.show(fragment)
            } else {
                ft.hide(fragment)
            }
        }
        ft.commitAllowingStateLoss()
    }

    /**
     * Set only by initFragments. Reading it earlier throws UninitializedPropertyAccessException,
     * which is why switchFragment must come after initFragments.
     */
    lateinit var fragmentList: ArrayList<Fragment>


    override fun onDestroy() {
        // a MainActivity started in this one's place (refreshRecord) has already taken instance
        if (instance == this) instance = null
        super.onDestroy()
    }


    /**
     * Fetches the profile for the stored user's id. On status 200 it makes the btMine tab visible;
     * any other status, or an error, leaves the tab as it was. It relies on the user JSON already
     * being stored in MMKV.
     */
    fun getUserInfo() {
        val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        val observable: Observable<String> = RetrofitFactory.instance
            .getUserInfo(user.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.bindLifecycle(this)
            .subscribe(Consumer {
                if (JSONUtils.getInt(it, "status") == 200) {
                    findViewById<ConstraintLayout>(R.id.btMine).visibility = View.VISIBLE
                }
            }, Consumer<Throwable> {

            })
    }



    /**
     * Two back presses within 2000 ms close the activity. For example, a press at 10,000 ms with
     * exitTime 0 shows the toast and stores 10,000; a press at 11,500 ms is only 1,500 ms later,
     * so finish runs. A press at 12,500 ms instead would show the toast again and restart the
     * window.
     */
    fun exitApp() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this.applicationContext, "再按一次退出程序", Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * Returning false without calling super means the framework's default back handling never
     * starts. The activity then closes only through exitApp's second press.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With the phrase or search overlay open, back goes on to onBackPressed, which closes it.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<View>(R.id.flPharse).visibility != View.VISIBLE && findViewById<View>(R.id.flSearch).visibility != View.VISIBLE) {
            exitApp()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    lateinit var inanim: Animation
    lateinit var outanim: Animation

    /**
     * Runs the backup check and the version check, sets up the rename filter and the share icon,
     * then routes any push payload passed in the launch intent. The version check is asynchronous,
     * so its dialog can appear after onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //备份功能
        if (MMKV.defaultMMKV().decodeLong("backdate", 0L) == 0L) {
            // A zero backdate means no backup time was ever stored, so the current time is
            // recorded instead of running a backup.
            Logger.d("首次登录不用备份")
            MMKV.defaultMMKV().encode("backdate", Date().time)
        } else if (Date().time - MMKV.defaultMMKV().decodeLong("backdate", 0L) > 60 * 60 * 24 * 15 * 1000L) {
            // More than 15 days have passed since the last backup (60*60*24*15*1000 =
            // 1,296,000,000 ms), so a backup runs. The new time is stored only in the completion
            // callback, so a backup that never calls back is tried again on the next launch.
            CacheManager.AppSession.backup {
                MMKV.defaultMMKV().encode("backdate", Date().time)
            }
        } else {
            Logger.d("上次备份时间为: ${VeDate.getStringDate(Date(MMKV.defaultMMKV().decodeLong("backdate", 0L)),"yyyy-MM-dd HH:mm:ss")}")
        }


        //版本更新推送
        run {
            // Asks the server for the latest version. The response is handled on the main thread
            // and dropped together with the activity's lifecycle.
            val observable: Observable<String> = RetrofitFactory.instance
                .getLastVersion("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            observable.bindLifecycle(this).subscribe(Consumer {
                Logger.d(it)
                val context: Context = Utils.getContext()
                val packageManager: PackageManager = context.getPackageManager()
                val context2: Context = Utils.getContext()
                // This app's own package info supplies the versionCode that the server version is
                // compared with.
                val packageInfo: PackageInfo = packageManager.getPackageInfo(context2.getPackageName(), 0)
                Logger.d("${packageInfo.versionName}" + "/" + "${packageInfo.versionCode}")

                val versonRsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), VersonRsp::class.java)
                val version = versonRsp.version

                // The server version must be a plain integer string. If parseInt throws, RxJava
                // passes the exception to the error consumer, which shows it as a toast.
                val versionint = Integer.parseInt(version)
                // 十天内已对同一版本提醒过则不再提醒
                if (MMKV.defaultMMKV().decodeLong("noticeupdate", 0L) != 0L
                    && (Date().time) - MMKV.defaultMMKV().decodeLong("noticeupdate", 0L) < 60 * 60 * 24 * 10 * 1000L
                    && MMKV.defaultMMKV().decodeInt("noticeupdateversion", 0) == versionint) {
                    // Leaves only this lambda, so no dialog appears. Example: if version 57 was
                    // set aside 3 days ago, the prompt stays hidden. Once 10 days (864,000,000 ms)
                    // have passed, or version 58 arrives, it shows again.
                    return@Consumer
                }

                // A newer build triggers a backup first. The update dialog opens only from the
                // backup's completion callback, which also resets the backup timer.
                if (versionint > packageInfo.versionCode) {
                    CacheManager.AppSession.backup {
                        MMKV.defaultMMKV().encode("backdate", Date().time)
                        val dialog = UpdateDialog()

                        // The first callback starts the download. The second stores the time and
                        // version that the 10-day check reads. The last argument passes mustUpdate
                        // == 1 as a flag.
                        dialog.showUpdate(
                            supportFragmentManager, "update", "" + versonRsp.versionName + ""
                            , versonRsp.remark,
                            {
                                // Clearing both keys lifts the 10-day suppression for this
                                // version.
                                MMKV.defaultMMKV().encode("noticeupdate", 0L)
                                MMKV.defaultMMKV().encode("noticeupdateversion", 0)


                                Logger.d("")
                                // Both storage permissions must be granted before anything is
                                // downloaded. If either is refused, nothing more happens and the
                                // dialog stays as it is.
                                val rxPermission = RxPermissions(this)
                                rxPermission.request(
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                                ).subscribeBy {
                                    if (it) {
                                        dialog.showProgressBar()
                                        //需要下载
                                        val apkPath = getExternalFilesDir("").toString() + "" + Date().time + ".apk"
                                        FileDownloader.setup(this)
                                        // Each run downloads afresh to a new timestamped .apk
                                        // path; setForceReDownload ignores any earlier file for
                                        // the URL.
                                        val task = FileDownloader.getImpl().create(versonRsp.downloadUrl)
                                        task.setForceReDownload(true)
                                        task.setPath(apkPath)
                                        task.setListener(object : FileDownloadListener() {
                                            // A failed download closes the dialog and logs the
                                            // error; no retry is made.
                                            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                                                dialog.dismiss()
                                                Logger.d(e.toString())
                                            }

                                            override fun pending(a: BaseDownloadTask?, i: Int, i1: Int) {

                                            }

                                            override fun paused(task: BaseDownloadTask?, i: Int, i1: Int) {

                                            }

                                            override fun completed(task: BaseDownloadTask?) {

                                                Logger.d("")

                                                // The APK is installed only if
                                                // isSignedAsInstalledApp accepts it. Otherwise the
                                                // file is deleted and the dialog closed.
                                                if (!isSignedAsInstalledApp(apkPath)) {
                                                    java.io.File(apkPath).delete()
                                                    dialog.dismiss()
                                                    return
                                                }

                                                // The authority must match the FileProvider declared
                                                // for this app so the installer can read the file.
                                                // The activity finishes once the install is handed
                                                // off.
                                                ApkInstaller.install(apkPath, "com.galvalin.baodao.fileprovider")

                                                finish()
                                            }

                                            override fun progress(task: BaseDownloadTask?, i: Int, i1: Int) {
                                                // Percentage is bytes so far times 100, divided by
                                                // the total, computed in Long. Example: 30,000,000
                                                // of 60,000,000 bytes gives 3,000,000,000 /
                                                // 60,000,000 = 50. In Int, that product would exceed
                                                // Int.MAX_VALUE.
                                                dialog.setProgress(((i.toLong() * 100 / i1).toInt()))
                                            }

                                            override fun warn(task: BaseDownloadTask?) {

                                            }
                                        })
                                        task.start()
                                    }
                                }


                            },
                            {
                                // These are the values the 10-day check above compares against.
                                MMKV.defaultMMKV().encode("noticeupdate", Date().time)
                                MMKV.defaultMMKV().encode("noticeupdateversion", versionint)


                            },
                            versonRsp.mustUpdate == 1

                        )

                    }
                }


            }, Consumer<Throwable> {
                // Any error on this chain ends here as a toast, including one thrown inside the
                // success consumer.
                ToastUtils.show(Utils.getContext(), it.message ?: "")
                Log.v("111", "")
            })
        }


        //<editor-fold desc="编辑框">
        val nameFilter = InputFilter { source, start, end, dest, dstart, dend ->
            source.filter {
                (it.isLetterOrDigit()
                        || it.toString() == "_"
                        || it.toString() == "-"
                        || it.toString() == "("
                        || it.toString() == ")"
                        || it.toString() == "（"
                        || it.toString() == "）"
                        || it.toString() == "【"
                        || it.toString() == "】"
                        || it.toString() == ""
                        || it.toString() == ""
                        || it.toString() == "."
                        || it.toString() == "《"
                        || it.toString() == "《"
                        || it.toString() == "_"
                        || it.toString() == "-"
                        || it.toString() == "("
                        || it.toString() == ")"
                        || it.toString() == ""
                        || it.toString() == ""
                        || it.toString() == "."
                        || it.toString() == "\\"
                        || it.isHighSurrogate()
                        || it <= '\u0000'
                        || (it >= '\u4e00' && it <= '\u9fa5')
                        )
            }.toString()
        }
        // The rename field first keeps at most 10 characters, then drops each character the filter
        // rejects. It keeps letters, digits, the listed brackets and punctuation, high surrogates
        // and the CJK range U+4E00 to U+9FA5. Example: typing "a b" leaves "ab", because the space
        // is rejected.
        val etName = findViewById<TitleEditText>(R.id.etNewName)
        etName.filters = arrayOf(InputFilter.LengthFilter(10), nameFilter)
        //</editor-fold desc="编辑框">


        //<editor-fold desc="分享">
        findViewById<ImageView>(R.id.fenxiang).click {
            // Tapping the share icon swaps it for the row of share targets. showPhrase, or a tap
            // on the phrase overlay, swaps them back.
            findViewById<ImageView>(R.id.fenxiang).visibility = View.GONE
            findViewById<LinearLayout>(R.id.share).visibility = View.VISIBLE

            // The three target listeners are set again on every tap of the share icon, each
            // replacing the previous one. Target 1 sends to a WeChat chat, 2 posts to WeChat
            // Moments, and 3 saves to the gallery.
            findViewById<ImageView>(R.id.s1).click {
                //好友分享图片
                shareDailyPic(1)
            }

            findViewById<ImageView>(R.id.s2).click {
                //朋友圈分享图片
                shareDailyPic(2)
            }

            findViewById<ImageView>(R.id.s3).click {
                //保存到相册
                shareDailyPic(3)
            }

        }


        //</editor-fold desc="分享">


        if (intent != null && intent.getParcelableExtra<PushRsp>("rsp") != null) {
            // A PushRsp in the launch intent is routed once, at creation. onNewIntent only calls
            // super and routes nothing.
            val push = intent.getParcelableExtra<PushRsp>("rsp")
            goMsgAct(push)
        }
    }

    /**
     * Maps push.type to a destination, with typeId carrying the id or date that destination needs;
     * unlisted types do nothing. Types 2 and 18 start with request 101, so their results pass
     * through onActivityResult and may switch tabs.
     */
    fun goMsgAct(push: PushRsp) {
        when (push.type) {
            2 -> {
                startActivityForResult<MessageActivity>(101)
            }
            12 -> {
                intent = Intent(this, TeamActivity::class.java)
                startActivity(intent)
            }
            13 -> {
                Logger.d("点击工作汇总推送")
                // Main2Activity takes a type extra. It is 4 here, 2 for push types 4 and 15, and 1
                // from showMonthPlan.
                startActivity<Main2Activity>("type" to 4, "date" to push.typeId)
            }
            14 -> {
                intent = Intent(this, PlanInDayActivity::class.java)
                intent.putExtra("date", push.typeId)
                startActivity(intent)
            }
            4, 15 -> {
                startActivity<Main2Activity>("type" to 2, "date" to push.typeId)
            }
            17 -> {

                // Type 17 switches tabs in place: bar first, fragment second, as onActivityResult
                // does.
                viewDelegate.switchTab(3)
                switchFragment(3)
            }
            18 -> {
                startActivityForResult<FileRecordDetailsActivity>(101, "id" to push.typeId)
            }

            20, 21 -> {
                val g = GroupRsp()
                // typeId is an id, optionally followed by '#' and a name. "g1#Sales" gives id g1
                // and name Sales; "g1" leaves the name unset.
                g.id = push.typeId.split("#")[0]
                if (push.typeId.split("#").size == 2) {
                    g.name = push.typeId.split("#")[1]
                }

                startActivityForResult<FolderActivity>(456, "type" to 2, "data" to g)
            }
            22 -> {
                //写日志
                val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)

                // Built from the stored user, so the log opens for the current user on the date in
                // typeId.
                val person = Person(id = user.id, name = user.name)
                startActivity<WrittenLogActivity>("person" to person, "date" to push.typeId)
            }
            24 -> {
                val newCus = TransferOrder().apply {
                    transferOrderId = push.typeId
                }
                startActivity<ReceiveCusActivity>(
                    "od"
                        to newCus
                )
            }
            19, 26->{
                // Here typeId must hold both parts, the person id before '#' and the date after
                // it. For example, "p7#d" opens person p7 on date d.
                val person = Person(id = push.typeId.split("#")[0])
                startActivity<WrittenLogActivity>("person" to person, "date" to push.typeId.split("#")[1])
            }

        } //end of when
    }

    /**
     * Back closes the phrase overlay first, then the search overlay. Only when both are closed
     * does it fall through to the default behaviour.
     */
    override fun onBackPressed() {
        if (findViewById<View>(R.id.flPharse).visibility == View.VISIBLE) {
            findViewById<View>(R.id.flPharse).visibility = View.GONE
        } else {
            if (findViewById<View>(R.id.flSearch).visibility == View.VISIBLE) {
                findViewById<View>(R.id.flSearch).visibility = View.GONE
            } else {
                super.onBackPressed()
            }

        }

    }

    /**
     * Opens the phrase overlay with the share row collapsed to its icon. A tap on the overlay
     * first collapses an open share row; a second tap closes the overlay.
     */
    fun showPhrase() {
        //金句

        findViewById<FrameLayout>(R.id.flPharse).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.share).visibility = View.GONE
        findViewById<ImageView>(R.id.fenxiang).visibility = View.VISIBLE

        findViewById<FrameLayout>(R.id.flPharse).click { _ ->
            if (findViewById<LinearLayout>(R.id.share).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.share).visibility = View.GONE
                findViewById<ImageView>(R.id.fenxiang).visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.flPharse).visibility = View.GONE
            }

        }

    }




    /**
     * 替换Fragment
     * @param index
     */
    fun switchFragment(index: Int) {
        // Shows the fragment at index and hides all the others in one transaction. An index
        // outside the list hides every fragment.
        val ft = supportFragmentManager.beginTransaction()
        fragmentList.forEachIndexed { ii, fragment ->
            if (ii == index) {
                ft.show(fragment)

                // ManageFragment reloads each time it becomes the shown tab.
                if (fragment is ManageFragment) {
                    fragment.reload()
                }

                if (fragment is FileLibaryFragment) {

                    // Showing the library tab applies the keyboard-aware status bar setup from
                    // initAgain(0).
                    initAgain(0)

                }


            } else {
                ft.hide(fragment)
            }
        }

        // A plain commit throws if it runs after the activity state is saved, unlike the
        // commitAllowingStateLoss used in initFragments.
        ft.commit()


    }

    /**
     * Accepts the downloaded APK only when all three checks pass. It must parse, it must carry
     * this app's package name, and its signature set must be non-empty and equal to the installed
     * app's set, compared as strings. A null signature array, a parse failure or any exception
     * gives false. GET_SIGNATURES is the deprecated API, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun isSignedAsInstalledApp(apkPath: String): Boolean {
        return try {
            val pm = packageManager
            val archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES) ?: return false
            if (archive.packageName != packageName) return false
            val installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures?.map { it.toCharsString() }?.toSet() ?: return false
            val installedSigs = installed.signatures?.map { it.toCharsString() }?.toSet() ?: return false
            archiveSigs.isNotEmpty() && archiveSigs == installedSigs
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Gives each share request a unique transaction tag: the type followed by the current
     * millisecond count, such as "img" plus that count. A null type yields the bare count.
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System
            .currentTimeMillis()
    }

    /**
     * type 1 微信	2 朋友圈	3 保存本地
     */
    private fun shareDailyPic(type:Int) {
        // Shows the loading state while the phrase image downloads. Both the error path and every
        // completion branch set it back to IDLE.
        viewDelegate.viewModel.loadingLiveData.postValue(LoadingState.LOADING)
        val path = com.yuyh.library.imgsel.utils.FileUtils.createRootPath(this).toString() + "/Pictures/dailypic_" + Date().time + ".jpg"

        FileDownloader.setup(Utils.getContext())
        // Downloads the current phrase image to a new timestamped file under Pictures, replacing
        // any cached copy for that URL.
        val task = FileDownloader.getImpl().create(viewDelegate.viewModel.user?.phrase?.imgUrl.toString())
        task.setForceReDownload(true)
        task.setPath(path)
        task.setListener(object : FileDownloadListener() {
            override fun error(task: BaseDownloadTask, e: Throwable) {
                viewDelegate.viewModel.loadingLiveData.postValue(LoadingState.IDLE)

            }

            override fun pending(task: BaseDownloadTask, i: Int, i1: Int) {

            }

            override fun paused(task: BaseDownloadTask, i: Int, i1: Int) {

            }

            override fun completed(task: BaseDownloadTask) {
                //下载完毕 分享
                Logger.d(path)
                if (type == 1) {
                    // The full bitmap becomes the message body, and a 100x100 PNG copy becomes the
                    // small thumbData that the WeChat SDK sends with it.
                    val bmp = BitmapFactory.decodeFile(path)

                    val imgObj = WXImageObject(bmp)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    //设置微型缩略图的代码如下：
                    val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)

                    val thumbData = ByteArrayOutputStream()
                    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbData)
                    val thumb_byte = thumbData.toByteArray()
                    try {
                        thumbData.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    msg.thumbData = thumb_byte
                    val req = SendMessageToWX.Req()
                    req.transaction = buildTransaction("img")
                    req.message = msg
                    // WXSceneSession sends the image to a chat.
                    req.scene = SendMessageToWX.Req.WXSceneSession

                    viewDelegate.viewModel.loadingLiveData.postValue(LoadingState.IDLE)
                    // A new API object is created for each share, using the app id from
                    // RetrofitFactory. sendReq hands the request to the WeChat app.
                    val wxapi = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(), true)
                    wxapi.sendReq(req)

                }else if(type==2){
                    val bmp = BitmapFactory.decodeFile(path)

                    val imgObj = WXImageObject(bmp)
                    val msg = WXMediaMessage()
                    msg.mediaObject = imgObj
                    //设置微型缩略图的代码如下：
                    val thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 100, true)

                    val thumbData = ByteArrayOutputStream()
                    thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, thumbData)
                    val thumb_byte = thumbData.toByteArray()
                    try {
                        thumbData.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    msg.thumbData = thumb_byte
                    val req = SendMessageToWX.Req()
                    req.transaction = buildTransaction("img")
                    req.message = msg
                    // The Timeline scene posts to Moments; otherwise this branch matches type 1.
                    req.scene = SendMessageToWX.Req.WXSceneTimeline

                    viewDelegate.viewModel.loadingLiveData.postValue(LoadingState.IDLE)
                    val wxapi = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(), true)
                    wxapi.sendReq(req)
                }else{

                    val localImgPath = path

                    // Any other type inserts the downloaded file into the system gallery, named
                    // after its last path segment, such as dailypic_123.jpg.
                    MediaStore.Images.Media.insertImage(this@MainActivity.getContentResolver(), path, localImgPath.substring(localImgPath.lastIndexOf("/") + 1), null)
                    ToastUtils.show(Utils.getContext(), "")

                    viewDelegate.viewModel.loadingLiveData.postValue(LoadingState.IDLE)
                }



            }

            override fun progress(task: BaseDownloadTask, i: Int, i1: Int) {

            }

            override fun blockComplete(task: BaseDownloadTask?) {

                super.blockComplete(task)

            }

            override fun warn(task: BaseDownloadTask) {

            }
        })
        task.start()


    }




    /**
     * Position 0 sets up the status bar with keyboard tracking. Any other position applies the
     * same plain style as initView, without keyboard tracking.
     */
    fun initAgain(position: Int) {

        if (position == 0) {
            val transparency = ImmersionBar.with(this)
            transparency.reset()

            transparency.fitsSystemWindows(true)
            transparency.statusBarDarkFont(true, 0.2f)
            transparency.keyboardEnable(true)

            transparency.setOnKeyboardListener(object : OnKeyboardListener {
                // When the flag is true, the four tab buttons are hidden. When it is false, they
                // come back, the rename panel closes, and the record search player resumes unless
                // there is search text or stopSearchFlag is set. recordFragment hears of each
                // change first, along with the current stopSearchFlag.
                override fun onKeyboardChange(hide: Boolean, height: Int) {

                    // Exceptions while reaching recordFragment are ignored, so the tab buttons are
                    // still toggled.
                    try {
                        viewDelegate.viewModel.recordFragment.onKeyboardChange(
                            hide,
                            viewDelegate.viewModel.recordFragment.viewDelegate.viewModel.searchModel.stopSearchFlag
                        )
                    } catch (e: Exception) {
                    }
                    if (hide) {
                        findViewById<View>(R.id.btRecord).visibility = View.GONE
                        findViewById<View>(R.id.btLibrary).visibility = View.GONE
                        findViewById<View>(R.id.btManage).visibility = View.GONE
                        findViewById<View>(R.id.btMine).visibility = View.GONE

                    } else {
                        findViewById<View>(R.id.btRecord).visibility = View.VISIBLE
                        findViewById<View>(R.id.btLibrary).visibility = View.VISIBLE
                        findViewById<View>(R.id.btManage).visibility = View.VISIBLE
                        findViewById<View>(R.id.btMine).visibility = View.VISIBLE
                        findViewById<View>(R.id.flRename).visibility = View.GONE

                        try {
                            if (viewDelegate.viewModel.recordFragment.searchText != ""
                                || viewDelegate.viewModel.recordFragment.viewDelegate.viewModel.searchModel.stopSearchFlag) {


                            } else {
                                Logger.d("")
                                viewDelegate.viewModel.recordFragment.viewDelegate.viewModel.searchModel.player.resume()
                            }
                        } catch (e: Exception) {


                        }
                    }
                }
            })

            transparency.init()


        } else {
            val transparency = ImmersionBar.with(this)
            transparency.reset()
            transparency.fitsSystemWindows(true)
            transparency.statusBarDarkFont(true, 0.2f)
            transparency.init()

        }


    }

    /**
     * Restarts the home screen. CLEAR_TASK with NEW_TASK drops the current task and starts a fresh
     * MainActivity, which rebuilds every tab. The fade pair replaces the default transition, and
     * finish ends this instance.
     */
    fun refreshRecord() {
        val mainIntent = Intent(Intent.ACTION_MAIN)
        mainIntent.component = ComponentName(this, MainActivity::class.java)
        mainIntent.putExtra("", "")
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    fun updateNotice() {
        // Calls are throttled. A call at 0 s shows the sync prompt at 2 s and reopens the gate at
        // 12 s, so a second call at 5 s is ignored.
        if (neednoitce) {
            neednoitce = false
            // The Handler posts to the looper of the calling thread. An exception while showing
            // the dialog is swallowed, and the gate still reopens.
            Handler().postDelayed({
                try {
                    DataSynDialog.newInstance {
                        startActivity<SynDailyActivity>()
                    }.show(supportFragmentManager, "")
                } catch (e: Exception) {
                }
                // 10 秒后才允许再次提醒
                Handler().postDelayed({
                    neednoitce = true
                }, 10000L)
            }, 2000L)
        }
    }


    fun setcal(it: HashMap<String, List<String>>) {
    }

    fun showMonthPlan() {
        startActivity<Main2Activity>("type" to 1)
    }

    fun showKeyBord() {
        KeyboardUtils.showKeyboard(this)
    }

    /**
     * Passes uploaded files down the chain from the library fragment to the my-file fragment,
     * whose view model adds them. It relies on each view model in that chain already existing.
     */
    fun sendFile(fileList: ArrayList<File>) {

        viewDelegate.viewModel.fileLibaryFragment.viewDelegate.viewModel.myFileFragment.viewDelegate.viewModel.addUploadedFiles(fileList)

    }


}
