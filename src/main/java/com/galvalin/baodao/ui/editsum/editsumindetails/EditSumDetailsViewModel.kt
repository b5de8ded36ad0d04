/*
 * Backs the screen that edits one summary (`sum`). It changes `sum` in place and publishes UI
 * state through LiveData fields. The owning activity must assign every `lateinit` callback before
 * the code that calls it runs; otherwise Kotlin throws `UninitializedPropertyAccessException`.
 * Lifecycle events drive setup in `onCreate` and recognizer teardown on `ON_DESTROY`. Every change
 * to visits or custom tags rebuilds `sum.showTags` as visit entries followed by `sum.tags`. Every
 * change to images rebuilds `sum.showImgs` as remote URLs followed by local paths. Each of these
 * paths ends with `refresh()`.
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.orhanobut.logger.Logger
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.dialog.DailyHourDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editsum.TagsAdapter
import com.galvalin.baodao.ui.editsum.instans.TagRsp
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList

@SuppressLint("CheckResult")
class EditSumDetailsViewModel(
    lifecycleOwner: LifecycleOwner,
    private val repo: TagRepository,
    val sum: SumRsp.SumBean,
    visibility: Int,
    val activity: EditSumDetailsActivity
) : BaseViewModel() {

    /**
     * Receives the recognizer's volume level from `onVolumeChanged` while dictation runs.
     */
    lateinit var setVolume: (Int) -> Unit

    /**
     * Receives all of `sum.showImgs` wrapped as `Img`, plus the index of the tapped image.
     */
    lateinit var lookImg: (ArrayList<Img>, Int) -> Unit

    /**
     * Typed `Any` because `showPicDialog` passes either a built `ISListConfig` for the gallery or
     * `cameraConfig` for the camera.
     */
    lateinit var checkPic: (ISNav, Any) -> Unit
    lateinit var showKeyboard: () -> Unit
    lateinit var hideKeyboard: () -> Unit
    lateinit var showDialog: (DialogFragment, String) -> Unit
    /**
     * Called once the recognizer reports end of speech, after the listening flag is cleared.
     */
    lateinit var mIatEnd: () -> Unit
    /**
     * Created in `initRecognizer` and nulled in `onDestroy`. Every use goes through `?.`, so calls
     * made after destruction do nothing.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Receives 1 or 2, chosen in the tag click handler by the tapped tag's name.
     */
    lateinit var addVisitTag: (Int) -> Unit
    /**
     * Called after each in-place change to `sum` so the view can redraw from it.
     */
    lateinit var refresh: () -> Unit

    init {
        // Registering as an observer is what delivers the `onCreate` and
        // `@OnLifecycleEvent(ON_DESTROY)` callbacks below.
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }


    val loadingState = MutableLiveData<LoadingState>()
    val listening = MutableLiveData<Boolean>()
    /**
     * The selector singleton is initialised with an image loader in `onCreate` before any pick
     * dialog can use it.
     */
    val imgSelector by lazy { ISNav.getInstance() }
    val tagsVisible = MutableLiveData<Boolean>()
    val inputVisible = MutableLiveData<Boolean>()
    val tagsIcon = MutableLiveData<Int>()
    val tagName = MutableLiveData<String>()
    /**
     * `toggleEditMode` dereferences this with `!!`, so it depends on `onCreate` setting it to
     * false first.
     */
    val editMode = MutableLiveData<Boolean>()
    /**
     * `saveSum` reads this with `!!`, so it must hold a value before saving. `onCreate` seeds it
     * from `sum.priority`.
     */
    val priority = MutableLiveData<Int>()
    val priorityIcon = MutableLiveData<Int>()


    val cameraConfig by lazy {
        val builder = ISCameraConfig.Builder()
        builder.needCrop(false)
        builder.build()
    }
    val gridLayoutManager by lazy {
        // Four tag cells per row.
        GridLayoutManager(Utils.getContext(), 4)
    }
    val tagsAdapter by lazy {
        TagsAdapter()
    }
    /**
     * Parsed lazily from the JSON stored under the MMKV key "user". The first access happens in
     * `loadTags` during `onCreate`.
     */
    val user by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    /**
     * Yields the builder rather than a built config, so `showPicDialog` can set `maxNum` on each
     * call before building. The same builder is reused, so each call overwrites the previous
     * limit.
     */
    val galleryBuilder by lazy {
        val builder = ISListConfig.Builder()
        builder.multiSelect(true)
        builder.rememberSelected(false)
        builder.btnBgColor(Color.parseColor("#000000"))
        builder.btnTextColor(Color.parseColor("#ffffff"))
        builder.statusBarColor(Color.parseColor("#000000"))
        builder.backResId(R.mipmap.back_white)
        builder.title("相册")
        builder.titleColor(Color.parseColor("#ffffff"))
        builder.titleBgColor(Color.parseColor("#000000"))
        builder.needCrop(false)
        builder
    }


    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        Logger.d(GsonUtil.toJson(sum))
        // Starts showTags with visit entries first, then custom tags, as later rebuilds do.
        sum.showTags.clear()
        sum.visits.forEach {
            sum.showTags.add(
                SumRsp.SumBean.TagsBean(
                    it.addressBookName, it.id, it.giftName,
                    it.giftPrice.toInt(), it.type
                )
            )
        }
        sum.showTags.addAll(sum.tags)

        editMode.value = false
        priority.value = sum.priority
        priority.postValue(sum.priority)
        // Priorities 1–3 get their own icon. Any other value, 0 included, shows `priority_0`.
        // `setPriority` uses the same mapping.
        when (sum.priority) {
            1 -> priorityIcon.postValue(R.mipmap.priority_1)
            2 -> priorityIcon.postValue(R.mipmap.priority_2)
            3 -> priorityIcon.postValue(R.mipmap.priority_3)
            else -> priorityIcon.postValue(R.mipmap.priority_0)
        }

        // Refresh and keyboard are deferred 300 ms on the current thread's looper. So `refresh`
        // and `showKeyboard` only need to be assigned by the time this runs, not when `onCreate`
        // starts.
        Handler().postDelayed({
            refresh()
            openKeyboard()
        }, 300)

        loadTags()
        initRecognizer()

        imgSelector.init(SelectorImageLoader.getInstance())
        // The delete request runs only from the dialog's second callback. `pos` is the adapter
        // position captured at long-click time. On success only the adapter item is removed;
        // `sum.tags` and `sum.showTags` are not touched here.
        tagsAdapter.longClick = { tag, pos ->
            showDialog(
                ConfirmDialog.newInstance(
                    "是否删除'${tag.name}'标签？",
                    "取消",
                    "确定"
                ).setCallbacks({}) {
                    // Both the success and the error path reset the state to IDLE, so the loading
                    // indicator cannot stay on after a reply or a failure.
                    loadingState.postValue(LoadingState.LOADING)
                    repo.deleteTag(tag.id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            loadingState.postValue(LoadingState.IDLE)
                            Logger.d(it)
                            // A status of 200 means success. On any other status the server's
                            // `errorMsg` is shown, and status 105 additionally calls the inherited
                            // `reLogin`.
                            if (JSONUtils.getInt(it, "status") == 200) {
                                ToastUtils.show(Utils.getContext(), "删除标签成功")
                                tagsAdapter.remove(pos)
                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                                if (JSONUtils.getInt(it, "status") == 105) {
                                    reLogin.invoke()
                                }
                            }
                        }, {
                            loadingState.postValue(LoadingState.IDLE)
                            Logger.d(it.localizedMessage)
                        })
                }, "delete"
            )
        }
        // Tags named 拜访 and 增员 do not become custom tags; they ask the host to add a visit, with
        // code 1 or 2.
        tagsAdapter.click = {
            if (it.name == "拜访") {
                addVisitTag(1)
            } else if (it.name == "增员") {
                addVisitTag(2)
            } else {
                val tagsBean =
                    SumRsp.SumBean.TagsBean(
                        it.name,
                        it.id
                    )
                // The name is checked against all of `showTags`, including visit entries whose
                // name is the address book name. So a custom tag cannot share a name with a listed
                // visit.
                var hasSame = false
                sum.showTags.forEach {
                    if (it.name == tagsBean.name) {
                        showDialog(
                            PromptDialog.newInstance("不能重复添加相同自定义标签", "确定")
                                .setOnOkCallback {}, "err"
                        )
                        hasSame = true
                    }
                }
                // On a new name the tag is appended to `sum.tags` and `showTags` is rebuilt in
                // visit-then-tag order. The view is then refreshed, the keyboard reopened and the
                // tag panel hidden.
                if (!hasSame) {
                    sum.tags.add(tagsBean)
                    sum.showTags.clear()
                    sum.visits.forEach {
                        sum.showTags.add(
                            SumRsp.SumBean.TagsBean(
                                it.addressBookName, it.id, it.giftName,
                                it.giftPrice.toInt(), it.type
                            )
                        )
                    }
                    sum.showTags.addAll(sum.tags)
                    refresh()
                    openKeyboard()
                    setTagsVisible(false)
                }

            }
        }

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    private fun initRecognizer() {
        // Built with the activity as context. The init listener only logs its code, so a failed
        // initialisation shows up only in the log.
        speechRecognizer =
            SpeechRecognizer.createRecognizer(
                activity,
                InitListener {
                    Logger.d(
                        "SpeechRecognizer init() code = $it"
                    )
                }
            )
        // Passing null clears these two parameters before the dictation settings below are
        // applied.
        speechRecognizer?.setParameter("cloud_grammar", null)
        speechRecognizer?.setParameter("subject", null)
        // 设置返回结果格式
        speechRecognizer?.setParameter("result_type", "plain")
        // 设置听写引擎
        speechRecognizer?.setParameter("engine_type", "cloud")
        // 设置语言识别
        speechRecognizer?.setParameter("language", "zh_cn")
        // 设置语音区域（通用：mandarin）
        speechRecognizer?.setParameter("accent", "mandarin")
        // 设置语音前端点
        speechRecognizer?.setParameter("vad_bos", "99999999")
        // 设置语音后端点
        speechRecognizer?.setParameter("vad_eos", "99999999")
        // 设置标点符号
        speechRecognizer?.setParameter("asr_ptt", "1")
    }


    /**
     * Only hides the keyboard through the host callback; no other state is touched.
     */
    fun clearViewCacheHideKeyboard() {
        hideKeyboard()
    }

    /**
     * Fetches every tag for the current user. A status-200 reply's "data" array is parsed as
     * `TagRsp` items and appended to the adapter. `bindLifecycle` ties the subscription to this
     * owner's lifecycle.
     */
    private fun loadTags() {
        repo.getAllTagList(user.id)
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val tags =
                        GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), TagRsp::class.java)
                    tagsAdapter.addData(tags)
                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin.invoke()
                    }
                }
            }, {
                Logger.d(it.localizedMessage)
            })
    }

    /**
     * Input that is blank after trimming, for example "   ", opens a prompt instead of calling the
     * server. On success the returned tag is always added to the adapter. It joins `sum` only if
     * no shown entry has the same name, and a duplicate is skipped without a dialog.
     */
    fun saveTag() {
        if (("" + tagName.value.toString()).trim() != "") {
            repo.saveTag(user.id, "" + tagName.value.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe({
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        val tag =
                            GsonUtil.fromJson(
                                JSONUtils.getString(it, "data"),
                                TagRsp::class.java
                            )
                        tagsAdapter.addData(tag)

                        val tagsBean =
                            SumRsp.SumBean.TagsBean(tag.name, tag.id)

                        var hasSame = false
                        sum.showTags.forEach {
                            if (it.name == tagsBean.name) {
                                hasSame = true
                            }
                        }
                        if (!hasSame) {
                            sum.tags.add(tagsBean)
                            sum.showTags.clear()
                            sum.visits.forEach {
                                sum.showTags.add(
                                    SumRsp.SumBean.TagsBean(
                                        it.addressBookName, it.id, it.giftName,
                                        it.giftPrice.toInt(), it.type
                                    )
                                )
                            }
                            sum.showTags.addAll(sum.tags)
                            refresh()
                            Logger.d("showTagsView(false)")
                            openKeyboard()
                        }
                    } else {
                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin.invoke()
                        }
                    }
                }, {
                    Logger.d(it.localizedMessage)
                })
        } else {
            showDialog(PromptDialog.newInstance("请输入标签名称", "确定"), "err")
        }
    }

    fun showHourDialog() {
        // `dailyHours` is parsed as "HH:mm" and re-formatted once for the hour and once for the
        // minute. For example "09:30" gives 9 and 30 as the dialog's initial values.
        val curHour = VeDate.getStringDate(
            VeDate.parse(
                sum.dailyHours,
                "HH:mm"
            ), "HH"
        ).toInt()
        val curMinute = VeDate.getStringDate(
            VeDate.parse(
                sum.dailyHours,
                "HH:mm"
            ), "mm"
        ).toInt()
        Logger.d("$curHour/$curMinute")
        showDialog(
            DailyHourDialog.newInstance(curHour, curMinute)
                .setOnConfirm {
                    // The dialog's confirmed string replaces `dailyHours` as is.
                    sum.dailyHours = it
                    refresh()
                }, "hour"
        )
    }

    fun toggleEditMode() {
        // Posts the negation of the currently held value; the new value is delivered
        // asynchronously.
        editMode.postValue(!editMode.value!!)
    }

    fun openKeyboard() {
        showKeyboard()
    }

    fun showPicDialog() {
        // At most six images per summary. With 4 already shown, the gallery's `maxNum` becomes 6 −
        // 4 = 2. A selection value of 1 opens the gallery and any other value opens the camera.
        if (sum.showImgs.size < 6) {
            showDialog(
                PicDialog.newInstance().setOnSelected {
                    checkPic(
                        imgSelector,
                        if (it == 1) galleryBuilder.apply { maxNum(6 - sum.showImgs.size) }.build() else cameraConfig
                    )
                }.setOnDismissed {
                    // Dismissing the chooser, whichever option was taken, brings the keyboard
                    // back.
                    openKeyboard()
                },
                "notice"
            )
        } else {
            openKeyboard()
            ToastUtils.show(Utils.getContext(), "每条总结最多上传6张图片")
        }
    }

    fun startSpeech() {
        // The buffer is seeded with the content present when dictation starts. Each result is
        // appended, and the whole buffer is written back to `sum.content`. For example, content
        // "Hi" followed by results "a" and "b" becomes "Hia", then "Hiab".
        val stringBuffer = StringBuffer()
        stringBuffer.append(sum.content)
        speechRecognizer?.startListening(
            object : RecognizerListener {
                override fun onBeginOfSpeech() {
                    Logger.d("开始说话")
                }

                // Clears the listening flag before notifying the host through `mIatEnd`, then
                // stops the recognizer explicitly.
                override fun onEndOfSpeech() {
                    Logger.d("结束说话")
                    openKeyboard()
                    setListening(false)
                    mIatEnd()
                    stopListening()
                }

                // Errors are only logged; neither the listening flag nor the keyboard is changed
                // here.
                override fun onError(p0: SpeechError?) {
                    Logger.d(p0?.getPlainDescription(true).toString())
                }

                // The last-result flag `p1` is not consulted; every delivered result is appended
                // and triggers a refresh.
                override fun onResult(p0: RecognizerResult?, p1: Boolean) {
                    Logger.d(p0?.resultString.toString())
                    stringBuffer.append(p0?.resultString.toString())
                    sum.content = stringBuffer.toString()
                    refresh()
                }

                override fun onEvent(p0: Int, p1: Int, p2: Int, p3: Bundle?) {

                }

                override fun onVolumeChanged(p0: Int, p1: ByteArray?) {
                    setVolume(p0)
                }
            }
        )
    }

    /**
     * Writes straight into `sum` and redraws. The value is stored without any check.
     */
    fun setPermissions(permissions: Int) {
        sum.permissions = permissions
        refresh()
    }

    fun setListening(listen: Boolean) {
        listening.postValue(listen)
    }

    fun stopListening() {
        speechRecognizer?.stopListening()
    }

    fun setTagsVisible(show: Boolean) {
        // The arrow points down while the tag panel is shown and up while it is hidden.
        tagsVisible.postValue(show)
        tagsIcon.postValue(if (show) R.mipmap.arrow_down else R.mipmap.arrow_up)
    }

    fun setInputVisible(show: Boolean) {
        inputVisible.postValue(show)
        if (show) {
            // Opening the input clears any previous tag name, so `saveTag` starts from an empty
            // field.
            tagName.postValue("")
        }
    }

    fun saveSum(ok: (SumRsp.SumBean) -> Unit) {
        // Priority is copied into `sum` before the content check, so `sum` carries it even when
        // saving is refused.
        sum.priority = priority.value!!
        Logger.d(GsonUtil.toJson(sum))
        // Content made only of whitespace counts as empty. In that case a prompt is shown and `ok`
        // is not called.
        if (sum.content.trim() == "") {
            showDialog(PromptDialog.newInstance("总结内容不能为空", "确定"), "err")
        } else {
            ok(sum)
        }
    }

    /**
     * Entries are split by whether the path starts with "http": remote URLs go to `imgs` and
     * everything else to `localImgs`. `showImgs` is rebuilt with remote entries first. For example
     * remote R1, local L1, remote R2 becomes R1, R2, L1, so the order can differ from the input.
     */
    fun updateImgs(imags: ArrayList<Img>) {
        sum.localImgs.clear()
        sum.imgs.clear()
        sum.showImgs.clear()
        imags.forEach {
            if (it.imgUrl.startsWith("http")) {
                sum.imgs.add(it.imgUrl)
            } else {
                sum.localImgs.add(it.imgUrl)
            }

        }
        sum.showImgs.addAll(sum.imgs)
        sum.showImgs.addAll(sum.localImgs)
        refresh()
    }

    /**
     * Appends the visit, then rebuilds `showTags` so the new visit sits after the earlier visits
     * and before the custom tags.
     */
    fun addVisit(visitsBean: SumRsp.SumBean.VisitsBean) {
        sum.showTags.clear()
        sum.visits.add(visitsBean)
        sum.visits.forEach {
            sum.showTags.add(
                SumRsp.SumBean.TagsBean(
                    it.addressBookName, it.id, it.giftName,
                    it.giftPrice.toInt(), it.type
                )
            )
        }
        sum.showTags.addAll(sum.tags)
        refresh()
    }

    fun setPriority(pro: Int) {
        // Picking a priority also leaves edit mode. All three values are posted, so observers see
        // them on a later main-thread pass.
        editMode.postValue(false)
        priority.postValue(pro)
        when (pro) {
            1 -> priorityIcon.postValue(R.mipmap.priority_1)
            2 -> priorityIcon.postValue(R.mipmap.priority_2)
            3 -> priorityIcon.postValue(R.mipmap.priority_3)
            else -> priorityIcon.postValue(R.mipmap.priority_0)
        }
    }

    /**
     * `function` runs only on the confirm button; cancel does nothing.
     */
    fun confirmExit(function: () -> Unit) {
        showDialog(
            ConfirmDialog.newInstance(
                "是否放弃编辑？",
                "取消",
                "确定"
            )
                .setCallbacks(
                    {},
                    function
                ), "exit"
        )
    }

    fun replaceVisit(visitsBean: SumRsp.SumBean.VisitsBean, replacePos: Int) {
        // `showTags` is cleared before the list change. If `removeAt` throws, `showTags` stays
        // empty until the next rebuild.
        sum.showTags.clear()
        // The replacement is put back at replacePos, so visit order is kept. A
        // position out of range throws IndexOutOfBoundsException.
        sum.visits.removeAt(replacePos)
        sum.visits.add(replacePos, visitsBean)
        sum.visits.forEach {
            sum.showTags.add(
                SumRsp.SumBean.TagsBean(
                    it.addressBookName, it.id, it.giftName,
                    it.giftPrice.toInt(), it.type
                )
            )
        }
        sum.showTags.addAll(sum.tags)
        refresh()
    }

    fun previewImg(pos: Int) {
        // Wraps every shown path, remote and local alike, so `pos` indexes into `sum.showImgs`.
        val imags = arrayListOf<Img>()
        sum.showImgs.forEach {
            imags.add(
                Img(it)
            )
        }
        lookImg(imags, pos)
    }

    @SuppressLint("CheckResult")
    fun compressPhotos(photos: java.util.ArrayList<String>) {
        // Loading is shown before work starts, and both the result and the error path return it to
        // IDLE.
        loadingState.postValue(LoadingState.LOADING)
        // The whole list is compressed in one blocking `map` step on the io scheduler. Any
        // exception thrown by Luban's `get()` reaches the error consumer.
        Flowable.just(
            photos
        ).observeOn(Schedulers.io())
            .map(Function<ArrayList<String>, List<File>> {
                val builder = Luban.with(activity)
                builder.load(it)
                // The predicate decides which paths are compressed: empty paths and paths ending
                // in ".gif", compared in lower case, are excluded.
                builder.filter(CompressionPredicate { path ->
                    !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif")
                })
                builder.get()
            })
            .observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe({ list ->
                loadingState.postValue(LoadingState.IDLE)
                // New files are appended after the existing local paths. `showImgs` is then
                // rebuilt as remote URLs followed by all local paths, matching `updateImgs`.
                sum.localImgs.addAll(list.map { i -> i.absolutePath })
                sum.showImgs.clear()
                sum.showImgs.addAll(sum.imgs)
                sum.showImgs.addAll(sum.localImgs)
                refresh()
                openKeyboard()
            }, {
                loadingState.postValue(LoadingState.IDLE)
                Logger.d(it.localizedMessage)
            })

    }


}
