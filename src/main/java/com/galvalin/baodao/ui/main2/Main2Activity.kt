/*
 * Hosts a stack of fragments, a month calendar overlay and a daily phrase panel whose image can be
 * sent to WeChat or saved to the gallery. The view delegate is built lazily from a view model that
 * receives the intent's "type" extra, and initView binds it to the layout. initFragments adds
 * every fragment to the container, shows only the first and later posts a runnable that positions
 * it from the intent. shareImage downloads the user's phrase image to a file, posting LOADING
 * first and IDLE on error or once the image has been handled. The slide animations are assigned in
 * initView, so showMonthPlan and the overlay's close clicks depend on initView having run first.
 */
package com.galvalin.baodao.ui.main2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.CalendarView2
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.ActivityMain2Binding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.record.mylog.MyLogFragment
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.galvalin.mvvm.image.ImageLoader
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yuyh.library.imgsel.utils.FileUtils
import com.orhanobut.logger.Logger
import org.jetbrains.anko.startActivity
import java.io.ByteArrayOutputStream
import java.util.Date

class Main2Activity : BaseActivity<ActivityMain2Binding>() {

    override val layoutId: Int = R.layout.activity_main2

    /**
     * Created on first access; the "type" extra is read once at that point, with 1 used when the
     * extra is absent.
     */
    override val viewDelegate: Main2ViewDelegate by lazy {
        Main2ViewDelegate(
            Main2ViewModel(
                this,
                Main2Repository(Main2DefaultDataSource()),
                intent.getIntExtra("type", 1)
            ),
            Main2Navigator(this),
            CommonLoadingViewModel(
                this
            )
        )
    }

    /**
     * i selects the target: 1 sends the image to a WeChat chat, 2 to the WeChat timeline, and any
     * other value inserts it into the device gallery.
     */
    private fun shareImage( i: Int) {
        viewDelegate.run {
            viewModel.loadingState.postValue(LoadingState.LOADING)
        }
        // The name ends in the current time in milliseconds, so each share writes to a new file
        // under the Pictures folder of the root path.
        val cropImageFile =
            FileUtils.createRootPath(this).plus("/Pictures/dailypic_" + Date().time + ".jpg")
        FileDownloader.setup(Utils.getContext())
        FileDownloader.getImpl().create((viewDelegate.viewModel.userInfo)?.phrase?.imgUrl.toString())
            .setForceReDownload(true)
            .setPath(cropImageFile)
            .setListener(object : FileDownloadListener() {
                // Resetting to IDLE here is what stops the loading indicator when the download
                // fails; warn and the progress callbacks leave the state unchanged.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    viewDelegate.run {
                        viewModel.loadingState.postValue(LoadingState.IDLE)
                    }
                }

                override fun warn(task: BaseDownloadTask) {

                }

                // Runs once the file at cropImageFile has been fully written, so decoding it below
                // reads the whole image.
                override fun completed(task: BaseDownloadTask) {
                    Logger.d(cropImageFile)

                    if(i==1){
                        val bitmap = BitmapFactory.decodeFile(cropImageFile)
                        val imgObj = WXImageObject(bitmap)
                        val msg = WXMediaMessage()

                        msg.mediaObject = imgObj

                        //        //设置缩略图等
                        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)

                        // The thumbnail is a fixed 100x100 scale of the full bitmap, ignoring its
                        // aspect ratio, and is encoded as PNG into the byte array used as
                        // thumbData.
                        val baos = ByteArrayOutputStream()
                        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        val imageData: ByteArray = baos.toByteArray()
                        try {
                            baos.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        msg.thumbData = imageData
        //        //确定分享的对象? 分享给该好友或者分享到朋友圈


        //        //构造一个Req
                        val req: SendMessageToWX.Req = SendMessageToWX.Req()
                        // Gives each request its own id, for example "img" followed by the current
                        // milliseconds.
                        req.transaction = buildTransaction("img")
                        req.message = msg
                        // WXSceneSession targets a single chat, unlike the timeline scene used in
                        // the i == 2 branch.
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        // IDLE is posted before sendReq, so the loading indicator is already
                        // cleared when WeChat takes over.
                        viewDelegate.viewModel.loadingState.postValue(LoadingState.IDLE)
                        // The API is created with the app id from RetrofitFactory and with
                        // signature checking turned on.
                        val api = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(),true)
                        api.sendReq(req)
                    }else if (i==2){
                        val bitmap = BitmapFactory.decodeFile(cropImageFile)
                        val imgObj = WXImageObject(bitmap)
                        val msg = WXMediaMessage()

                        msg.mediaObject = imgObj

                        //        //设置缩略图等
                        val thumbBmp = Bitmap.createScaledBitmap(bitmap, 100, 100, true)

                        val baos = ByteArrayOutputStream()
                        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
                        val imageData: ByteArray = baos.toByteArray()
                        try {
                            baos.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        msg.thumbData = imageData
                        //        //确定分享的对象? 分享给该好友或者分享到朋友圈


                        //        //构造一个Req
                        val req: SendMessageToWX.Req = SendMessageToWX.Req()
                        req.transaction = buildTransaction("img")
                        req.message = msg
                        // The only difference from the i == 1 branch is this scene, which posts to
                        // the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline
                        viewDelegate.viewModel.loadingState.postValue(LoadingState.IDLE)
                        val api = WXAPIFactory.createWXAPI(Utils.getContext(), RetrofitFactory.getWxAppId(),true)
                        api.sendReq(req)
                    }else{
                        // The title is the file name after the last "/"; "/a/b.jpg" gives
                        // "b.jpg".
                        MediaStore.Images.Media.insertImage(
                            this@Main2Activity.contentResolver,
                            cropImageFile, cropImageFile.substring(cropImageFile.lastIndexOf("/") + 1), null
                        )
                        // The toast text reports a successful save, and the loading state is then
                        // reset to IDLE.
                        ToastUtils.show(Utils.getContext(),"保存成功")
                        viewDelegate.viewModel.loadingState.postValue(LoadingState.IDLE)
                    }

                }

                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }

