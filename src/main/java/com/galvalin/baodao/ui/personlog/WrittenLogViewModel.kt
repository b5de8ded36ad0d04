/*
 * Backs a screen that shows one person's log for a chosen day. It fetches the day's plans,
 * summaries and comments from PersonLogRepository, flattens them into listItems for
 * PersonLogAdapter, and posts the header, user name, loading and keyboard state through LiveData.
 * The hosting activity reaches the UI only through the lateinit callbacks, so it must assign them
 * before any path that calls them runs. A comment carries text, a GIF, photos or a voice clip;
 * media is first uploaded to Qiniu with the current user's token, and the resulting URLs go to
 * saveComment, or to replyComment against replayComment when isReply is set. Every request follows
 * one pattern: status 200 updates state, other statuses toast the server message and 105 also
 * calls reLogin, and transport errors are reported through ErrorReporter along with the call name
 * and its parameters.
 */
package com.galvalin.baodao.ui.personlog

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.orhanobut.logger.Logger
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.dialog.CommentCheckDialog
import com.galvalin.baodao.dialog.PicDialog
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.dialog.TimePickerDialog2
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.net.instans.CustomException
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.DayWriteBean
import com.galvalin.baodao.ui.editplan.editplaninlist.instans.MonthWrite
import com.galvalin.baodao.ui.home.record.mylog.instans.AddFoot
import com.galvalin.baodao.ui.home.record.mylog.instans.AddFoot2
import com.galvalin.baodao.ui.home.record.mylog.instans.CommentData
import com.galvalin.baodao.ui.home.record.mylog.instans.DailyData
import com.galvalin.baodao.ui.home.record.mylog.instans.GifMap
import com.galvalin.baodao.ui.home.record.mylog.instans.Person
import com.galvalin.baodao.ui.home.record.mylog.instans.ShareRsp
import com.galvalin.baodao.ui.home.record.mylog.instans.Title
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.personlog.instans.CommentCheckBean
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.imageloader.SelectorImageLoader
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mmkv.MMKV
import com.yuyh.library.imgsel.ISNav
import com.yuyh.library.imgsel.config.ISCameraConfig
import com.yuyh.library.imgsel.config.ISListConfig
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import top.zibin.luban.Luban
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * person is the user whose log is shown, and date is the day every day-level request sends.
 * refreshDate stores the date as yyyy-MM-dd and refreshMonth slices its first seven characters as
 * the month, so the constructor value needs the same shape.
 */
class WrittenLogViewModel constructor(lifecycleOwner: LifecycleOwner, private val repo: PersonLogRepository, val person: Person, date: String, val activity: WrittenLogActivity) : BaseViewModel() {
    /**
     * These UI hooks are assigned by the activity. Reading any of them before it is assigned
     * throws UninitializedPropertyAccessException, because Kotlin enforces that for lateinit
     * properties.
     */
    lateinit var finish: () -> Unit
    lateinit var lookImg: (imgs: ArrayList<Img>, pos: Int) -> Unit
    /**
     * Set by the adapter's reply callback. It is read only while isReply is true, to fill
     * replyCommentId in the text, GIF, photo and voice send paths.
     */
    lateinit var replayComment: CommentData
    lateinit var share: (req: SendMessageToWX.Req) -> Unit
    lateinit var showDialog: (dialog: DialogFragment, tag: String) -> Unit
    lateinit var write: (pos:Int) -> Unit
    lateinit var checkPic: (selector: ISNav, options: Any) -> Unit
    lateinit var keybord: (visible: Boolean) -> Unit
    /**
     * Decides between replyComment and saveComment in every send path. The adapter reply callback
     * sets it to true. checkCommentPermission clears it, and so does the start of replyComment.
     */
    var isReply = false
    /**
     * Only refreshDate reassigns the day. Outside code can read it but not set it.
     */
    var date: String = date
        private set

