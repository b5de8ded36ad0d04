/*
 * Holds the state of one plan being edited and turns user actions into edits on that plan object.
 * Edits are written straight into plan, and the screen is told to redraw through refreshAction,
 * while icons, priority and the listening flag go out as LiveData. Dialogs, the keyboard and the
 * end of dictation are reached only through the lateinit action lambdas, which the host must
 * assign before onCreate's delayed task runs. A cloud speech recognizer is created in onCreate,
 * appends dictated text to the plan content, and is released on ON_DESTROY.
 */
package com.galvalin.baodao.ui.editplan.editplanindetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.orhanobut.logger.Logger
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePicker1Dialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.VeDate
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class EditPlanDetailsViewModel(
    lifecycleOwner: LifecycleOwner, repo: EditPlanRepository, plan: PlanRsp.PlanBean, position: Int, activity: EditPlanDetailsActivity
) : BaseViewModel() {

    /**
     * Each action lambda is lateinit: any method that calls one before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hideKeyboardAction: () -> Unit
    lateinit var showKeyboardAction: () -> Unit
    lateinit var showDialogAction: (DialogFragment, String) -> Unit
    lateinit var refreshAction: () -> Unit
    lateinit var iatEndAction: () -> Unit
    /**
     * Mutated in place by every update method; savePlan hands this same instance to its callback.
     */
    var plan: PlanRsp.PlanBean
    val position: Int
    val loading = MutableLiveData<LoadingState>()
    private val noTeacher = MutableLiveData<Boolean>()
    private val noticeTime: MutableLiveData<Long>

    private val activity: EditPlanDetailsActivity

    /**
     * Null until onCreate and again after onDestroy; the safe calls below make each use a no-op
     * while it is null.
     */
    private var speechRecognizer: SpeechRecognizer? = null

    val listening = MutableLiveData<Boolean>()
    val priorityIcon = MutableLiveData<Int>()
    val priority: MutableLiveData<Int>

    val noticeIcon = MutableLiveData<Int>()

    val didAnim = MutableLiveData<Boolean>()

    @SuppressLint("MissingPermission")
    private fun initRecognizer() {

        // The activity serves as the recognizer's context; the init listener only logs the result
        // code.
        speechRecognizer = SpeechRecognizer.createRecognizer(activity, InitListener {
            Logger.d("SpeechRecognizer init() code = $it")
        })
        speechRecognizer?.setParameter(SpeechConstant.CLOUD_GRAMMAR, null)
        speechRecognizer?.setParameter(SpeechConstant.SUBJECT, null)
        // With the plain result type, onResult's resultString is appended to the content as is.
        speechRecognizer?.setParameter(SpeechConstant.RESULT_TYPE, "plain")
        speechRecognizer?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        speechRecognizer?.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        speechRecognizer?.setParameter(SpeechConstant.ACCENT, "mandarin")
        speechRecognizer?.setParameter(SpeechConstant.VAD_BOS, "99999999")
        speechRecognizer?.setParameter(SpeechConstant.VAD_EOS, "99999999")
        speechRecognizer?.setParameter(SpeechConstant.ASR_PTT, "1");

    }

    init {
        this.plan = plan
        this.position = position
        this.activity = activity
        // Registering as an observer is what lets the ON_DESTROY handler below release the
        // recognizer.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
        noticeTime = MutableLiveData<Long>()
        priority = MutableLiveData<Int>()

    }

    /**
     * The first callback is empty and only the second runs l, so the caller decides what exiting
     * does.
     */
    fun confirmExit(l: () -> Unit) {
        showDialogAction(
            ConfirmDialog.newInstance(
                "是否放弃编辑？", "取消", "确定"
            ).setCallbacks({}, l), "exit"
        )
    }


    fun showKeyboard() {
        showKeyboardAction()
    }

    fun hideKeyboard() {
        hideKeyboardAction()
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // Set synchronously, unlike the posted values, so toggleListening can read listening.value
        // once onCreate has run.
        listening.value = false
        noTeacher.postValue(plan.teacherId == "")
        priority.postValue(plan.priority)
        noticeTime.postValue(plan.noticeTime as Long?)
        // Priorities 3, 2 and 1 each map to their own star icon; any other value, 0 included,
        // falls back to xingxing_fen. updatePriority repeats this mapping, so both must change
        // together.
        if (plan.priority == 3) {
            priorityIcon.postValue(R.mipmap.xingxing_hong)
        } else if (plan.priority == 2) {
            priorityIcon.postValue(R.mipmap.xingxing_huang)
        } else if (plan.priority == 1) {
            priorityIcon.postValue(R.mipmap.xingxing_lv)
        } else priorityIcon.postValue(R.mipmap.xingxing_fen)

        // A noticeTime of 0 means no reminder and selects clock_1; clearNoticeTime writes that 0
        // back.
        if(plan.noticeTime != 0L)noticeIcon.postValue(R.mipmap.icon_clock)
        else noticeIcon.postValue(R.mipmap.clock_1)

        // Runs 300 ms later on the calling thread's looper, so refreshAction and
        // showKeyboardAction must be assigned by then.
        Handler().postDelayed({
            refreshAction()
            showKeyboard()
        }, 300)

        initRecognizer()

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    fun savePlan(function: (PlanRsp.PlanBean) -> Unit) {

        // Runs of exactly six spaces are removed and the rest trimmed for the blank check, so six
        // spaces alone count as empty and show the prompt.
        if (plan.content.replace("      ", "")
                .trim() == ""
        ) showDialogAction(
            PromptDialog.newInstance("计划内容不能为空", "确定"), "err"
        )
        else {
            Logger.d(GsonUtil.toJson(plan))
            // The saved text loses only the six-space runs and is not trimmed, e.g. six spaces
            // then "hi " is saved as "hi ".
            plan.content = plan.content.replace("      ", "")
            function(plan)
        }
    }

    fun updatePlanType(i: Int) {
        plan.planType = i
        // Changing the type also trims the content, unlike the other update methods.
        plan.content = plan.content.trim()
        refreshAction()
    }

    fun updateStatus(i: Int) {
        plan.status = i
        refreshAction()
    }

    fun updatePermissions(i: Int) {
        plan.permissions = i
        refreshAction()
    }

    fun updatePriority(i: Int) {
        plan.priority = i
        listening.postValue(false)
        priority.postValue(i)
        if (i == 3) {
            priorityIcon.postValue(R.mipmap.xingxing_hong)
        } else if (i == 2) {
            priorityIcon.postValue(R.mipmap.xingxing_huang)
        } else if (i == 1) {
            priorityIcon.postValue(R.mipmap.xingxing_lv)
        } else priorityIcon.postValue(R.mipmap.xingxing_fen)
    }

    fun setOnIntSelected(s: (Int) -> Unit) {

    }

    fun showNoticePicker() {
        lateinit var timePicker: TimePicker1Dialog
        timePicker = TimePicker1Dialog.newInstance().setOnSelected {
            Logger.d(it)
            // The picked string is parsed with the same pattern used to prefill the picker and
            // stored as epoch milliseconds.
            plan.noticeTime = (VeDate.parse(it, "yyyy-MM-dd HH:mm").time)
            noticeIcon.postValue(R.mipmap.icon_clock)
            refreshAction()
        }.setOnDismissCallback {
            Handler().postDelayed({
                showKeyboard()
            }, 500)
        }

        // The picker is prefilled 500 ms after being shown: with plan.planDay when no reminder is
        // set, otherwise with the stored reminder formatted as yyyy-MM-dd HH:mm.
        Handler().postDelayed({
            if (plan.noticeTime == 0L) timePicker.setDate(plan.planDay)
            else {
                val s = VeDate.getStringDate(java.util.Date(plan.noticeTime), "yyyy-MM-dd HH:mm")
                timePicker.setDate(s)
            }

        }, 500)

        showDialogAction(timePicker, "notice")

    }

    fun clearNoticeTime() {
        noticeIcon.postValue(R.mipmap.clock_1)
        plan.noticeTime = 0
        refreshAction()
    }

    fun startListening() {
        listening.postValue(false)
        // The buffer starts with the current content, so dictation appends to what was already
        // typed instead of replacing it.
        val s = StringBuffer()
        s.append(plan.content)
        val listener = object : RecognizerListener {
            override fun onBeginOfSpeech() {
                Logger.d("开始说话")
            }

            override fun onEvent(i: Int, i1: Int, i2: Int, bundle: Bundle?) {
            }

            override fun onVolumeChanged(i: Int, bytes: ByteArray?) {
            }

            override fun onResult(recognizerResult: RecognizerResult?, b: Boolean) {
                Logger.d("onResult")
                Logger.d(recognizerResult?.resultString.toString())
                s.append(recognizerResult?.resultString.toString())
                // Each result rewrites the whole content from the buffer, e.g. content "ab" then
                // results "c" and "d" give "abc" and then "abcd".
                plan.content = s.toString()
                refreshAction()
            }

            override fun onEndOfSpeech() {
                Logger.d("结束说话")
                showKeyboard()
                setDidAnim(false)
                iatEndAction()
                stopListening()
            }

            // Errors are only logged; the content keeps whatever results arrived before.
            override fun onError(speechError: SpeechError?) {
                Logger.d(speechError?.getPlainDescription(true).toString())
            }
        }

        speechRecognizer?.startListening(listener)
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
    }

    fun setDidAnim(it: Boolean) {
        didAnim.postValue(it)
    }

    fun toggleListening() {
        // Needs listening to hold a value, which onCreate sets.
        listening.postValue(!listening.value!!)
    }

}
