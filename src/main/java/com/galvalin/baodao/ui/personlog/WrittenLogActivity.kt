package com.galvalin.baodao.ui.personlog

import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.czt.mp3recorder.MP3Recorder
import com.gyf.barlibrary.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.GravitySnapHelper
import com.galvalin.baodao.databinding.ActivityWrittenLogBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.vip.VipActivity
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.HashMap

class WrittenLogActivity : BaseActivity<ActivityWrittenLogBinding>() {
    private val viewDelegateLazy: WrittenLogViewDelegate by lazy {
        val repository = PersonLogRepository(PersonLogDataSourceImpl())
        val loadingViewModel = CommonLoadingViewModel(lifecycleOwner = this)
        val person = intent.getParcelableExtra<Parcelable>("person") as Person
        val viewModel = WrittenLogViewModel(
            lifecycleOwner = this,
            repo = repository,
            person = person,
            activity = this,
            date = intent.getStringExtra("date")
        )
        val viewNavigator = WrittenLogNavigator(activity = this)
        WrittenLogViewDelegate(
            viewModel = viewModel,
            navigator = viewNavigator,
            loadingViewModel = loadingViewModel
        )
    }


    override val viewDelegate get() = viewDelegateLazy
    override val layoutId get() = R.layout.activity_written_log


    fun goVip(){
        startActivity(Intent(this, VipActivity::class.java))
    }