    /**
     * Registers this view model as an observer of the owner's lifecycle, so the overridden
     * onCreate below receives the owner's create event.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
        attachLifecycleOwner(lifecycleOwner)
    }

    val dateTitleLive =MutableLiveData<String>()
    val userNameLive = MutableLiveData<String>()
    val loadingStateLive= MutableLiveData<LoadingState>()
    /**
     * Text of the comment box. onCreate seeds it with an empty string, toggleKeyboard(1) clears
     * it, and sendTextComment reads it.
     */
    val contentInput= MutableLiveData<String>()
    /**
     * A horizontal, non-reversed layout manager that getLayoutManager hands out as a single shared
     * instance.
     */
    private val layoutManager = LinearLayoutManager(Utils.getContext(), LinearLayoutManager.HORIZONTAL, false)
    /**
     * The GIF currently selected for sending. It is first assigned in loadGifList, so
     * sendGifComment relies on a successful GIF load having happened earlier.
     */
    lateinit var mGifMap: GifMap
    val gifAdapter = GifAdapter()
    /**
     * The image selector singleton is resolved lazily; onCreate gives it the SelectorImageLoader
     * before any picker can open.
     */
    val imgSelector by lazy {
        ISNav.getInstance()
    }
    /**
     * Choice 1 in the picture dialog opens the multi-select gallery config. Any other choice opens
     * the camera config with cropping.
     */
    val picDialog: PicDialog by lazy {
        PicDialog.newInstance().setOnSelected { i ->
            checkPic(imgSelector, if (i == 1) pickerStyle else imgSelOptions)
        }
    }
    /**
     * The camera capture config turns cropping on with a square 800 by 800 crop size.
     */
    val imgSelOptions by lazy {
        val selConfig = ISCameraConfig.Builder()
        selConfig.needCrop(true)
                .cropSize(1, 1, 800, 800)
        selConfig.build()
    }
    /**
     * The gallery config allows up to six images per pick. It does not remember earlier
     * selections, does not crop, and uses a black title bar with white text.
     */
    val pickerStyle by lazy {
        val pickerStyle = ISListConfig.Builder()
        pickerStyle.multiSelect(true)
                .rememberSelected(false)
                .btnBgColor(Color.parseColor("#000000"))
                .btnTextColor(Color.parseColor("#ffffff"))
                .statusBarColor(Color.parseColor("#000000"))
                .backResId(R.drawable.icon_arrow_down_black)
                .title("相册")
                .titleColor(Color.parseColor("#ffffff"))
                .titleBgColor(Color.parseColor("#000000"))
                .maxNum(6)
                .cropSize(1, 1, 800, 800)
                .needCrop(false)
        pickerStyle.build()
    }
    /**
     * True while the server reports more comment pages than the current one. loadDayLog sets it,
     * and so does each load-more response; the adapter's loadmore callback does nothing while it
     * is false.
     */
    var canLoadMore = false
    val keyboardVisibleLive= MutableLiveData<Boolean>()
    val notSelfLive= MutableLiveData<Boolean>()
    val commentEnabledLive= MutableLiveData<Boolean>()
    /**
     * Created lazily, so onCreate's callback wiring and the first setNewData both act on the same
     * adapter instance.
     */
    val personLogAdapter by lazy {
        PersonLogAdapter()
    }
    /**
     * The logged-in user, decoded from the JSON stored under "user" in the default MMKV. Kotlin's
     * lazy evaluates it once, so this instance never sees a later change to the stored user.
     */
    val currentUser by lazy {
        GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
    }
    /**
     * The comments header item. loadDayLog puts this same instance into listItems, and saveComment
     * and replyComment raise its count by one on each successful send before notifying the
     * adapter.
     */
    var allCommentTitle = Title("全部评论", 0, R.drawable.icon_comment_black)
        private set
    /**
     * The flattened rows for personLogAdapter: headers, plans, summaries, comments and footers.
     * loadDayLog rebuilds it, and the send paths append to it before calling notifyDataSetChanged.
     */
    var listItems = arrayListOf<MultiItemEntity>()
        private set

