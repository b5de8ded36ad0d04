/*
 * Runs a one-pass, two-way sync of daily plans and summaries between local database files and the
 * server. It publishes the result through LiveData for a sync screen. Registering with the
 * lifecycle in init makes onCreate start the chain: uploadPlans, then deletePlans if needed,
 * downloadPlans, uploadSummaries with image upload to Qiniu, uploadSummary, deleteSummaries if
 * needed, and finally downloadSummaries. Each step starts the next from its own success callback,
 * so the order is fixed and a failed step ends the chain. Server and network failures go to
 * showError, which posts the error view and sets state 2, while a finished downloadSummaries posts
 * the completed view and sets state 1. The incremental downloads rely on the "plantime" and
 * "sumtime" longs kept in MMKV.
 */
package com.galvalin.baodao.ui.home.syn

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.R
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.gen.PlanRspDao
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.ui.planinday.instans.BatchPlanBean
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.error_reporting.ErrorReporter
import com.galvalin.error_reporting.instans.ErrorTDO
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

class SynDailyViewModel(lifecycleOwner: LifecycleOwner, private val repository: SynRepository) : BaseViewModel() {
    /**
     * Posted only as IDLE, and only when a Qiniu image upload fails.
     */
    val loadingState = MutableLiveData<LoadingState>()
    /**
     * False while a sync runs and true once it ends in success or error; it is written from
     * background threads, so postValue is used everywhere except onCreate.
     */
    val refreshing = MutableLiveData<Boolean>()
    /**
     * showRetry, showContact and showServiceError are set together by showError and by a finished
     * downloadSummaries: a network error sets the first two true, a server error sets only
     * showServiceError, and completion sets only showRetry.
     */
    val showRetry = MutableLiveData<Boolean>()
    val showContact = MutableLiveData<Boolean>()
    val showServiceError = MutableLiveData<Boolean>()
    /**
     * iconRes, message and buttonText describe the current outcome: the error icon with a retry
     * label from showError, or the complete icon with a done label from downloadSummaries.
     */
    val iconRes = MutableLiveData<Int>()
    val message = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val initialIcon = R.drawable.ic_syn_working

	/**
	 * 0 until the sync ends, 1 after a successful downloadSummaries, 2 after showError; it is a
	 * plain var written from background threads.
	 */
	var state = 0

	init
	{
		// Adding this view model as an observer is what triggers the onCreate override below, and
		// with it the whole sync.
		lifecycleOwner.lifecycle.addObserver(this)
		attachLifecycleOwner(lifecycleOwner)
	}

    /**
     * Decoded on first use from the JSON string stored under "user" in the default MMKV; the
     * summary steps read its id and qnToken, and the plan error report reads its id.
     */
    val user: UserRsp by lazy(UserLoader)