    override fun initView() {
        binding.apply {
            viewDelegate = this@WrittenLogActivity.viewDelegate
        }

        ImmersionBar.with(this).apply {
            reset()
            fitsSystemWindows(true)
            statusBarDarkFont(true, 0.2f)
            keyboardEnable(true)
            init()
        }

        viewDelegate.viewModel.keybord = {
            if (it) {
                KeyboardUtils.showKeyboard(findViewById(R.id.etComment), application)
            } else {
                KeyboardUtils.hideKeyboard(findViewById(R.id.etComment), application)
            }
        }

        val date = VeDate.parse(intent.getStringExtra("date"))
        Logger.d(intent.getStringExtra("date"))

        (findViewById<CalendarView>(R.id.calendarView))
            .scrollToCalendar(
                VeDate.getStringDate(date, "yyyy").toInt(),
                VeDate.getStringDate(date, "MM").toInt(),
                VeDate.getStringDate(date, "dd").toInt()
            )

        viewDelegate.loadDayWritesOn(
            date = date,
            change2Select = true
        )

        viewDelegate.loadDayWritesOn(
            date = date,
            change2Select = false
        )

        findViewById<CalendarView>(R.id.calendarView)
            .setOnMonthChangeListener { year: Int, month: Int ->
                val d = VeDate.parse("$year-$month", "yyyy-M")
                Logger.d(VeDate.getStringDate(d, "yyyy-MM"))
                viewDelegate.loadDayWritesOn(
                    date = d,
                    change2Select = false
                )
            }

        findViewById<CalendarView>(R.id.calendarView)
            .setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(
                    calendar: Calendar?,
                    isClick: Boolean
                ) {
                    val date = VeDate.parse(
                        "${calendar?.year}-${calendar?.month}-${calendar?.day}",
                        "yyyy-M-d"
                    )
                    Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                    viewDelegate.loadDayWritesOn(
                        date = date,
                        change2Select = true
                    )
                }

            })

        (findViewById<EditText>(R.id.etComment)).setOnEditorActionListener { v, actionId, event ->
            if (actionId === EditorInfo.IME_ACTION_SEND) {
                KeyboardUtils.hideKeyboard(this@WrittenLogActivity)
                viewDelegate.refreshLogs()
            }
            return@setOnEditorActionListener false
        }

        findViewById<ImageView>(R.id.yybt).click {
            RxPermissions(this@WrittenLogActivity)
                .request(Manifest.permission.RECORD_AUDIO).subscribeBy(onNext = {
                    if (it) {
                        findViewById<ImageView>(R.id.yyjp).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.btyyyy).visibility = View.VISIBLE
                        findViewById<EditText>(R.id.etComment).visibility = View.GONE

                    } else {
                        PromptDialog.Companion.newInstance(
                            "你已阻止应用使用麦克风的权限,请在'设置'中打开",
                            ""
                        )
                            .showDialog(supportFragmentManager, "dialog")
                    }
                })
        }


        findViewById<ImageView>(R.id.yyjp).click {
            findViewById<ImageView>(R.id.yyjp).visibility = View.GONE
            findViewById<ImageView>(R.id.btyyyy).visibility = View.GONE
            findViewById<EditText>(R.id.etComment).visibility = View.VISIBLE
        }

        findViewById<ImageView>(R.id.btyyyy).setOnTouchListener(RecordTouchListener())

        val helper = GravitySnapHelper(Gravity.START)
        helper.attachToRecyclerView(findViewById(R.id.gifs))
    }


    private var pressLockAfter = true
    lateinit var mRecorder: MP3Recorder

    // Hold-to-record: recording starts after the button is held for one second,
    // and a new press is accepted again three seconds after the previous one.
    private inner class RecordTouchListener() : View.OnTouchListener {
        var pressStart = true
        var isRecording = false

        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    findViewById<ImageView>(R.id.yyjp).isEnabled = false
                    findViewById<ImageView>(R.id.gif).isEnabled = false
                    findViewById<ImageView>(R.id.pic).isEnabled = false

                    if (pressLockAfter) {
                        pressLockAfter = false
                        findViewById<ImageView>(R.id.btyyyy).setImageResource(R.drawable.yuyinanxia)
                        pressStart = true
                        isRecording = false

                        Handler().postDelayed({
                            if (this.pressStart) {
                                audioPath = getExternalFilesDir("")!!.absolutePath + ""
                                val path = File(audioPath)

                                if (!path.exists()) {
                                    path.mkdirs()
                                }

                                audioPath = getExternalFilesDir("")!!.absolutePath + "" + Date().time + ""

                                val mp3File = File(audioPath)
                                mRecorder = MP3Recorder(mp3File)
                                initBinding()
                                isRecording = true
                            }
                        }, 1000)

                        Handler().postDelayed({
                            pressLockAfter = true
                        }, 3000)
                    }

                }
                MotionEvent.ACTION_UP -> {
                    findViewById<ImageView>(R.id.yyjp).isEnabled = true
                    findViewById<ImageView>(R.id.gif).isEnabled = true
                    findViewById<ImageView>(R.id.pic).isEnabled = true

                    pressStart = false
                    findViewById<ImageView>(R.id.btyyyy).setImageResource(R.drawable.yuyinshangfu)
                    if (isRecording && mRecorder != null) {
                        pressStart = true
                        isRecording = false

                        startPlayback()

                    }

                }
            }
            return true
        }
    }

    fun startPlayback() {
        mRecorder.stop()
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(audioPath)
            mediaPlayer.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        mediaPlayer.setOnPreparedListener {
            duration = it.duration / 1000L
            viewDelegate.uploadFile(audioPath, duration)
        }
    }

    var audioPath = ""
    private var duration: Long = 0
    private var mediaPlayer = MediaPlayer()

    fun initBinding() {
        Logger.d("record()")
        Logger.d(audioPath)

        try {
            mRecorder.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        startActivity(
            Intent(
                this,
                PhotoActivity::class.java
            )
                .putExtra(
                    "imgs",
                    imgs
                )
                .putExtra("position", position)
                .putExtra("type", 3)
        )
    }

    fun checkPic(imgSel: ISNav, config: Any) {
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribeBy(onNext = {
                when {
                    it -> {
                        when (config) {
                            is ISCameraConfig -> {
                                imgSel.toCameraActivity(this, config, 101)
                            }

                            is ISListConfig -> {
                                imgSel.toListActivity(this, config, 102)
                            }
                        }
                    }
                    else -> {
                        PromptDialog.Companion.newInstance(
                            "你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开",
                            ""
                        )
                            .showDialog(supportFragmentManager, "dialog")
                    }
                }
            })
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 102) {
                val pathList = data.getStringArrayListExtra("result")
                viewDelegate.uploadPictures(pathList)
            } else if (requestCode == 101) {
                val paths = arrayListOf(data.getStringExtra("result"))
                viewDelegate.uploadPictures(paths)
            }
        }

        if (requestCode == 103) {
            Logger.d("")
            viewDelegate.loadDayWrites(true)
        }
    }

    fun select(string: String) {
        val date = VeDate.parse(string, "yyyy-MM-dd")

        (findViewById<CalendarView>(R.id.calendarView))
            .scrollToCalendar(
                VeDate.getStringDate(date, "yyyy").toInt(),
                VeDate.getStringDate(date, "MM").toInt(),
                VeDate.getStringDate(date, "dd").toInt()
            )

        viewDelegate.loadDayWritesOn(
            date, change2Select = true
        )
    }


    fun setDaysInCal(dates: ArrayList<DayWriteBean>) {
        findViewById<CalendarView>(R.id.calendarView)
            .clearSchemeDate()

        val map = HashMap<String, Calendar>()
        dates.forEach {
            if (it.isWrite == 1) {
                val date = VeDate.parse(
                    it.dailyTime
                )

                val year = VeDate.getStringDate(date, "yyyy").toInt()
                val month = VeDate.getStringDate(date, "MM").toInt()
                val day = VeDate.getStringDate(date, "dd").toInt()

                map[getSchemeCalendar(year, month, day, "").toString()] =
                    getSchemeCalendar(year, month, day, "")
            }
        }
        findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
    }

    fun shareToWx(req: SendMessageToWX.Req) {
        val wxapi = WXAPIFactory.createWXAPI(
            this,
            RetrofitFactory.instance.wxAppId(),
            true
        )
        wxapi.sendReq(req)
    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeContent: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day

        calendar.scheme = schemeContent

        return calendar
    }


    fun write(type: Int) {
        if (type == 1) {
            startActivityForResult(Intent(this, PlanInDayActivity::class.java).putExtra("date", viewDelegate.viewModel.date), 103)
        } else {
            startActivityForResult(
                Intent(this@WrittenLogActivity, Main2Activity::class.java).putExtra("type", 2).putExtra("date", viewDelegate.viewModel.date),
                103
            )
        }

    }
}