    /**
     * Fetches the GIF catalogue, preselects the first entry and wires single-choice selection.
     * checked is a local that the click listener captures, so it persists across taps: tapping
     * index 3 while 0 is checked marks 3 true and 0 false, sets mGifMap to entry 3 and sets
     * checked to 3. Tapping the already checked entry does nothing.
     */
    private fun loadGifList() {
        repo.loadCommentGifImg().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)
            loadingStateLive.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                val list = GsonUtil.fromJsonList(JSONUtils.getString(it, "data"), GifMap::class.java)
                // Marking the first entry and assigning mGifMap right after setNewData means the
                // checked flag and the selected GIF start out in agreement.
                list[0].isCheck = true
                gifAdapter.setNewData(list)
                var checked = 0
                mGifMap = gifAdapter.getData()[0]
                gifAdapter.setOnItemClickListener { adapter, view, i ->
                    if (i != checked) {
                        mGifMap = gifAdapter.getData()[i]
                        gifAdapter.getData()[i].isCheck = true
                        gifAdapter.getData()[checked].isCheck = false
                        checked = i
                        gifAdapter.notifyDataSetChanged()
                    }
                }
                // Comment controls are enabled only after a GIF list has loaded, so a GIF is
                // available to send.
                commentEnabledLive.postValue(true)
            } else {
                ToastUtils.show(
                    Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                )
                // Status 105 calls reLogin in addition to showing the server's error message.
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }

        }, Consumer {
            // Builds an error report from the handled exception, the call name and its parameters
            // (none for this call), tagged with the user id read fresh from MMKV. It then resets
            // loading and shows a generic network-failure toast. Every other error consumer in
            // this class follows the same shape.
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))
            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=getCommentGifImg").append("\nparameter=")
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            loadingStateLive.postValue(LoadingState.IDLE)
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }

    /**
     * Gives the image selector its loader, empties the input, and connects the adapter's events.
     * Image taps open the viewer at the tapped index, a reply opens the keyboard in reply mode, a
     * row click is passed to write, and load-more fetches the next comment page.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        imgSelector.init(SelectorImageLoader.getInstance())
        contentInput.value=""
        personLogAdapter.clickImg = { imgs, i -> lookImg(imgs, i) }
        // replayComment is assigned before isReply becomes true, because every send path reads
        // replayComment whenever isReply is set.
        personLogAdapter.replay = {
            replayComment = it
            toggleKeyboard(1)
            isReply = true
        }
        personLogAdapter.click = {
            write(it)

        }
        // Each load-more request sends the same date and person id with no page argument, and the
        // subscription is tied to this view model through bindLifecycle.
        personLogAdapter.loadmore = {
            if (canLoadMore) {
                repo.getDailyCommentPage(date, person.id).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
                    Logger.d(it)
                    loadingStateLive.postValue(LoadingState.IDLE)
                    if (JSONUtils.getInt(it, "status") == 200) {
                        // The comments sit under data.dataList and are appended after the rows the
                        // adapter already holds.
                        val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(it, "data"), "dataList"), CommentData::class.java)
                        personLogAdapter.addData(list)
                        // Both page fields default to 1, so a missing field yields false. For
                        // example, totalPage 3 and currentPage 2 keep paging on, while 3 and 3
                        // turn it off.
                        canLoadMore = JSONUtils.getInt(JSONUtils.getString(it, "data"), "totalPage", 1) > JSONUtils.getInt(JSONUtils.getString(it, "data"), "currentPage", 1)

                    } else {
                        ToastUtils.show(
                            Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                        )
                        if (JSONUtils.getInt(it, "status") == 105) {
                            reLogin()
                        }
                    }

                }, Consumer {
                    var stringBuffer = StringBuffer()
                    var apiException = CustomException.handleException(it)
                    Logger.d(GsonUtil.toJson(apiException))
                    val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=getDailyCommentPage").append("\nparameter="+date).append("\nparameter=${person.id}")
                    ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                    loadingStateLive.postValue(LoadingState.IDLE)
                    Logger.d(it.localizedMessage)
                    ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
                })
            }
        }

    }

    /**
     * Status 1 opens the input: it posts keyboard visible and clears the text. Status 0 closes it:
     * it posts hidden, disables the comment controls and, on someone else's log, posts notSelfLive
     * true. The keybord callback receives the same visibility as keyboardVisibleLive.
     */
    fun toggleKeyboard(status: Int) {
        keyboardVisibleLive.postValue(status==1)
        keybord(status==1)
        // notSelfLive is only changed when the viewer is not the owner of the log.
        if(currentUser.id!=person.id){
            notSelfLive.postValue(status==0)
        }
        if(status==1){
            contentInput.postValue("")
        }else{
            // Closing leaves the comment controls disabled until loadGifList posts true again.
            commentEnabledLive.postValue(false)
        }
    }
    fun getLayoutManager(): LinearLayoutManager {
        return layoutManager
    }

    /**
     * Leaves reply mode, then gates a new comment. A user whose isOpenVip is 0 passes at once;
     * anyone else triggers commentCheck. When needPlay is set, a dialog always appears. Otherwise
     * canUse passes straight through, and a false canUse shows the same dialog. In the dialog,
     * choice 1 proceeds only when freeCount is above 0, and any other choice calls goVip.
     */
    fun checkCommentPermission(checkOk: () -> Unit, goVip: () -> Unit) {
        isReply = false
        if (currentUser.isOpenVip == 0) {
            checkOk()
        } else {
            loadingStateLive.postValue(LoadingState.LOADING)
            repo.commentCheck().observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                Logger.d(it)
                loadingStateLive.postValue(LoadingState.IDLE)
                if (JSONUtils.getInt(it, "status") == 200) {
                    val commentChceckBean = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CommentCheckBean::class.java)
                    if (commentChceckBean.needPlay) {
                        // The dialog title shows the remaining free count. With freeCount 0,
                        // choice 1 closes without calling either callback.
                        val showDialog = CommentCheckDialog.newInstance("免费点评(${commentChceckBean.freeCount}次)", commentChceckBean.noticeText).setListener {
                            if (it == 1) {
                                if (commentChceckBean.freeCount > 0) {
                                    checkOk()
                                }
                            } else {
                                goVip()
                            }
                        }
                        showDialog(showDialog, "comment")

                    } else {
                        if (commentChceckBean.canUse) {
                            checkOk()
                        } else {
                            val showDialog = CommentCheckDialog.newInstance("免费点评(${commentChceckBean.freeCount}次)", commentChceckBean.noticeText).setListener {
                                if (it == 1) {
                                    if (commentChceckBean.freeCount > 0) {
                                        checkOk()
                                    }
                                } else {
                                    goVip()
                                }
                            }
                            showDialog(showDialog, "comment")

                        }
                    }

                } else {
                    ToastUtils.show(
                        Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                    )
                    if (JSONUtils.getInt(it, "status") == 105) {
                        reLogin()
                    }
                }

            }, Consumer {
                var stringBuffer = StringBuffer()
                var apiException = CustomException.handleException(it)
                Logger.d(GsonUtil.toJson(apiException))
                val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=commentCheck").append("\nparameter=")
                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
                loadingStateLive.postValue(LoadingState.IDLE)
                Logger.d(it.localizedMessage)
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })
        }
    }

    /**
     * Closing the keyboard first also disables the comment controls. An empty input then stops at
     * a prompt and sends nothing.
     */
    fun sendTextComment() {
        toggleKeyboard(0)
        if (contentInput.value.toString() == "") {
            val promptDialog = PromptDialog.newInstance("点评内容不能为空", "确定")
            showDialog(promptDialog, "err")
            return
        }
        // A reply payload carries only the target comment id and the content. A new comment
        // carries the day and the log owner's id instead of a target.
        if (isReply) {
            val map = hashMapOf<String, String>()
            map.put("replyCommentId", replayComment.id)
            map.put("content", contentInput.value.toString())
            replyComment(map)
        } else {
            val map = hashMapOf<String, String>()
            map.put("dailyTime", date)
            map.put("toUserId", person.id)
            map.put("content", contentInput.value.toString())
            saveComment(map)
        }
    }

    /**
     * Uses the same routing as text comments, with gifId in place of content. There is no
     * emptiness check here; it relies on mGifMap having been set by loadGifList.
     */
    fun sendGifComment() {
        toggleKeyboard(0)
        if (isReply) {
            val map = hashMapOf<String, String>()
            map.put("replyCommentId", replayComment.id)
            map.put("gifId", mGifMap.id)
            replyComment(map)
        } else {
            val map = hashMapOf<String, String>()
            map.put("dailyTime", date)
            map.put("toUserId", person.id)
            map.put("gifId", mGifMap.id)
            saveComment(map)
        }

    }

    /**
     * Asks the server for this person's share URL, title and text for the day. It wraps them in a
     * WeChat webpage message aimed at a chat session (WXSceneSession) and hands the request to the
     * share callback to send.
     */
    fun shareToWeChat() {
        loadingStateLive.postValue(LoadingState.LOADING)
        repo.getUserMemberAlreadyShare(person.id, date).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)
            loadingStateLive.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                val shareRsp = GsonUtil.fromJson(JSONUtils.getString(it, "data"), ShareRsp::class.java)
                val webpage = WXWebpageObject()
                webpage.webpageUrl = shareRsp.shareUrl
                val msg = WXMediaMessage(webpage)
                msg.title = shareRsp.shareTitle
                msg.description = shareRsp.shareContent
                val req = SendMessageToWX.Req()
                // The transaction is "webpage" followed by the current epoch milliseconds, built
                // by generateId.
                req.transaction = generateId("webpage")
                req.message = msg
                req.scene = SendMessageToWX.Req.WXSceneSession
                share(req)

            } else {
                ToastUtils.show(
                    Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                )
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer {
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))

            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=getUserMemberAlreadyShare").append("\nparameter=" + person.id)
                    .append("\nparameter="+date)
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            loadingStateLive.postValue(LoadingState.IDLE)
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }

    /**
     * Closes the keyboard before the picture source dialog appears, so the two do not overlap.
     */
    fun showPicDialog() {
        toggleKeyboard(0)
        showDialog(picDialog, "pic")
    }

    /**
     * Opening the GIF panel reloads the catalogue each time, which resets the selection to the
     * first GIF.
     */
    fun showGif() {
        loadGifList()
    }

    /**
     * isReply is cleared before the request, so the next send defaults to a new comment even if
     * this one fails. On success the header count goes up by one and the returned comment is
     * appended at the end of listItems, not next to the comment it answers.
     */
    private fun replyComment(map: HashMap<String, String>) {
        isReply = false
        loadingStateLive.postValue(LoadingState.LOADING)
        repo.replyComment(map).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)
            loadingStateLive.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                allCommentTitle.count = allCommentTitle.count + 1
                var repComment = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CommentData::class.java)
                // Only comments written by someone else get a reply action.
                if (repComment.fromUserId != currentUser.id) {
                    repComment.canReplay = true
                }
                listItems.add(repComment)
                personLogAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.show(
                    Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                )
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer {
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))
            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=replyComment").append("\nparameter=" + GsonUtil.toJson(map))
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            loadingStateLive.postValue(LoadingState.IDLE)
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }

    /**
     * On success a trailing AddFoot2 placeholder is removed first, so the first comment on a day
     * that had none replaces the empty footer instead of appearing under it.
     */
    private fun saveComment(map: HashMap<String, String>) {
        loadingStateLive.postValue(LoadingState.LOADING)
        repo.saveComment(map).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)
            loadingStateLive.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                if (listItems.last() is AddFoot2) {
                    listItems.removeAt(listItems.lastIndex)
                }

                allCommentTitle.count = allCommentTitle.count + 1
                var repComment = GsonUtil.fromJson(JSONUtils.getString(it, "data"), CommentData::class.java)
                if (repComment.fromUserId != currentUser.id) {
                    repComment.canReplay = true
                }
                listItems.add(repComment)
                personLogAdapter.notifyDataSetChanged()

            } else {
                ToastUtils.show(
                    Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                )
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }

        }, Consumer {
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))
            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=saveComment").append("\nparameter=" + GsonUtil.toJson(map))
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            loadingStateLive.postValue(LoadingState.IDLE)
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }

    /**
     * Rebuilds listItems from scratch. The order is: the plan header and plans, the summary header
     * and summary entries, then the comments header carrying the server's total and the first page
     * of comments. Finally it picks a footer and updates paging and notSelfLive.
     */
    fun loadDayLog() {
        loadingStateLive.postValue(LoadingState.LOADING)
        repo.getTempMemberAlreadyData(person.id, date).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)
            loadingStateLive.postValue(LoadingState.IDLE)
            if (JSONUtils.getInt(it, "status") == 200) {
                listItems.clear()
                var dayLog = GsonUtil.fromJson(JSONUtils.getString(it, "data"), DailyData::class.java)
                userNameLive.postValue(dayLog.userName)
                Logger.d(dayLog.planList.size.toString())
                if (dayLog.planList.size != 0) {
                    listItems.add(Title("计划", -1, R.drawable.icon_jihua))
                    dayLog.planList[dayLog.planList.lastIndex].showLine = false
                    listItems.addAll(dayLog.planList)
                }
                // The merged summary order is dailyList, then seeDailyList, then hideDailyList.
                // sumPosition numbers them in that order.
                dayLog.dailyList.addAll(dayLog.seeDailyList)
                dayLog.dailyList.addAll(dayLog.hideDailyList)
                if (dayLog.dailyList.size != 0) {
                    listItems.add(Title("总结", -1, R.drawable.icon_zongjie))

                    dayLog.dailyList.forEachIndexed { index, daily ->
                        daily.visits.forEach { visit ->
                            daily.showTags.add((if (visit.type == 1) "拜访" else "增员") + " " + (if (visit.visitName != "") "(" + visit.visitName + " " + (if (visit.giftName == "") "" else "/" + visit.giftName) + "  " + (if (visit.giftPrice == 0) "" else "/¥" + visit.giftPrice) + ")" else ""))
                        }
                        daily.showTags.addAll(daily.tags)
                        // sumPosition is one-based, so the first summary shows "1".
                        daily.sumPosition = (index + 1).toString()
                    }
                    listItems.addAll(dayLog.dailyList)

                }

                allCommentTitle.count = dayLog.commentPage.totalCount
                listItems.add(allCommentTitle)
                if (dayLog.commentPage.dataList.size != 0) {
                    dayLog.commentPage.dataList[dayLog.commentPage.dataList.lastIndex].showLine = false
                }
                dayLog.commentPage.dataList.forEach {
                    if (it.fromUserId != currentUser.id) {
                        it.canReplay = true
                    }
                }
                listItems.addAll(dayLog.commentPage.dataList)
                personLogAdapter.setNewData(listItems)
                // Paging for the load-more callback starts from the first page's counters.
                canLoadMore = dayLog.commentPage.totalPage > dayLog.commentPage.currentPage
                if(currentUser.id!=person.id){
                    notSelfLive.postValue(true)
                }
                // Only the owner viewing a day with no plans, no summaries and no comments gets an
                // AddFoot. It is 1 when the date is after today and 2 otherwise. The test compares
                // fixed-width yyyy-MM-dd strings lexicographically, which matches calendar order.
                if (dayLog.planList.size == 0 && dayLog.dailyList.size == 0 && dayLog.commentPage.totalCount == 0&& person.id==currentUser.id) {
                    if (date > VeDate.getStringDate(Date(), "yyyy-MM-dd"))
                        listItems.add(AddFoot(1))
                    else
                        listItems.add(AddFoot(2))
                    personLogAdapter.notifyDataSetChanged()
                } else {
                    // Any other day with zero comments gets AddFoot2(2), which saveComment strips
                    // on the first successful comment.
                    if (0 == dayLog.commentPage.totalCount)
                        listItems.add(AddFoot2(2))
                    personLogAdapter.notifyDataSetChanged()
                }
            } else if (JSONUtils.getInt(it, "status") == 300) {

                // Status 300 shows the server message, and dismissing the dialog closes the screen
                // through finish.
                var dialog=PromptDialog.newInstance(JSONUtils.getString(it, "errorMsg"), "确定").setOnDismissCallback { finish() }
                showDialog(dialog, "err")
            } else {
                ToastUtils.show(
                    Utils.getContext(), JSONUtils.getString(it, "errorMsg")
                )
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        }, Consumer {
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))
            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=getTempMemberAlreadyData").append("\nparameter="+person.id)
                .append("\nparameter="+date)
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            loadingStateLive.postValue(LoadingState.IDLE)
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }

    /**
     * Compresses the picked paths with Luban on an io thread; the filter exempts empty and GIF
     * paths from compression. Back on the main thread, it starts one Qiniu upload per file. Each
     * success adds a URL and bumps imgCount; when imgCount equals list.size, the joined URLs go to
     * replyComment or saveComment. A failed file only resets loading, the count then stays short
     * of list.size, and no comment is sent.
     */
    fun uploadPhotos(photos: ArrayList<String>) {
        loadingStateLive.postValue(LoadingState.LOADING)
        Flowable.just(photos).subscribeOn(Schedulers.io())
                .map {
                    // compress everything except gif files
                    Luban.with(activity).load(it).filter { path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif") }.get()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this).subscribe(Consumer {
                    var list = mutableListOf<String>()
                    it.forEach { list.add(it.absolutePath) }
                    Logger.d(list.size.toString())
                    val qiNiuImgs = arrayListOf<String>()
                    var imgCount = 0
                    list.forEachIndexed { _, s ->
                        var image = File(s)
                        // Each file gets its own UploadManager built from the shared Qiniu
                        // configuration, authorised by the current user's qnToken.
                        val upLoadManager = UploadManager(QiniuConfig.configuration())
                        val token = currentUser.qnToken
                        // The storage key is the current epoch milliseconds, an underscore and the
                        // file name after the last slash, so "/x/photo.jpg" becomes
                        // "<millis>_photo.jpg".
                        upLoadManager.put(image, Date().time.toString() + "_" + (s.substring(s.lastIndexOf("/") + 1)), token, UpCompletionHandler { key, info, res ->
                            if (info.isOK) {
                                // URLs are appended in the order uploads complete, which need not
                                // match the order the photos were picked.
                                qiNiuImgs.add("${RetrofitFactory.filesUrl()}" + res.getString("key"))
                                imgCount++
                                if (imgCount == list.size) {
                                    Logger.d(imgCount.toString() + "=" + list.size + "上传")
                                    val stringBuffer = StringBuffer()
                                    // Joins with commas and no trailing separator: three uploads
                                    // give "u1,u2,u3".
                                    qiNiuImgs.forEachIndexed { index, s ->
                                        stringBuffer.append(s)
                                        if (index < qiNiuImgs.size - 1) {
                                            stringBuffer.append(",")
                                        }
                                    }
                                    if (isReply) {
                                        var map = hashMapOf<String, String>()
                                        map.put("replyCommentId", replayComment.id)
                                        map.put("imgs", stringBuffer.toString())
                                        Logger.d(stringBuffer.toString())
                                        replyComment(map)
                                    } else {
                                        var map = hashMapOf<String, String>()
                                        map.put("dailyTime", date)
                                        map.put("toUserId", person.id)
                                        map.put("imgs", stringBuffer.toString())
                                        Logger.d(stringBuffer.toString())
                                        saveComment(map)
                                    }
                                }

                            } else {
                                Logger.d(info.error)
                                loadingStateLive.postValue(LoadingState.IDLE)
                            }
                        }, UploadOptions(null, null, false, UpProgressHandler { key, percent ->
                        }, null))
                    }

                }, Consumer { Logger.d(it.localizedMessage); loadingStateLive.postValue(LoadingState.IDLE) })
    }

    /**
     * Always updates the month title. Day mode stores the new date as yyyy-MM-dd and reloads that
     * day. Month mode loads only the month's writing days and leaves date unchanged.
     */
    fun refreshDate(date: Date, isDay: Boolean,setDays: (pans: ArrayList<DayWriteBean>) -> Unit) {
        dateTitleLive.postValue(VeDate.getStringDate(date,"yyyy年M月"))
        if (isDay) {
            this.date = VeDate.getStringDate(date, "yyyy-MM-dd")
            loadDayLog()
        } else {
            var monthStr=VeDate.getStringDate(date,"yyyy-MM")
            loadMonthWrite(monthStr,setDays)
        }
    }
    /**
     * Reuses the stored date. Its first seven characters are the yyyy-MM month, so a yyyy-MM-dd
     * value yields its month. Day mode also reloads the day itself.
     */
    fun refreshMonth(isDay: Boolean,setDays: (pans: ArrayList<DayWriteBean>) -> Unit) {
        if (isDay) {
            loadDayLog()
            var monthStr=date.substring(0,7)
            loadMonthWrite(monthStr,setDays)
        } else {
            var monthStr=date.substring(0,7)
            loadMonthWrite(monthStr,setDays)
        }
    }
    /**
     * Does not touch the loading state, unlike the other requests. On success it passes the
     * month's dailyList to setDays, cast to ArrayList.
     */
    private fun loadMonthWrite(month: String,setDays: (pans: ArrayList<DayWriteBean>) -> Unit){
        repo.getMonthWriteDailyAndPlan(person.id, month).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer{
            Logger.d(it)
            if (JSONUtils.getInt(it, "status") == 200) {
                var monthWrite=GsonUtil.fromJson(JSONUtils.getString(it,"data"),MonthWrite::class.java)
                val dailyList = monthWrite.dailyList
                setDays(dailyList as ArrayList<DayWriteBean>)
            }else{
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it, "errorMsg"))
                if (JSONUtils.getInt(it, "status") == 105) {
                    reLogin()
                }
            }
        },Consumer{
            var stringBuffer = StringBuffer()
            var apiException = CustomException.handleException(it)
            Logger.d(GsonUtil.toJson(apiException))
            val pa = stringBuffer.append(GsonUtil.toJson(apiException)).append("\nlinkfunc=getMonthWriteDailyAndPlan").append("\nparameter="+person.id)
                    .append("\nparameter="+month)
            ErrorReporter.report(GsonUtil.toJson(ErrorTDO(pa.toString(), GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)?.id.toString())))
            Logger.d(it.localizedMessage)
            ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
        })
    }
    /**
     * Uploads one recording with the same key scheme as photos. On success it closes the keyboard
     * and sends the file URL and voiceTime, the given duration as a decimal string, through
     * replyComment or saveComment. On failure it only resets loading, and the keyboard stays as it
     * was.
     */
    fun uploadVoice(filePath: String, time:Long) {
        val loadingLiveData=loadingStateLive
        loadingLiveData.postValue(LoadingState.LOADING)
        var file = File(filePath)
        val upLoadManager = UploadManager(QiniuConfig.configuration())
        val token = currentUser.qnToken
        upLoadManager.put(file,Date().time.toString() + "_" + (filePath.substring(filePath.lastIndexOf("/") + 1)), token,
                UpCompletionHandler { _, info, res ->
                    if(info.isOK){
                        toggleKeyboard(0)
                        var map= hashMapOf<String, String>()
                        if(isReply){
                            map.put("replyCommentId", replayComment.id)
                            map.put("voiceUrl", "${RetrofitFactory.filesUrl()}" + res.getString("key"))
                            map.put("voiceTime", time.toString() + "")
                            replyComment(map)
                        }else{
                            map.put("dailyTime", date)
                            map.put("toUserId", person.id)
                            map.put("voiceUrl", "${RetrofitFactory.filesUrl()}" + res.getString("key"))
                            map.put("voiceTime", time.toString() + "")
                            saveComment(map)
                        }
                    }else{
                        Logger.d(info.error)
                        loadingStateLive.postValue(LoadingState.IDLE)
                    }
                }, UploadOptions(null, null, false,
                UpProgressHandler { _, _ -> }, null))
    }

    /**
     * Shows the time picker and forwards the chosen string to select. The stored date is applied
     * to the picker 500 ms later through a Handler on the calling thread's looper, after
     * showDialog has been requested.
     */
    fun pickTime(select: (time:String) -> Unit){
        val timePickerDialog2 =TimePickerDialog2.newInstance().setCallback {
            Logger.d(it)
            select(it)
        }
        Handler().postDelayed({
            timePickerDialog2.setDate(date)
        },500)
        showDialog(timePickerDialog2,"time2")
    }

    /**
     * Returns the category followed by the current epoch milliseconds, or just the milliseconds
     * when category is null. Two calls within the same millisecond return the same id.
     */
    fun generateId(category: String?): String {
        return if (category != null) {
            (category + System.currentTimeMillis())
        } else {
            System.currentTimeMillis().toString()
        }
    }
}