    /**
     * Reads every SumRsp row pending upload from updatenewsummary.db, runs check on each bean and
     * emits one flattened list of beans. It emits once and never completes, so an empty table
     * yields an empty list, which uploadSummaries sends with no image step.
     */
    private object SummaryUploadSource : ObservableOnSubscribe<ArrayList<SumRsp.SumBean>>
    {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<SumRsp.SumBean>>)
        {
            val deamonSession = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
            val dao1 = deamonSession.sumRspDao
            val localSummaries = dao1.queryBuilder().list()
            val objectSummaries = ArrayList<SumRsp.SumBean>()
            for (summaryRsp in localSummaries)
            {
                for (sum in summaryRsp.data)
                {
                    sum.check()
                }
                objectSummaries.addAll(summaryRsp.data)
            }
            emitter.onNext(objectSummaries)
        }
    }

    /**
     * Lazy initializer for user: parses the string stored under "user" in the default MMKV into
     * UserRsp through GsonUtil.
     */
    private object UserLoader : Function0<UserRsp>
    {
        override fun invoke(): UserRsp
        {
            return GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java)
        }
    }

    /**
     * Called through the observer registered in init, this starts the sync and resets refreshing;
     * assigning value works directly because lifecycle callbacks run on the main thread, and the
     * post queues the same false again.
     */
    override fun onCreate(lifecycleOwner: LifecycleOwner)
    {
        super.onCreate(lifecycleOwner)
        uploadPlans()
        refreshing.value = false
        refreshing.postValue(false)
    }

    /**
     * Same pattern as SummaryUploadSource, for plans: reads all PlanRsp rows from
     * updatenewplan.db, runs check on each bean, flattens their data lists into one list and emits
     * it once without completing.
     */
    private object PlanUploadSource : ObservableOnSubscribe<ArrayList<PlanRsp.PlanBean>>
    {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<PlanRsp.PlanBean>>)
        {
            val deamonSession = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
            val dao = deamonSession.planRspDao
            val plansList = dao.queryBuilder().list()
            var planBeanList = ArrayList<PlanRsp.PlanBean>()
            for (plan in plansList)
            {
                for (bean in plan.data)
                {
                    bean.check()
                }
                planBeanList.addAll(plan.data)
            }
            emitter.onNext(planBeanList)
        }
    }

    /**
     * First step of the chain. Local plans are read on an io thread. An empty list skips straight
     * to downloadPlans; otherwise the beans are sent as one BatchPlanBean with an empty delete
     * list, because deletions are sent separately by deletePlans.
     */
    fun uploadPlans()
    {
        refreshing.postValue(false)
        Logger.d("开始上传计划")
        Observable.create(PlanUploadSource).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(Consumer<ArrayList<PlanRsp.PlanBean>> {
            if (it.size == 0) downloadPlans()
            else
            {
                var deletes = ArrayList<String>()
                var batchPlan = BatchPlanBean(it, deletes)
                Logger.d(GsonUtil.toJson(batchPlan))
                // This reply is observed on the main thread, unlike the other network steps, so
                // the database work below and the next call start from there.
                repository.savePlanBatch(GsonUtil.toJson(batchPlan))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<String> {
                            //上传计划回调
                            Logger.d(it)
                            // Only status 200 counts as success, and the pending upload table is
                            // emptied only then, so a failed upload keeps the plans for the next
                            // attempt.
                            if (JSONUtils.getInt(it, "status") == 200)
                            {
                                Logger.d("计划上传完成")
                                val planbatch = DBUtils.getSession(Utils.getContext(), "updatenewplan.db")
                                planbatch.planRspDao.deleteAll()
                                val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")//获取新的数据库
                                val list1 = deleteSession.deleteBeanDao.queryBuilder().list()
                                val deleteid = StringBuffer()
                                // Joins the pending delete ids with commas and no trailing comma,
                                // e.g. ids 3, 7, 9 give "3,7,9"; an empty table gives an empty
                                // string.
                                list1.mapIndexed { index, deleteBean -> run {
                                    deleteid.append(deleteBean.id)
                                    if (index < list1.size - 1)
                                    {
                                        deleteid.append(",")
                                    }
                                }    }
                                // With no pending deletes the chain goes straight to downloading;
                                // otherwise deletePlans downloads after the server confirms.
                                if (deleteid.toString() == "")
                                {
                                    downloadPlans()
                                }
                                else deletePlans(deleteid.toString())
                            } else
                            {
                                // Any non-200 status is a server error; status 105 also triggers
                                // reLogin after the error view is posted.
                                showError(REASON_SERVER)
                                if (JSONUtils.getInt(it, "status") == 105)
                                {
                                    reLogin()
                                }
                            }
                        }, Consumer<Throwable> {
                            // An HttpException means the server answered with an HTTP error
                            // status, so it counts as a server error; any other throwable, such as
                            // a connection failure, is shown as a network error.
                            if (it is HttpException)
                            {
                                Logger.d(GsonUtil.toJson(it))
                                showError(REASON_SERVER)
                            } else
                            {
                                showError(REASON_NETWORK)
                            }
                        })
            }
        })
    }

    /**
     * Fetches plans changed since the stored "plantime", merges them into newplan.db by date and
     * then starts uploadSummaries; MMKV's decodeLong gives 0 when "plantime" was never stored.
     */
    fun downloadPlans()
    {
        Logger.d("开始下载计划")
        val planTime = MMKV.defaultMMKV().decodeLong("plantime")
        repository.getUpdatePlanList(planTime.toString())
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    //下载计划回调
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200)
                    {
                        Logger.d("计划下载完成")
                        val dataJson = JSONUtils.getString(it, "data")
                        // The reply nests the list as data.planPage.dataList; each element is an
                        // object whose first key is a date string that maps to a PlanRsp JSON.
                        val planArray = JSONUtils.getJSONArray(JSONUtils.getJSONObject(dataJson, "planPage"), "dataList", null)

                        if (planArray.length() != 0 || planArray != null)
                        {
                            val session = DBUtils.getSession(Utils.getContext(), "newplan.db")
                            val planRspDao = session.planRspDao
                            try
                            {
                                for (index in 0 until planArray.length())
                                {

                                    val jobj = planArray.getJSONObject(index)
                                    val key1 = jobj.keys().next()  //获取计划时间
                                    val jobj2 = jobj.getJSONObject(key1)   //获取计划时间对应的json对象
                                    // Looks up the stored PlanRsp for this date; unique() gives
                                    // null when there is none.
                                    val m = planRspDao?.queryBuilder()?.where(PlanRspDao.Properties.DateString.eq(key1))?.unique()
                                    val cc = GsonUtil.fromJson(jobj2.toString(), PlanRsp::class.java)

                                    if (cc.data.size != 0)
                                    {
                                        // Each date entry with data overwrites "plantime" with the
                                        // newest updateTime seen so far, e.g. 100, 250, 180 gives 250.
                                        // A later entry never moves the value backwards.
                                        var temp = MMKV.defaultMMKV().decodeLong("plantime")
                                        cc.data.forEach {
                                            if (it.updateTime > temp)
                                            {
                                                temp = it.updateTime
                                            }
                                        }
                                        MMKV.defaultMMKV().encode("plantime", temp)
                                    }
                                    // For a new date the parsed PlanRsp is stored under that date;
                                    // for a known date the stored row's data is replaced wholesale
                                    // by the downloaded list, not merged bean by bean.
                                    if (m == null)
                                    {
                                        cc.dateString = key1
                                        planRspDao?.insertOrReplace(cc)
                                    } else
                                    {
                                        m.data.clear()
                                        m.data.addAll(cc.data)
                                        planRspDao?.insertOrReplace(m)
                                    }
                                }
                                // Summaries sync only after every plan date has been stored
                                // without an exception.
                                uploadSummaries()
                            } catch (e: Exception)
                            {
                                // Any parse or database failure is reported with the user id and
                                // clears the app session; no error view is posted here, and the
                                // chain stops.
                                ErrorReporter.report(GsonUtil.toJson(ErrorTDO(e.localizedMessage,user.id)))
                                CacheManager.AppSession.clear()
                            }
                        }
                    } else
                    {
                        showError(REASON_SERVER)
                        if (JSONUtils.getInt(it, "status") == 105)
                        {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> {
                    if (it is HttpException)
                    {
                        Logger.d(GsonUtil.toJson(it))
                        showError(REASON_SERVER)
                    } else
                    {
                        showError(REASON_NETWORK)
                    }
                })
    }

    /**
     * Sends the comma-joined ids from deletenewplan.db; on status 200 it clears that table and
     * continues with downloadPlans, so the server sees the deletions before the next download.
     */
    private fun deletePlans(id: String)
    {
        Logger.d("开始删除计划")
        repository.deletePlans(id)
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    //删除计划返回
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200)
                    {
                        Logger.d("计划删除完成")
                        val deletebatch = DBUtils.getSession(Utils.getContext(), "deletenewplan.db")
                        deletebatch.deleteBeanDao.deleteAll()
                        downloadPlans()
                    } else
                    {
                        showError(REASON_SERVER)
                        if (JSONUtils.getInt(it, "status") == 105)
                        {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> {
                    if (it is HttpException)
                    {
                        Logger.d(GsonUtil.toJson(it))
                        showError(REASON_SERVER)
                    } else
                    {
                        showError(REASON_NETWORK)
                    }
                })
    }

    /**
     * Sends the summary JSON built by uploadSummaries for the current user. Success mirrors the
     * plan flow: it clears updatenewsummary.db, then sends the ids in deletenewsummary.db through
     * deleteSummaries, or goes to downloadSummaries when there are none.
     */
    fun uploadSummary(body: String)
    {
        Logger.d(body)
        repository.saveDailyBatch(user.id, body)
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    //上传总结返回
                    Logger.d(it)
                    // Pending summaries stay in updatenewsummary.db unless the status is 200.
                    if (JSONUtils.getInt(it, "status") == 200)
                    {

                        Logger.d("总结上传完成")
                        val summarydb = DBUtils.getSession(Utils.getContext(), "updatenewsummary.db")
                        summarydb.sumRspDao.deleteAll()
                        val deleteSession = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                        val list1 = deleteSession.deleteBeanDao.queryBuilder().list()
                        val deleteid = StringBuffer()
                        list1.mapIndexed { index, deleteBean -> run {
                            deleteid.append(deleteBean.id)
                            if (index < list1.size - 1)
                            {
                                deleteid.append(",")
                            }
                        }   }
                        if (deleteid.toString() == "")
                        {
                            downloadSummaries()
                        }
                        else deleteSummaries(deleteid.toString())

                    } else
                    {
                        showError(REASON_SERVER)
                        if (JSONUtils.getInt(it, "status") == 105)
                        {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> {
                    if (it is HttpException)
                    {
                        Logger.d(GsonUtil.toJson(it))
                        showError(REASON_SERVER)
                    } else
                    {
                        showError(REASON_NETWORK)
                    }
                })
    }


    /**
     * Passed in the UploadOptions of each image upload; it only logs the progress value that Qiniu
     * reports.
     */
    private object UploadProgressLogger : UpProgressHandler
    {
        override fun progress(key: String?, percent: Double)
        {
            Logger.d(percent.toString())
        }
    }

    /**
     * Uploads every local image of the pending summaries to Qiniu, records each hosted URL, then
     * hands the summaries to uploadSummary. The send waits until the number of completion
     * callbacks equals the total image count, e.g. beans with 2 and 1 images are sent after the
     * third callback.
     */
    fun uploadSummaries()
    {
        Logger.d("开始上传总结")
        Observable.create(SummaryUploadSource).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(Consumer<ArrayList<SumRsp.SumBean>> { body ->
            var isfinish = false
            var imgsum = 0//图片总数
            body.forEach {
                // Total images across all beans; zero skips Qiniu entirely.
                imgsum = imgsum.plus(it.localImgs.size)
            }
            Logger.d("需要上传的图片"+imgsum+"张")
            var imgcount = 0  //上传的图片数

            if (imgsum != 0)
            {
                body.forEach { bean ->
                    if (bean.localImgs.isNotEmpty())
                    {
                        bean.localImgs.forEach {
                            // The object key is the current time followed by the path after its
                            // first slash, e.g. "a/b.jpg" gives the timestamp plus "b.jpg"; a path
                            // with no slash has index -1 and keeps the whole path.
                            val format = SimpleDateFormat("yyyMMddHHmmss")
                            var index = it.indexOf("/", 0, false)
                            var key = format.format(Date()) + it.substring(index + 1)
                            // A new UploadManager is built for each image from QiniuConfig, and
                            // the user's qnToken authorizes the put.
                            val upload = UploadManager(QiniuConfig.configuration())
                            //上传七牛云
                            upload.put(it, key, user.qnToken,
                                    UpCompletionHandler { key, info, response ->
                                        if (info.isOK)
                                        {
                                            Logger.d(response.toString())
                                            Logger.d(GsonUtil.toJson(response))
                                            // On success the bean gains the files URL prefix plus
                                            // the key returned by Qiniu, so imgs holds hosted
                                            // URLs.
                                            bean.imgs.add("${RetrofitFactory.filesUrl()}" + response.getString("key"))
                                        } else
                                        {
                                            Logger.d(info.error)
                                            loadingState.postValue(LoadingState.IDLE)
                                            // The flag is shared by all callbacks, so after any
                                            // failure this run never sends the summaries, and each
                                            // later completion posts the network error again.
                                            isfinish = true
                                        }
                                        // Failures are counted too, so the total is reached even
                                        // when some images fail.
                                        imgcount++
                                        if (isfinish)
                                        {
                                            showError(REASON_NETWORK)
                                        }
                                        else if (imgcount == imgsum)
                                        {
                                            // localImgs are cleared before serializing, so only
                                            // the hosted URLs in imgs reach the server; every
                                            // "addressBookName" in the JSON text is renamed to
                                            // "visitName", including any match inside values.
                                            body.forEach {
                                                it.localImgs.clear()
                                            }
                                           uploadSummary(GsonUtil.toJson(body).replace("addressBookName","visitName"))
                                        }
                                    },
                                    UploadOptions(null, null, false, UploadProgressLogger, null))
                        }
                    }
                }
            }
            else
            {
                // With no images, the summaries are sent at once with the same field rename.
                uploadSummary(GsonUtil.toJson(body).replace("addressBookName","visitName"))
            }
        })
    }


    /**
     * Same as deletePlans, for summaries: sends the ids from deletenewsummary.db, clears that
     * table on status 200 and continues with downloadSummaries.
     */
    private fun deleteSummaries(id: String)
    {
        Logger.d("开始删除总结")
        repository.deleteDailyBatch(id)
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    //删除总结返回
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200)
                    {
                        Logger.d("总结删除完成")
                        val deletesummdb = DBUtils.getSession(Utils.getContext(), "deletenewsummary.db")
                        deletesummdb.deleteBeanDao.deleteAll()
                        downloadSummaries()
                    } else
                    {
                        showError(REASON_SERVER)
                        if (JSONUtils.getInt(it, "status") == 105)
                        {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> {
                    if (it is HttpException)
                    {
                        Logger.d(GsonUtil.toJson(it))
                        showError(REASON_SERVER)
                    } else
                    {
                        showError(REASON_NETWORK)
                    }
                })
    }

    /**
     * Last step: fetches summaries changed since "sumtime", merges them into newsummary.db grouped
     * by dailyTime and posts the completed view.
     */
    fun downloadSummaries()
    {
        Logger.d("开始下载总结")
        val sumTime = MMKV.defaultMMKV().decodeLong("sumtime")
        repository.getUpdateDailyList2(sumTime.toString())
                .observeOn(Schedulers.io())
                .subscribe(Consumer<String> {
                    //下载总结返回
                    Logger.d(it)
                    if (JSONUtils.getInt(it, "status") == 200)
                    {
                        Logger.d("总结下载完成")
                        val dataJson = JSONUtils.getString(it, "data")
                        val dailyJson = JSONUtils.getString(dataJson, "dailyPage")
                        val summaryArray = JSONUtils.getString(dailyJson, "dataList")
                        // temp starts at 0, not at the stored "sumtime", so "sumtime" becomes the
                        // largest updateTime in this reply, e.g. 100, 250, 180 leaves 250; an
                        // empty reply leaves it unchanged.
                        var temp = 0L
                        val sumResult = GsonUtil.fromJsonList(summaryArray, SumRsp.SumBean::class.java)

                        try
                        {
                            if (sumResult.size != 0)
                            {
                                val deamonSession = DBUtils.getSession(Utils.getContext(), "newsummary.db")
                                val dao = deamonSession.sumRspDao
                                sumResult.forEach {
                                    // Summaries are grouped into one SumRsp row per dailyTime,
                                    // found through its DateString column.
                                    val item = dao?.queryBuilder()?.where(SumRspDao.Properties.DateString.eq(it.dailyTime))?.unique()

                                    if (it.updateTime > temp)
                                    {
                                        MMKV.defaultMMKV().encode("sumtime", it.updateTime)
                                        temp = it.updateTime
                                    }
                                    if (item == null)
                                    {
                                        // The first summary for a date gets a new row holding just
                                        // this bean, with bdid taken from Math.abs of a random
                                        // long.
                                        var itemow = SumRsp()
                                        itemow.data = arrayListOf<SumRsp.SumBean>()
                                        itemow.dateString = it.dailyTime
                                        itemow.bdid = Math.abs(Random().nextLong())
                                        itemow.data.add(it)
                                        dao?.insertOrReplace(itemow)
                                    } else
                                    {
                                        val id = it.id
                                        // position of the last stored summary with the same id
                                        val index = item.data
                                                .mapIndexed { index, sumBean -> Pair(index, sumBean) }
                                                .lastOrNull { it.second.id == id }?.first ?: -1
                                        // A bean with a known id replaces the stored one,
                                        // otherwise it is appended, e.g. stored ids [4, 9] plus id
                                        // 9 overwrite position 1, while id 5 gives [4, 9, 5].
                                        if (index == -1)
                                            item.data.add(it)
                                        else item.data[index] = it
                                        dao?.insertOrReplace(item)
                                    }
                                }
                            }
                            // Also reached when the reply is empty; it posts the completed view
                            // with only showRetry true and the button labelled done, then sets
                            // state 1.
                            this.iconRes.postValue(R.drawable.ic_syn_complete)
                            this.message.postValue("数据同步完成")
                            this.buttonText.postValue("完成")
                            this.showRetry.postValue(true)
                            this.showContact.postValue(false)
                            this.showServiceError.postValue(false)
                            this.refreshing.postValue(true)
                            state = 1
                        } catch (e: Exception)
                        {
                            // A failure while merging clears the app session and posts nothing, so
                            // the view stays as it was.
                            CacheManager.AppSession.clear()
                        }
                    } else
                    {
                        showError(REASON_SERVER)
                        if (JSONUtils.getInt(it, "status") == 105)
                        {
                            reLogin()
                        }
                    }
                }, Consumer<Throwable> {
                    if (it is HttpException)
                    {
                        Logger.d(GsonUtil.toJson(it))
                        showError(REASON_SERVER)
                    } else
                    {
                        showError(REASON_NETWORK)
                    }
                })
    }


    /**
     * Puts the screen into its error view from any thread through postValue. REASON_NETWORK asks
     * the user to tap to retry and shows retry and contact; REASON_SERVER asks the user to contact
     * customer service and shows only the service error; both label the button retry and set state
     * 2.
     */
    fun showError(reason: Int)
    {
        iconRes.postValue(R.drawable.ic_syn_error)
        message.postValue(
                when (reason)
                {
                    REASON_NETWORK -> "同步失败，点击重试！"
                    else -> "同步失败，请联系客服！"
                }
        )
        buttonText.postValue("重试")
        showRetry.postValue(reason == REASON_NETWORK)
        showContact.postValue(reason == REASON_NETWORK)
        showServiceError.postValue(reason == REASON_SERVER)
        refreshing.postValue(true)
        state = 2
        // Only server errors notify the app session, with EmptyAction as a no-op callback.
        if (reason == REASON_SERVER)
        {
            CacheManager.AppSession.onServerError(EmptyAction)
        }

    }

    private object EmptyAction : Function0<Unit>
    {
        override fun invoke()
        {
            //也没有什么额外的处理逻辑了
        }
    }

    fun setErrorHandler(handler: (DialogFragment, String) -> Unit)
    {
    }

    /**
     * Reason codes for showError; any other value gets the customer-service message with none of
     * the three flags set.
     */
    companion object
    {
        const val REASON_SERVER = 2
        const val REASON_NETWORK = 1
    }

}
