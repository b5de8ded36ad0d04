package com.galvalin.baodao.ui.editsum.editsumlist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import com.orhanobut.logger.Logger
import app.task.internal.a
import com.gyf.barlibrary.e_2
import com.gyf.barlibrary.h_2
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.b_2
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
import kotlinx.android.synthetic.main.activity_edit_sum.*

class EditSumActivity : BaseActivity<ActivityEditSumBinding>() {
    private val layoutId = R.layout.activity_edit_sum

    private fun createSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        content: String?
    ): b_2 {
        val calendarDay = b_2()
        calendarDay.f(year);
        calendarDay.c(month);
        calendarDay.a(day);
        calendarDay.d(content);
        return calendarDay;
    }

    override fun initView() {
        binding.delegate = viewDelegate

        e_2.a(this)
            .c()
            .c(true)
            .a(true, .2f)
            .b(true)
            .a(EditSumKeyboardListener)
            .b()

        Handler().postDelayed({
            var date = VeDate.parse(intent.getStringExtra("dateStr"))
            calendarView.a(
                VeDate.getStringDate(date, "yyyy").toInt(),
                VeDate.getStringDate(date, "").toInt(),
                VeDate.getStringDate(date, "").toInt()
            )
            viewDelegate.loadSumsByDate(date, true)
            viewDelegate.loadSumsByDate(date, false)
            calendarView.setOnMonthChangeListener { year, month ->
                date = VeDate.parse(year.toString() + "-" + month.toString(), "yyyy-M")
                Logger.d(VeDate.getStringDate(date, "yyyy-MM"))
                viewDelegate.loadSumsByDate(date, false)
            }

            calendarView.setOnCalendarSelectListener(object : CalendarView.j_2 {
                override fun a(calendar: b_2?) {

                }

                override fun a(
                    calendar: b_2?,
                    isClick: Boolean
                ) {
                    date = VeDate.parse(calendar?.n().toString() + "-" + calendar?.f().toString() + "-" + calendar?.c().toString(), "yyyy-M-d")
                    Logger.d(VeDate.getStringDate(date, "yyyy-MM-dd"))
                    viewDelegate.loadSumsByDate(date, true)
                }
            })

        }, 300)
    }

    private object EditSumKeyboardListener : h_2 {
        override fun a(flag: Boolean, keyboardHeight: Int) {
        }
    }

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

    override fun getLayoutId(): Int {
        return layoutId
    }

    fun notifyBt() {
        findViewById<TitleTextView>(R.id.btRight).run {
            setTextColor(Color.parseColor(""))
        }
    }

    fun getAddTagNameFoucus() {
        findViewById<TitleEditText>(R.id.etNewTagName).requestFocus()
        findViewById<TitleEditText>(R.id.etNewTagName).requestLayout()
    }

    fun addVisitTag(position: Int) {
        startActivityForResult(
            Intent(this, VisitActivity::class.java)
            , 103
        )
    }

    fun addVisitTag2(position: Int) {
        startActivityForResult(
            Intent(this, VisitActivity::class.java)
            , 105
        )
    }

    fun addVisitTag3(position: Int, bean: SumRsp.SumBean.TagsBean) {
        startActivityForResult(
            Intent(this, VisitActivity::class.java)
            , 106
        )
    }

    fun checkPic(imageSelector: com.yuyh.library.imgsel.a_2, config: Any) {
        KeyboardUtils.hideKeyboard(this)
        RxPermissions(this)
            .b(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .a(onNext = {
                if (it) {
                    if (config is com.yuyh.library.imgsel.c.a_2) {
                        imageSelector.a(this, config, 101)
                    } else if (config is com.yuyh.library.imgsel.c.b_2) {
                        imageSelector.a(this, config, 102)
                    }
                } else {
                    PromptDialog.newInstance("你已阻止应用使用照相机和应用内存的权限,请在'设置'中打开", "").showDialog(
                        supportFragmentManager,
                        "dialog"
                    )
                }

            })

    }

    fun checkPms(startListen: () -> Unit) {
        RxPermissions(this)
            .b(Manifest.permission.RECORD_AUDIO)
            .a(onNext = {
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

    fun lookImgs(imgs: ArrayList<Img>, position: Int) {
        startActivityForResult(
            Intent(this, PhotoActivity::class.java)
            , 104
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                102 -> {
                    viewDelegate.addPathes(data.getStringArrayListExtra("result")!!)
                }
                101 -> {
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
        viewDelegate.reloadData()
    }

    override fun onDestroy() {
        viewDelegate.save()
        super.onDestroy()
    }

    override fun onStop() {
        Logger.d("onStop()")
        viewDelegate.viewModel.apply {
            stopListening()
            saveEditingSum2()
        }
        super.onStop()
    }

    fun setVolume(volume: Int) {
    }

    fun setDidAnim(didAnim: Boolean) {
    }

    fun setDaysInCal(it: ArrayList<DayWriteBean>) {
        findViewById<CalendarView>(R.id.calendarView).a()
        var calendarSet = HashMap<String, b_2>()
        it.forEach { bean->
            if(bean.isWrite()==1){
                val date = VeDate.parse(bean.getDailyTime())
                val year: Int = VeDate.getStringDate(date, "yyyy").toInt()
                val month: Int = VeDate.getStringDate(date, "").toInt()
                val day: Int = VeDate.getStringDate(date, "").toInt()
                calendarSet.put(createSchemeCalendar(year,month,day,"").toString(),createSchemeCalendar(year,month,day,""))

            }
        }

        findViewById<CalendarView>(R.id.calendarView).setSchemeDate(calendarSet)
    }

    fun toDetails(sumBean: SumRsp.SumBean) {
        Logger.d(GsonUtil.toJson(sumBean))
        startActivityForResult(
            Intent(
                this,
                EditSumDetailsActivity::class.java
            ), 901
        )
    }
}