                override fun blockComplete(task: BaseDownloadTask?) {
                    super.blockComplete(task)
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

                }


            })
            .start()
    }
    /**
     * A null type gives only the milliseconds; "img" gives "img" followed by the same digits.
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Stays null until initFragments runs; the keyboard listener in initView reads index 0 through
     * it.
     */
    var mFragmentList: ArrayList<Fragment>? = null

    /**
     * All fragments are added in one transaction: index 0 is shown and the rest are hidden. For
     * the first fragment, a runnable on a main-thread Handler runs 500 ms later, after the commit,
     * and either scrolls a MyLogFragment or selects a date in a SumInDayFragment.
     */
    fun initFragments(fragmentList: ArrayList<Fragment>) {
        this.mFragmentList = fragmentList
        val transaction = supportFragmentManager.beginTransaction()
        mFragmentList?.forEachIndexed { index, fragment ->
            transaction.add(R.id.container, fragment)
            if (index == 0) {
                transaction.show(fragment)
                if (fragment is MyLogFragment) {
                    Handler().postDelayed(MyLogRunnable(fragment, this), 500)
                }
                if (fragment is SumInDayFragment) {
                    Handler().postDelayed(SumInDayRunnable(fragment, this), 500)
                }
            } else {
                transaction.hide(fragment)
            }
        }
        transaction.commit()
    }

    override fun initView() {
        binding.viewDelegate = viewDelegate
        // Lays the content out inside the system bars with dark status-bar icons, and lets the bar
        // library resize for the keyboard and report keyboard changes.
        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .keyboardEnable(true)
            .setOnKeyboardListener(object : OnKeyboardListener {
                override fun onKeyboardChange(isPopup: Boolean, keyboardHeight: Int) {
                    // When the keyboard closes while the first fragment is a SumInDayFragment that
                    // has not started recording, its delegate saves and exits; any exception from
                    // this is swallowed.
                    if (!isPopup) {
                        if (
                            mFragmentList?.get(0) is SumInDayFragment
                        ) {
                            try {
                                if (!(mFragmentList?.get(0) as SumInDayFragment).recordingStarted) {
                                    (mFragmentList?.get(0) as SumInDayFragment).viewDelegate.saveAndExit()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
            })
            .init()

        // Each of the three close handlers plays the slide-down animation and sets the overlay to
        // GONE only after 500 ms, so the overlay stays visible while the animation plays.
        findViewById<ImageView>(R.id.btCal).click {
            findViewById<ConstraintLayout>(R.id.flMonthPlan).startAnimation(outanim)
            Handler().postDelayed({
                findViewById<ConstraintLayout>(R.id.flMonthPlan).visibility = View.GONE
            }, 500)
        }
        findViewById<ImageView>(R.id.btCal2).click {
            findViewById<ConstraintLayout>(R.id.flMonthPlan).startAnimation(outanim)
            Handler().postDelayed({
                findViewById<ConstraintLayout>(R.id.flMonthPlan).visibility = View.GONE
            }, 500)
        }
        findViewById<ConstraintLayout>(R.id.flMonthPlan).click {
            findViewById<ConstraintLayout>(R.id.flMonthPlan).startAnimation(outanim)
            Handler().postDelayed({
                findViewById<ConstraintLayout>(R.id.flMonthPlan).visibility = View.GONE
            }, 500)
        }
        // Starts the header at the current year and month; onMonthChange below rewrites it as the
        // user pages.
        findViewById<TitleTextView>(R.id.tvMonth).text = VeDate.getStringDate(Date(), "yyyy年MM月")

        findViewById<CalendarView2>(R.id.calendarView).setOnMonthChangeListener(object :
            CalendarView.OnMonthChangeListener {
            // The month is zero-padded to two digits: month 3 gives "03月", while 11 stays "11月".
            override fun onMonthChange(year: Int, month: Int) {
                findViewById<TitleTextView>(R.id.tvMonth).text =
                    "${year}年" + "${if (month > 9) month else "0$month"}月"
            }
        }
        )
        // Tapping a day opens PlanInDayActivity with that date and type 1.
        findViewById<CalendarView2>(R.id.calendarView).monthViewPager.setOnDateClickListener {
            startActivity<PlanInDayActivity>("date" to it, "type" to 1)
        }
        ImageLoader.with(this).load(R.drawable.cal_bg).into(findViewById(R.id.bgcal))
        // The slide-up and slide-down animations are assigned here. Because inanim and outanim are
        // lateinit, reading them before initView throws.
        inanim = AnimationUtils.loadAnimation(this, R.anim.dialog_slid_up)
        outanim = AnimationUtils.loadAnimation(this, R.anim.dialog_slid_down)
    }

    lateinit var inanim: Animation
    lateinit var outanim: Animation
    /**
     * Hands the map to the month pager and requests a layout so that the visible month is redrawn
     * with the new data.
     */
    fun setcal(it: HashMap<String, List<String>>) {
        Logger.d("设置月份视图")
        findViewById<CalendarView2>(R.id.calendarView).monthViewPager.setMonthMap(it)
        findViewById<CalendarView2>(R.id.calendarView).requestLayout()
    }

    fun showKeyBord() {
        KeyboardUtils.showKeyboard(this)
    }

    /**
     * Shows the overlay with the slide-up animation and scrolls the calendar to today. The "M" and
     * "d" patterns have no leading zero, so 5 March yields 3 and 5.
     */
    fun showMonthPlan() {
        findViewById<CalendarView2>(R.id.calendarView).requestLayout()
        findViewById<ConstraintLayout>(R.id.flMonthPlan).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.flMonthPlan).startAnimation(inanim)
        val date = Date()
        findViewById<CalendarView2>(R.id.calendarView).let {
            date.run {

                it.scrollToCalendar(
                    VeDate.getStringDate(date,"yyyy").toInt(),
                    VeDate.getStringDate(date,"M").toInt(),
                    VeDate.getStringDate(date,"d").toInt()

                )
            }
        }
    }

    /**
     * Opens the phrase panel with the share row hidden and the share icon shown. Tapping the panel
     * collapses an open share row back to the icon; when the row is already closed, the tap hides
     * the panel.
     */
    fun showPhrase() {
        findViewById<FrameLayout>(R.id.flPharse).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.share).visibility = View.GONE
        findViewById<ImageView>(R.id.fenxiang).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.flPharse).click {
            if (findViewById<LinearLayout>(R.id.share).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.share).visibility = View.GONE
                findViewById<ImageView>(R.id.fenxiang).visibility = View.VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.flPharse).visibility = View.GONE
            }
        }
        // Tapping the icon swaps it for the share row and attaches handlers that call shareImage
        // with 1 for a chat, 2 for the timeline and 3 for the gallery.
        findViewById<ImageView>(R.id.fenxiang).click {
            findViewById<ImageView>(R.id.fenxiang).visibility = View.GONE
            findViewById<LinearLayout>(R.id.share).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.s1).click {
                shareImage(1)
            }
            findViewById<ImageView>(R.id.s2).click {
                shareImage(2)
            }
            findViewById<ImageView>(R.id.s3).click {
                shareImage(3)
            }
        }
    }
}
