/*
 * Runs a one-field edit screen whose Intent extra "type" picks the field: values up to 10 edit the
 * logged-in user decoded from MMKV key "user", and values above 10 edit a Customer passed in the
 * extra "cus". onCreate fills the title, hint, tip and starting text LiveData and sets the length
 * limit and keyboard of the EditText etContent. saveField later checks inputValue, writes it into
 * user or customer, and calls updateInfo, updateTeacher or updateAddress. Each update posts
 * LOADING, calls the repository, observes on the main thread, and on status 200 shows a toast and
 * invokes the refresh or refreshcus callback. The activity must assign showDialog, refresh and
 * refreshcus before a save, or the first use of an unset one throws.
 */
package com.galvalin.baodao.ui.editmyinfo.editsimpleinfo

import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.customer.customerdetails.instans.Customer
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV

/**
 * Registers itself as an observer of the owner's lifecycle and hands the owner to
 * attachLifecycleOwner. The onCreate override reads the activity's intent and looks up etContent
 * through findViewById, so the activity's content view must already hold that EditText by then.
 */
class EditSimpleInfoViewModel(lifecycleOwner: LifecycleOwner, private val repo: EditSimpleInfoRepository, val activity: EditSimpleInfoActivity) : BaseViewModel() {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Set to LOADING when a request starts and back to IDLE in both the success and the error
     * consumer.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * saveField reads the field value through inputValue.value.toString(); onCreate seeds it with
     * the stored value.
     */
    val inputValue = MutableLiveData<String>()
    val hint = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    /**
     * Only types 5 and 7 post a tip.
     */
    val tip = MutableLiveData<String>()
    /**
     * Set to true for types 5 and 7 only; no code here ever sets it to false.
     */
    val tipVisible = MutableLiveData<Boolean>()
    /**
     * Called after updateInfo or updateTeacher succeeds, once the server's "data" has been written
     * to MMKV.
     */
    lateinit var refresh: () -> Unit
    /**
     * Receives the same customer instance that was just sent to the server.
     */
    lateinit var refreshcus: (Customer) -> Unit
    /**
     * Receives a PromptDialog and the tag "err" whenever saveField rejects the input; the save
     * then stops before any request.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Decoded once, when the view model is built. Later saves change this in-memory object and
     * send it, while the fresh server copy only goes to MMKV, so this field is not reloaded from
     * the response.
     */
    val user = GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    /**
     * Stays an empty default Customer for types up to 10; onCreate replaces it only for types
     * above 10.
     */
    var customer = Customer()

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        // types above 10 edit the customer passed in as "cus", the others edit the logged-in user
        if (activity.intent.getIntExtra("type", 0) > 10) {
            // The Customer extra is read as a Parcelable under the key "cus".
            customer = activity.intent.getParcelableExtra<Customer>("cus")
        }
        // Set synchronously, while each branch below uses postValue, so the empty string shows
        // first and the stored value replaces it on a later main-thread pass.
        inputValue.value = ""
        // Each branch follows one pattern: post title, hint and starting text, replace the
        // EditText filters with one LengthFilter, set a numeric keyboard for phone and age fields,
        // then move the cursor to the end after a delay. An unknown type, 0 included, matches no
        // branch and leaves every LiveData except inputValue unset.
        when (activity.intent.getIntExtra("type", 0)) {
            1 -> {
                title.postValue("姓名")
                hint.postValue("请输入姓名")
                inputValue.postValue(user.name)
                // Assigning filters replaces any filters already on etContent, so this
                // LengthFilter of 10 characters is the only one left.
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(10))
                // The 200 ms delay lets the posted text reach the view first. setSelection puts
                // the cursor at the stored string's length, and Android throws if that index is
                // past the text the EditText holds at that moment.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(user.name.length)
                    }
                }, 200)
            }
            3 -> {
                title.postValue("所属企业")
                hint.postValue("请输入所属企业")
                inputValue.postValue(user.companyName)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(user.companyName.length)
                    }
                }, 200)
            }
            4 -> {
                title.postValue("所属部门")
                hint.postValue("请输入所属部门")
                inputValue.postValue(user.deptName)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(10))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(user.deptName.length)
                    }
                }, 200)
            }
            5 -> {
                title.postValue("直属上级电话")
                hint.postValue("请输入直属上级电话")
                inputValue.postValue(user.superiorPhone)
                // The 11-character cap matches the exact-length-11 check that saveField applies to
                // type 5.
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(11))
                tip.postValue("填写直属上级的手机号码，直属上级将会看到您标签为“仅上级”可见的所有日志")
                tipVisible.postValue(true)
                // TYPE_CLASS_NUMBER gives a digit keyboard; the length filter set just above stays
                // in place.
                activity.findViewById<EditText>(R.id.etContent).inputType = InputType.TYPE_CLASS_NUMBER
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(user.superiorPhone.length)
                    }
                }, 200)
            }
            6 -> {
                title.postValue("职位")
                hint.postValue("请输入职位")
                inputValue.postValue(user.position)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(10))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // This is the only branch that guards setSelection. A failure is sent to
                        // ErrorReporter as JSON holding the message and the user id, and nothing
                        // is shown to the user.
                        try {
                            activity.findViewById<EditText>(R.id.etContent).setSelection(user.position.length)
                        } catch (e: Exception) {
                            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(e.localizedMessage, user.id)))
                        }
                    }
                }, 200)
            }
            7 -> {
                title.postValue("组训老师电话")
                hint.postValue("请输入组训老师电话")
                tip.postValue("填写组训老师的手机号码，他可向您的团队发布行事历计划。 同时，您新增的共享资源群，该组训老师自动成为管理员，帮您进行群管理。")
                inputValue.postValue(user.teacher)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(11))
                tipVisible.postValue(true)
                activity.findViewById<EditText>(R.id.etContent).inputType = InputType.TYPE_CLASS_NUMBER
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(user.teacher.length)
                    }
                }, 200)
            }
            11 -> {
                title.postValue("姓名")
                hint.postValue("请输入姓名")
                // From here down the values come from the customer read out of "cus" in onCreate,
                // not from the user.
                inputValue.postValue(customer.name)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(10))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.name.length)
                    }
                }, 200)
            }
            12 -> {
                title.postValue("手机号")
                hint.postValue("请输入手机号")
                inputValue.postValue(customer.phone)
                // The 11-character cap matches the exact-length check that saveField applies to
                // type 12.
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(11))
                activity.findViewById<EditText>(R.id.etContent).inputType = InputType.TYPE_CLASS_NUMBER
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.phone.length)
                    }
                }, 200)
            }
            13 -> {
                title.postValue("年龄")
                hint.postValue("请输入年龄")
                // ageStr() supplies both the starting text and the cursor position. The 3-digit
                // cap allows up to 999, and saveField rejects anything above 150.
                inputValue.postValue(customer.ageStr())
                activity.findViewById<EditText>(R.id.etContent).inputType = InputType.TYPE_CLASS_NUMBER
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(3))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.ageStr().length)
                    }
                }, 200)
            }
            14 -> {
                title.postValue("微信")
                hint.postValue("请输入微信")
                inputValue.postValue(customer.wechat)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.wechat.length)
                    }
                }, 200)
            }
            15 -> {
                title.postValue("职业")
                hint.postValue("请输入职业")
                inputValue.postValue(customer.job)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(20))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.job.length)
                    }
                }, 200)
            }
            16 -> {
                title.postValue("户籍")
                hint.postValue("请输入户籍")
                inputValue.postValue(customer.province)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.province.length)
                    }
                }, 200)
            }
            17 -> {
                title.postValue("家庭地址")
                hint.postValue("请输入家庭地址")
                inputValue.postValue(customer.homeAddress)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.homeAddress.length)
                    }
                }, 200)
            }
            18 -> {
                title.postValue("兴趣爱好")
                hint.postValue("请输入兴趣爱好")
                inputValue.postValue(customer.hobby)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.hobby.length)
                    }
                }, 200)
            }
            19 -> {
                title.postValue("渠道")
                hint.postValue("请输入渠道")
                inputValue.postValue(customer.channel)
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(40))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.channel.length)
                    }
                }, 200)
            }
            // Type 32 is separate from the 11–19 run, and the type > 10 check still loads the
            // customer for it.
            32 -> {
                title.postValue("身份证")
                hint.postValue("请输入身份证")
                inputValue.postValue(customer.idcard)
                // The 18-character cap is the same length that saveField accepts for a non-empty
                // ID card value.
                activity.findViewById<EditText>(R.id.etContent).filters = arrayOf(InputFilter.LengthFilter(18))
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        activity.findViewById<EditText>(R.id.etContent).setSelection(customer.idcard.length)
                    }
                }, 200)
            }
        }
    }

    /**
     * Switches on the same "type" extra as onCreate. A rejected value shows a dialog and returns
     * before any request is made; an accepted one is copied into user or customer and then sent.
     */
    fun saveField() {
        when (activity.intent.getIntExtra("type", 0)) {
            1 -> {
                // An empty name is refused here, while types 3, 4 and 6 accept an empty string and
                // save it.
                if (inputValue.value.toString().equals("")) {
                    showDialog(PromptDialog.newInstance("请输入姓名", "确定"), "err")
                    return
                } else {
                    user.name = inputValue.value.toString()
                    updateInfo()
                }
            }
            // Type 2 is handled only here; onCreate sets no title, hint, filter or starting text
            // for it.
            2 -> {
                if (inputValue.value.toString().length != 11) {
                    showDialog(PromptDialog.newInstance("请输入11位电话号码", "确定"), "err")
                    return
                } else {
                    user.phone = inputValue.value.toString()
                    updateInfo()
                }
            }
            3 -> {
                user.companyName = inputValue.value.toString()
                updateInfo()
            }
            4 -> {
                user.deptName = inputValue.value.toString()
                updateInfo()
            }
            // An empty value clears the superior phone and saves at once. Any other value must be
            // exactly 11 characters, so a 10-digit "1380013800" brings up the dialog and nothing
            // is saved.
            5 -> {
                if (inputValue.value.toString().equals("")) {
                    user.superiorPhone = ""
                    updateInfo()
                    return
                }
                if (inputValue.value.toString().length != 11) {
                    showDialog(PromptDialog.newInstance("请输入直属上级11位电话号码", "确定"), "err")
                    return
                } else {
                    user.superiorPhone = inputValue.value.toString()
                    updateInfo()
                }
            }
            6 -> {
                user.position = inputValue.value.toString()
                updateInfo()
            }
            // Follows the same empty-or-11 rule as type 5, but saves through updateTeacher, which
            // sends only the user id and the teacher field.
            7 -> {
                if (inputValue.value.toString().equals("")) {
                    user.teacher = ""
                    updateTeacher()
                    return
                }
                if (inputValue.value.toString().length != 11) {
                    showDialog(PromptDialog.newInstance("请输入组训老师11位电话号码", "确定"), "err")
                    return
                } else {
                    user.teacher = inputValue.value.toString()
                    updateTeacher()
                }
            }
            11 -> {
                if (inputValue.value.toString().equals("")) {
                    showDialog(PromptDialog.newInstance("请输入姓名", "确定"), "err")
                    return
                } else {
                    customer.name = inputValue.value.toString()
                    updateAddress()
                }
            }
            12 -> {
                // Unlike types 5 and 7, an empty phone is not accepted, since its length 0 fails
                // the check.
                if (inputValue.value.toString().length != 11) {
                    showDialog(PromptDialog.newInstance("请输入11位电话号码", "确定"), "err")
                    return
                } else {
                    customer.phone = inputValue.value.toString()
                    updateAddress()
                }
            }
            // customer.age is assigned before the range check. For example, "200" sets age to 200,
            // fails the > 150 test and shows the dialog, and the 200 stays on the in-memory
            // customer until the next save overwrites it.
            13 -> {
                if (!inputValue.value.toString().equals("")) {
                    customer.age = inputValue.value.toString().toInt()
                    if (customer.age > 150) {
                        showDialog(PromptDialog.newInstance("年龄最大150岁", "确定"), "err")
                        return
                    } else {
                        updateAddress()
                    }
                } else {
                    // An empty age field is stored as 0.
                    customer.age = 0
                    updateAddress()
                }
            }
            14 -> {
                customer.wechat = inputValue.value.toString()
                updateAddress()
            }
            15 -> {
                customer.job = inputValue.value.toString()
                updateAddress()
            }
            16 -> {
                customer.province = inputValue.value.toString()
                updateAddress()
            }
            17 -> {
                customer.homeAddress = inputValue.value.toString()
                updateAddress()
            }
            18 -> {
                customer.hobby = inputValue.value.toString()
                updateAddress()
            }
            19 -> {
                customer.channel = inputValue.value.toString()
                updateAddress()
            }
            32 -> {
                // Like age, the value is written before it is checked. Length 0 or 18 passes, so a
                // 17-character entry is refused while a cleared field saves as empty.
                customer.idcard = inputValue.value.toString()
                if (!customer.idcard.length.equals(0) && !customer.idcard.length.equals(18)) {
                    showDialog(PromptDialog.newInstance("请输入18位身份证号码", "确定"), "err")
                    return
                }
                updateAddress()
            }
        }
    }

    /**
     * Sends every editable user field from the in-memory user, not only the one that changed, so
     * the request carries whatever that object holds for all of them.
     */
    fun updateInfo() {
        loadingState.postValue(LoadingState.LOADING)
        repo.updateInfo(user.id, user.name, user.headImg, user.gender, user.companyName, user.deptName, user.superiorPhone, user.position, user.inductionTime, user.teacher)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // The status and message are read from the response string with JSONUtils. On
                    // 200 the "data" string is stored under MMKV "user" before refresh runs, so
                    // anything the callback reads from MMKV sees the new profile.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        ToastUtils.show(Utils.getContext(), "修改成功")
                        MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                        refresh.invoke()
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        // For status 105 the server's errorMsg toast is shown first and reLogin()
                        // is called after it; any other non-200 status only shows the toast.
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, Consumer {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Sends the whole customer serialized by GsonUtil rather than one field. On success it passes
     * the customer to refreshcus and does not write anything to MMKV.
     */
    private fun updateAddress() {
        loadingState.postValue(LoadingState.LOADING)
        repo.updateAddressBook(GsonUtil.toJson(customer))
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    // Loading is reset before the status is read, so even a failing status leaves
                    // the screen idle.
                    loadingState.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        ToastUtils.show(Utils.getContext(), "修改成功")
                        refreshcus.invoke(customer)
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, Consumer {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }

    /**
     * Sends only user.id and user.teacher. On success it treats the response like updateInfo: it
     * stores "data" under MMKV "user", then calls refresh.
     */
    private fun updateTeacher() {
        loadingState.postValue(LoadingState.LOADING)
        repo.updateInfoTeacher(user.id, user.teacher)
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(Consumer {
                    Logger.d(it)
                    loadingState.postValue(LoadingState.IDLE)
                    // A status of 200 means success here too; any other status shows the server's
                    // errorMsg instead.
                    if (JSONUtils.getInt(it, "status") == 200) {
                        ToastUtils.show(Utils.getContext(), "修改成功")
                        MMKV.defaultMMKV().encode("user", JSONUtils.getString(it, "data"))
                        refresh.invoke()
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }
                }, Consumer {
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                    loadingState.postValue(LoadingState.IDLE)
                })
    }
}
