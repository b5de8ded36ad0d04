package com.galvalin.baodao.ui.editsum.editsumlist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import com.orhanobut.logger.Logger
import com.gyf.barlibrary.ImmersionBar
import com.gyf.barlibrary.OnKeyboardListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleEditText
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.ActivityEditSumBinding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editsum.editsumindetails.EditSumDetailsActivity
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.visit.VisitActivity
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_edit_sum.*

class EditSumActivity : BaseActivity<ActivityEditSumBinding>() {
    override val layoutId = R.layout.activity_edit_sum

    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        content: String?
    ): Calendar {
        val calendarDay = Calendar()
        calendarDay.year = year;
        calendarDay.month = month;
        calendarDay.day = day;
        calendarDay.scheme = content;
        return calendarDay;
    }

    override fun initView() {
        binding.delegate = viewDelegate

        ImmersionBar.with(this)
            .reset()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, .2f)
            .keyboardEnable(true)
            .setOnKeyboardListener(EditSumKeyboardListener)
            .init()

        // The block runs 300 ms later on a Handler bound to the creating thread's looper. The
        // calendar is scrolled and both listeners are registered only after that delay, so
        // calendar events before it reach no listener here.
        Handler().postDelayed({
            // The date is a var captured by both listeners below. Each listener overwrites it with
            // the newly chosen date or month before loading, so it always holds the most recent
            // selection.
            var date = VeDate.parse(intent.getStringExtra("dateStr"))
            // The patterns "yyyy", "M" and "d" give unpadded numbers. For example, the seventh
            // month passes 7 and the fifth day passes 5, so the calendar receives months as 1 to
            // 12.
            calendarView.scrollToCalendar(
                VeDate.getStringDate(date, "yyyy").toInt(),
                VeDate.getStringDate(date, "M").toInt(),
                VeDate.getStringDate(date, "d").toInt()
            )
            // Both loads run for the start date. The true flag matches the call the day-select
            // listener makes, and the false flag matches the call the month-change listener makes.
            viewDelegate.loadSumsByDate(date, true)
            viewDelegate.loadSumsByDate(date, false)
            calendarView.setOnMonthChangeListener { year, month ->
                date = VeDate.parse(year.toString() + "-" + month.toString(), "yyyy-M")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM"))
                viewDelegate.loadSumsByDate(date, false)
            }

            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(
                    calendar: Calendar?,
                    isClick: Boolean
                ) {
                    // The year, month and day are joined unpadded, such as "-3-9" after the year
                    // for month 3 and day 9, to fit the pattern "yyyy-M-d". The result is reloaded
                    // with the day-level flag.
                    date = VeDate.parse(calendar?.year.toString() + "-" + calendar?.month.toString() + "-" + calendar?.day.toString(), "yyyy-M-d")
                    Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                    viewDelegate.loadSumsByDate(date, true)
                }
            })

        }, 300)
    }

    // This listener is registered with ImmersionBar while keyboardEnable is on, but it ignores
    // every keyboard change.
    private object EditSumKeyboardListener : OnKeyboardListener {
        override fun onKeyboardChange(flag: Boolean, keyboardHeight: Int) {
        }
    }

    // The delegate is built lazily on first access. The "dateStr" extra is asserted non-null, so a
    // missing extra throws at that point. The "type" extra falls back to 1, and the activity is
    // passed to the ViewModel both as context and as the last argument.
    override val viewDelegate: EditSumViewDelegate by lazy {
        val viewModel = EditSumViewModel(
            this, EditSumListRepository(EditSumListRemoteDataSource()),
            intent.getStringExtra("dateStr")!!,
            intent.getIntExtra("type", 1), this
        )
        EditSumViewDelegate(
            viewModel,
            EditSumNavigator(
                this
            ),
            CommonLoadingViewModel(this)
        )
    }

    fun notifyBt() {
        // This recolours the right-hand title button to the blue hex colour.
        findViewById<TitleTextView>(R.id.btRight).run {
            setTextColor(Color.parseColor("#3280FF"))
        }
    }

    // This moves focus into the new-tag-name field and requests a relayout of it.
    fun getAddTagNameFoucus() {
        findViewById<TitleEditText>(R.id.etNewTagName).requestFocus()
        findViewById<TitleEditText>(R.id.etNewTagName).requestLayout()
    }

    // These three launchers open VisitActivity under different request codes, which
    // onActivityResult routes apart. Codes 103 and 105 lead to editVisit and code 106 leads to
    // addVisit. Here "type" is the position as given.
    fun addVisitTag(position: Int) {
        startActivityForResult(
            Intent(this, VisitActivity::class.java).putExtra("type", position)
            , 103
        )
    }

    fun addVisitTag2(position: Int) {
        startActivityForResult(
            Intent(this, VisitActivity::class.java).putExtra("type", position)
            , 105
        )
    }

    fun addVisitTag3(position: Int, bean: SumRsp.SumBean.TagsBean) {
        // This variant shifts "type" by two and also sends the existing tag bean.
        startActivityForResult(
            Intent(this, VisitActivity::class.java).putExtra("type", position + 2).putExtra("bean", bean)
            , 106
        )
    }

    // The keyboard is hidden before the permission request. With several permissions,
    // RxPermissions emits true only when all are granted. The config's runtime type picks the
    // camera (code 101) or the list picker (code 102), and any other type does nothing.
    fun checkPic(imageSelector: com.yuyh.library.imgsel.ISNav, config: Any) {
        KeyboardUtils.hideKeyboard(this)
        RxPermissions(this)
            .request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribeBy(onNext = {
                if (it) {
                    if (config is com.yuyh.library.imgsel.config.ISCameraConfig) {
                        imageSelector.toCameraActivity(this, config, 101)
                    } else if (config is com.yuyh.library.imgsel.config.ISListConfig) {
                        imageSelector.toListActivity(this, config, 102)
                    }
                } else {
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(
                        supportFragmentManager,
                        "dialog"
                    )
                }

            })

    }

    // The startListen callback runs only once the microphone permission is granted. Otherwise a
    // prompt dialog is shown and nothing starts.
    fun checkPms(startListen: () -> Unit) {
        RxPermissions(this)
            .request(Manifest.permission.RECORD_AUDIO)
            .subscribeBy(onNext = {
                if (it) {
                    startListen()
                } else {
                    PromptDialog.newInstance("你已阻止应用使用麦克风的权限,请在'设置'中打开", "").showDialog(
                        supportFragmentManager,
                        "dialog"
                    )
                }
            })
    }

    // This opens the image viewer in mode 2. The image list it returns under code 104 replaces the
    // delegate's images through setImages.
    fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        startActivityForResult(
            Intent(this, PhotoActivity::class.java).putExtra("imgs", imgs).putExtra("position", position).putExtra("type", 2)
            , 104
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only with RESULT_OK and non-null data. Each branch asserts its extra
        // non-null, so a result without the expected extra throws.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                102 -> {
                    viewDelegate.addPathes(data.getStringArrayListExtra("result")!!)
                }
                101 -> {
                    // The camera returns a single path, so it is wrapped in a one-item list to
                    // match addPathes, which takes the list form that code 102 delivers.
                    viewDelegate.addPathes(arrayListOf(data.getStringExtra("result")))
                }
                103 -> {
                    viewDelegate.editVisit(data.getParcelableExtra("bean")!!)
                }
                105 -> {
                    viewDelegate.editVisit(data.getParcelableExtra("bean")!!)
                }
                106 -> {
                    viewDelegate.addVisit(data.getParcelableExtra("bean")!!)
                }
                901 -> {
                    viewDelegate.updateSum(data.getParcelableExtra("bean")!!)
                }
                104 -> {
                    viewDelegate.setImages(data.getParcelableArrayListExtra("imgs")!!)
                }
            }
        } else {
            // When a picker is cancelled, the keyboard hidden in checkPic is shown again.
            if (requestCode == 101 || requestCode == 102) {
                KeyboardUtils.showKeyboard(this)
            }
            if (requestCode == 105) {
                //从拜访页返回且无结果时关闭页面
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key never closes the screen by itself. What happens
        // next is left to reloadData.
        viewDelegate.reloadData()
    }

    override fun onDestroy() {
        // The delegate saves before the base teardown runs.
        viewDelegate.save()
        super.onDestroy()
    }

    override fun onStop() {
        Logger.d("onStop()")
        // Each time the screen stops, listening is halted and the sum being edited is saved.
        // Saving therefore happens here as well as in onDestroy.
        viewDelegate.viewModel.apply {
            stopListening()
            saveEditingSum()
        }
        super.onStop()
    }

    fun setVolume(volume: Int) {
    }

    fun setDidAnim(didAnim: Boolean) {
    }

    fun setDaysInCal(it: ArrayList<DayWriteBean>) {
        // Old marks are cleared first, so only days from the latest list stay marked. Only beans
        // with isWrite equal to 1 are added, and each date is split the same unpadded way as in
        // initView.
        findViewById<CalendarView>(R.id.calendarView).clearSchemeDate()
        var calendarSet = HashMap<String, Calendar>()
        it.forEach { bean->
            if(bean.isWrite==1){
                val date = VeDate.parse(bean.dailyTime)
                val year: Int = VeDate.getStringDate(date, "yyyy").toInt()
                val month: Int = VeDate.getStringDate(date, "M").toInt()
                val day: Int = VeDate.getStringDate(date, "d").toInt()
                // The map key is the text form of one Calendar, and the value is a second Calendar
                // built from the same date with an empty scheme.
                calendarSet.put(createSchemeCalendar(year,month,day,"").toString(),createSchemeCalendar(year,month,day,""))

            }
        }

        findViewById<CalendarView>(R.id.calendarView).setSchemeDate(calendarSet)
    }

    fun toDetails(sumBean: SumRsp.SumBean) {
        // The bean is logged as JSON before the details screen opens. The edited bean comes back
        // under code 901 and is passed to updateSum.
        Logger.d(GsonUtil.toJson(sumBean))
        startActivityForResult(
            Intent(
                this,
                EditSumDetailsActivity::class.java
            ).putExtra("bean", sumBean), 901
        )
    }
}
