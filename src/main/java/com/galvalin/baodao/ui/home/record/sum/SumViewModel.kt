/*
 * Keeps a list of daily summaries in step between three local databases and the server:
 * newsummary.db caches the summaries shown, updatenewsummary.db holds summaries not yet submitted,
 * and deletenewsummary.db queues ids of removed summaries. Pending summaries go out in order:
 * their local images are uploaded to Qiniu and added to imgs as file URLs, then the whole batch is
 * saved with repo.saveDaily, and only after a successful save are queued deletions sent with
 * repo.deleteDaily. fetchHomeDaily replaces newsummary.db with the server copy, and loadLocalData
 * flattens that cache into header, item and footer rows for HomeSumAdapter. The screen must assign
 * lookImgCallback, showDialogCallback and refreshFinishCallback before the adapter events or
 * server replies that invoke them, and it observes loadingState, emptyState and selectedDate.
 */
package com.galvalin.baodao.ui.home.record.sum

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.api.QiniuConfig
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UpProgressHandler
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.gen.SumRspDao
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.home.instans.DeleteBean
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.home.instans.SumRsp.SumBean
import com.galvalin.baodao.ui.login.instans.UserRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.DateUtils
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import com.orhanobut.logger.Logger
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Random

/**
 * The LifecycleOwner is used only to observe it and to bind Rx subscriptions. repo supplies
 * getHomeDaily, saveDaily and deleteDaily, whose replies are read through JSONUtils by status,
 * data and errorMsg.
 */
class SumViewModel(lifecycleOwner: LifecycleOwner,private val repo: SumRepository): BaseViewModel() {

    /**
     * Registering as an observer is what makes onCreate below run, so the adapter handlers are
     * wired only when the owner's lifecycle dispatches its create event.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    /**
     * Posted LOADING when loadLocalData starts, and IDLE when the rows are set or when an image
     * upload fails.
     */
    val loadingState=MutableLiveData<LoadingState>()

    /**
     * Receives the dailyTime of a tapped row; postValue delivers it to observers on the main
     * thread.
     */
    val selectedDate=MutableLiveData<String>()

    /**
     * Its data list is replaced as a whole by loadLocalData, and the row indexes passed to its
     * click handlers index into that list.
     */
    val adapter=HomeSumAdapter()

    /**
     * True when loadLocalData produced no rows at all, false otherwise.
     */
    val emptyState=MutableLiveData<Boolean>()

    /**
     * Parsed from the MMKV string under key user on first access and then kept for the view
     * model's lifetime, so later changes to that stored string are not seen. Its qnToken signs
     * image uploads and its id goes with each save.
     */
    private val userInfoLazy=  lazy { GsonUtil.fromJson(MMKV.defaultMMKV().decodeString("user"), UserRsp::class.java) }

    fun getUserInfo():UserRsp = userInfoLazy.value

    /**
     * lateinit: invoking it before the screen assigns it throws
     * UninitializedPropertyAccessException. It receives the images of one row and the index of the
     * tapped image.
     */
    lateinit var lookImgCallback:(ArrayList<Img>,Int /*position*/ )->Unit

    /**
     * Also lateinit; used to show the delete confirmation under the tag delete.
     */
    lateinit var showDialogCallback:(DialogFragment,String /*tag*/)->Unit

    /**
     * Also lateinit; tells the screen to stop its refresh indicator once fetchHomeDaily gets a
     * reply or error, or when a sync in uploadPendingSummaries fails.
     */
    lateinit var refreshFinishCallback:()->Unit

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)

        // i is the adapter row and ii the tapped image within it. Each shown image, remote URL or
        // local path alike, is wrapped with the row's dailyTime, so a row with showImgs [a, b]
        // tapped on b gives two Img and position 1.
        adapter.clickImg = { i, ii ->
            val imgs =  ArrayList<Img>()
            (adapter.data[i] as SumBean).showImgs.forEach {
                imgs.add(Img((it),dayStr = (adapter.data[i] as SumBean).dailyTime))
            }
            lookImgCallback.invoke(imgs,ii)
        }

        adapter.click = {
            selectedDate.postValue( (adapter.data[it] as SumBean).dailyTime)
        }

        adapter.delete = {
            val bean = adapter.data[it] as SumBean
            showDialogCallback.invoke(ConfirmDialog.newInstance("是否删除该条总结？","取消","确定").setCallbacks({}, {
                // The item is read from adapter.data when the delete button is tapped, before the
                // dialog is shown.
                Logger.d(bean.dailyTime)
                Logger.d(bean.positionInDay.toString())
                // positionInDay was set by loadLocalData as the item's index within its day, and
                // removeSummaryItem uses it to index the stored list of that day.
                removeSummaryItem(bean.dailyTime, bean.positionInDay)
            }),"delete")
        }
    }

    /**
     * Collects every unsubmitted item from updatenewsummary.db into one flat list, uploads its
     * local images and hands the JSON to submitSummaries. Unlike uploadPendingSummaries, it does
     * not refetch or reload the list afterwards.
     */
    fun retryPendingSummaries(){
        /*找到数据库中没有提交上的数据*/
        val db= DBUtils.getSession(Utils.getContext(),"updatenewsummary.db").sumRspDao
        var failed=false
        val first=db.queryBuilder().list()
        val newArray= mutableListOf<SumBean>()
        first.forEach {
            it.data.forEach {
                it.check()
            }
            newArray.addAll(it.data)
        }

        // The total count of local images decides both whether uploads run and when the last one
        // has reported. For example, items with 2 and 1 local images give allImg 3, and the submit
        // runs on the third callback.
        var allImg=0
        newArray.forEach { allImg+=it.localImgs.size }

        Logger.d("需要上传的图片$allImg"+"张")

        var index=0

        if(allImg!=0){
            newArray.forEach { bean ->
                if(bean.localImgs.isNotEmpty()){
                    bean.localImgs.forEach {

                        val token=getUserInfo().qnToken
                        // The object key is the current time to the second followed by the path
                        // after its first slash. For example, /sdcard/a.jpg yields the timestamp
                        // followed by sdcard/a.jpg.
                        val imgKey=SimpleDateFormat("yyyMMddHHmmss").format(Date())+ it.substring(it.indexOf("/") + 1)
                        UploadManager(QiniuConfig.configuration()).put(
                            it,
                            imgKey, token,
                            UpCompletionHandler { key, info, response ->
                                if (info!!.isOK) {
                                    Logger.d(response.toString())
                                    Logger.d(GsonUtil.toJson(response))
                                    // The uploaded key is appended to imgs as a full URL under
                                    // RetrofitFactory.filesUrl(). localImgs are cleared before the
                                    // final submit, so the JSON carries remote URLs and no local
                                    // paths.
                                    bean.imgs.add("${RetrofitFactory.filesUrl()}" + response!!.getString("key"))
                                } else {
                                    Logger.d(info.error)
                                    // A failed upload ends the loading state here. Since no submit
                                    // follows, the items stay in updatenewsummary.db.
                                    loadingState.postValue(LoadingState.IDLE)
                                    failed=true
                                }
                                // Counts failed uploads as well as successful ones. The final
                                // submission therefore runs at most once, after every image has
                                // reported back, and only if none of them failed.
                                index++
                                if(index==allImg && !failed){
                                    newArray.forEach {
                                        it.localImgs.clear()
                                    }

                                    val toJson = GsonUtil.toJson(newArray)

                                    // String.replace swaps every occurrence of addressBookName in
                                    // the JSON text for visitName, key names and matching value
                                    // text alike, before the body is sent.
                                    submitSummaries(toJson.replace("addressBookName","visitName"))

                                }
                            },
                            UploadOptions(null, null, false,
                                UpProgressHandler { key, percent ->
                                    Logger.d( percent.toString())
                                }, null))
                    }
                }
            }
        }else{
            // With no local images the items are submitted at once, with the same renaming.
            val toJson = GsonUtil.toJson(newArray)

            submitSummaries(toJson.replace("addressBookName","visitName"))
        }
    }

    /**
     * Rebuilds the adapter rows from newsummary.db off the main thread. Days come newest first by
     * dateString, each as a header row, then its items, then a footer row, so a day with 3 items
     * gives 5 rows.
     */
    fun loadLocalData() {
        Logger.d("getLocalData()")
        loadingState.postValue(LoadingState.LOADING)
        // Filled inside the stream and delivered as a whole to setNewData on the main thread.
        val data = java.util.ArrayList<SumBean>()
        Observable.create(ObservableOnSubscribe<SumRspDao> {
            it.onNext(DBUtils.getSession(Utils.getContext(), "newsummary.db").sumRspDao)
        }).subscribeOn(Schedulers.io()).flatMap {
            // Sorted descending by the stored dateString property.
            val sumRspList = it.queryBuilder()?.orderDesc(SumRspDao.Properties.DateString)?.list()
            Observable.just(sumRspList)
        }.flatMap {
            for (itx in it) {
                var sumTitle = SumBean()
                sumTitle.itemViewType = 0
                // The header text is the day parsed from dateString and formatted as dd yyyy.MM,
                // then a hyphen, then the label from DateUtils.toDayLabel.
                sumTitle.content = VeDate.getStringDate(VeDate.parse(itx.dateString), "dd yyyy.MM") + "-" + DateUtils.toDayLabel(itx.dateString)

                sumTitle.dailyTime = itx.dateString

                // Days with no items get neither a header nor a footer, so they vanish from the
                // list.
                if (itx.data.size != 0) {
                    data.add(sumTitle)
                }

                // positionInDay is the item's index in its day's stored list, which
                // removeSummaryItem relies on. sumPosition is the 1-based number shown, so the
                // third item gets 2 and "3".
                itx.data.forEachIndexed { index, sumItem ->
                    sumItem.positionInDay = index
                    sumItem.sumPosition = (index + 1).toString()
                    sumItem.showTags= arrayListOf()
                    sumItem.visits.forEach {
                        // Visits become tags built from name, id, gift name, giftPrice converted
                        // with toInt() and type, and they come before the item's own tags.
                        sumItem.showTags.add(SumBean.TagsBean(it.addressBookName,it.id,it.giftName,it.giftPrice.toInt(),it.type))
                    }
                    sumItem.showTags.addAll(sumItem.tags)

                    // Remote image URLs come before local paths that still wait for upload.
                    sumItem.showImgs= arrayListOf()
                    sumItem.showImgs.addAll(sumItem.imgs)
                    sumItem.showImgs.addAll(sumItem.localImgs)
                }

                data.addAll(itx.data)

                val sumOp = SumBean()
                // View type 0 marks a header row and 2 a footer row.
                sumOp.itemViewType = 2
                if (itx.data.size != 0) {
                    data.add(sumOp)
                }
            }
            Observable.just(data)
        }.observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
            adapter.setNewData(it)
            // emptyState follows the row count, which is zero only when every cached day had no
            // items.
            if(it.size==0){
                emptyState.postValue(true)
            }else{
                emptyState.postValue(false)
            }
            loadingState.postValue(LoadingState.IDLE)
        })
    }

    /**
     * Loads all summaries from the server and, on status 200, replaces the whole newsummary.db
     * cache with them before reloading the list.
     */
    fun fetchHomeDaily() {
        repo.getHomeDaily().observeOn(AndroidSchedulers.mainThread())
            .bindLifecycle(this)
            .subscribe(Consumer {
                Logger.d(it)

                // The refresh finishes on any server reply, whether the status is success or
                // error. It also finishes on a network failure.
                refreshFinishCallback.invoke()

                if (JSONUtils.getInt(it, "status") == 200) {
                    // data is an array of objects, each keyed by a day's dateString, with the
                    // value parsed as a SumRsp.
                    val a2 = JSONUtils.getJSONArray(it, "data", null as JSONArray?)

                    Observable.create(ObservableOnSubscribe<Int> {
                        if (a2.length() != 0 || a2 != null) {
                            val db = DBUtils.getSession(Utils.getContext(), "newsummary.db").sumRspDao
                            // deleteAll runs before the inserts, so days missing from the reply
                            // also disappear from the cache.
                            DBUtils.getSession(Utils.getContext(), "newsummary.db").sumRspDao.deleteAll()
                            for (i in 0 until a2.length()) {
                                val data = a2.getJSONObject(i)
                                // Only the first key of each object is read; any further keys in
                                // the same object are ignored.
                                val dateString = data.keys().next()

                                val sumRsp = GsonUtil.fromJson(data.getJSONObject(dateString).toString(), SumRsp::class.java)

                                sumRsp.dateString = dateString!!
                                db?.insertOrReplace(sumRsp)
                            }
                            // 100 only signals that the write finished; the main-thread consumer
                            // reloads when it sees that value.
                            it.onNext(100)
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).bindLifecycle(this).subscribe(Consumer {
                        if (it == 100) {
                            loadLocalData()
                        }
                    }, Consumer {
                    })

                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                    // Status 105 sends the user to log in again after the error message; the same
                    // check follows each server call below.
                    if(JSONUtils.getInt(it,"status")==105){
                        reLogin()
                    }
                }

            }, Consumer {
                // A failed request ends the refresh and shows a generic connection message, and
                // the cache is left as it is.
                refreshFinishCallback.invoke()
                ToastUtils.show(Utils.getContext(), "网络连接异常，请稍后再试")
            })

    }


    /**
     * Runs a full manual sync. It uploads local images of pending items, saves the batch with the
     * user id, clears updatenewsummary.db, sends queued delete ids and finally calls
     * fetchHomeDaily. The cache is therefore replaced only after local edits and deletions were
     * accepted.
     */
    fun uploadPendingSummaries(){

        /*找到数据库中没有提交上的数据*/
        val db= DBUtils.getSession(Utils.getContext(),"updatenewsummary.db")
        val first=db.sumRspDao.queryBuilder().list()
        val newArray= mutableListOf<SumBean>()
        first.forEach {
            it.data.forEach {
                it.check()
            }
            newArray.addAll(it.data)
        }

        var allImg=0
        newArray.forEach { allImg+=it.localImgs.size }

        Logger.d("需要上传的图片$allImg"+"张")

        var index=0
        var failed=false

        if(allImg!=0){
            newArray.forEach { bean ->
                if(bean.localImgs.isNotEmpty()){
                    bean.localImgs.forEach {

                        val token=getUserInfo().qnToken
                        val imgKey=SimpleDateFormat("yyyMMddHHmmss").format(Date())+ it.substring(it.indexOf("/") + 1)
                        UploadManager(QiniuConfig.configuration()).put(
                            it,
                            imgKey, token,
                            UpCompletionHandler { key, info, response ->
                                if (info!!.isOK) {
                                    Logger.d(response.toString())
                                    Logger.d(GsonUtil.toJson(response))
                                    bean.imgs.add("${RetrofitFactory.filesUrl()}" + response!!.getString("key"))
                                } else {
                                    Logger.d(info.error)
                                    loadingState.postValue(LoadingState.IDLE)
                                    failed=true
                                }
                                // As in retryPendingSummaries, nothing is submitted if an upload
                                // failed; the summaries stay pending for the next refresh.
                                index++
                                if(index==allImg && failed) refreshFinishCallback.invoke()
                                // Unlike retryPendingSummaries, no field is renamed in this JSON
                                // before saving.
                                if(index==allImg && !failed){
                                    newArray.forEach {
                                        it.localImgs.clear()
                                    }

                                    val bdid= getUserInfo().id
                                    val toJson = GsonUtil.toJson(newArray)

                                    val dailyResult= repo.saveDaily(bdid,toJson)

                                    dailyResult.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                                        Logger.d(it)
                                        if(JSONUtils.getInt(it,"status")==200){
                                            // Pending summaries are dropped only after status 200,
                                            // so a rejected or failed save leaves them for the
                                            // next sync.
                                            DBUtils.getSession(Utils.getContext(),"updatenewsummary.db").sumRspDao.deleteAll()
                                            /*手动同步到服务器*/

                                            val list=DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.queryBuilder().list()
                                            // With queued deletions, the refetch waits for
                                            // deleteDaily to succeed; without any, it follows the
                                            // save directly.
                                            if(list.size!=0){

                                                // Ids are joined with commas and no trailing comma,
                                                // so ids 4, 9 and 15 give 4,9,15.
                                                val buffer= StringBuffer()
                                                list.forEachIndexed { index, deleteBean ->
                                                    buffer.append(deleteBean.id)
                                                    if(index<list.size-1){
                                                        buffer.append(",")
                                                    }
                                                }
                                                val id=buffer.toString()

                                                val autoUpdate=repo.deleteDaily(id)

                                                autoUpdate.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                                                    Logger.d(it)
                                                    if (JSONUtils.getInt(it, "status") == 200) {

                                                        // The delete queue is cleared only on status 200;
                                                        // otherwise the same ids go out again on the next
                                                        // sync.
                                                        DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.deleteAll()
                                                        fetchHomeDaily()

                                                    } else {
                                                        ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                                                        if(JSONUtils.getInt(it,"status")==105){
                                                            reLogin()
                                                        }
                                                    }
                                                },Consumer { refreshFinishCallback.invoke() })
                                            }else{
                                                fetchHomeDaily()
                                            }

                                        }else{
                                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                                            if(JSONUtils.getInt(it,"status")==105){
                                                reLogin()
                                            }
                                        }
                                    },Consumer { refreshFinishCallback.invoke() })

                                }
                            },
                            UploadOptions(null, null, false,
                                UpProgressHandler { key, percent ->
                                    Logger.d( percent.toString())
                                }, null))
                    }
                }
            }
        }else{
            // With no local images the batch is saved at once, followed by the same chain of
            // queued deletions and refetch.
            val bdid= getUserInfo().id
            val toJson = GsonUtil.toJson(newArray)

            repo.saveDaily(bdid,toJson).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                Logger.d(it)
                if(JSONUtils.getInt(it,"status")==200){
                    DBUtils.getSession(Utils.getContext(),"updatenewsummary.db").sumRspDao.deleteAll()
                    /*手动同步到服务器*/

                    val list=DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.queryBuilder().list()
                    if(list.size!=0){

                        val buffer= StringBuffer()
                        list.forEachIndexed { index, deleteBean ->
                            buffer.append(deleteBean.id)
                            if(index<list.size-1){
                                buffer.append(",")
                            }
                        }
                        val id=buffer.toString()

                        repo.deleteDaily(id).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                            Logger.d(it)
                            if (JSONUtils.getInt(it, "status") == 200) {

                                DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.deleteAll()
                                fetchHomeDaily()

                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                                if(JSONUtils.getInt(it,"status")==105){
                                    reLogin()
                                }
                            }
                        },Consumer { refreshFinishCallback.invoke() })
                    }else{
                        fetchHomeDaily()
                    }

                }else{
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                    if(JSONUtils.getInt(it,"status")==105){
                        reLogin()
                    }
                }
            },Consumer { refreshFinishCallback.invoke() })
        }
    }

    /**
     * Sends a comma-joined id list in one deleteDaily call and empties the whole delete queue on
     * status 200. A network error is ignored, so the queue keeps its ids.
     */
    private fun deleteSummaryRemote(join: String){
        val remove=repo.deleteDaily(join)

        remove.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            Logger.d(it)

            if(JSONUtils.getInt(it,"status")==200){
                /*删除提交成功*/
                DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.deleteAll()
            }else{
                ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                if(JSONUtils.getInt(it,"status")==105){
                    reLogin()
                }
            }
        },Consumer {
        })
    }


    /**
     * Removes one item from the cached day, queues its id for server deletion, reloads the list
     * and then tries to send every queued id.
     */
    private fun removeSummaryItem(dailyTime: String, positionInDay: Int) {
        val db=DBUtils.getSession(Utils.getContext(),"newsummary.db").sumRspDao
        // Looks up the single cached SumRsp whose dateString, as written by fetchHomeDaily, equals
        // the row's dailyTime.
        val unique = db.queryBuilder().where(SumRspDao.Properties.DateString.eq(dailyTime)).unique()
        /*先保存要删除的概要*/

        val time = Random().nextLong()
        // The id is queued before the local removal, so it outlives a failed request and is sent
        // again by later syncs.
        DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao
            .insertOrReplace(DeleteBean(time,unique.data[positionInDay].id))

        unique.data.removeAt(positionInDay)
        // Sorting by 3 - priority puts higher priorities first, so priorities 1, 3, 2 become 3, 2,
        // 1. This changes the stored order, so positionInDay values from before this call no
        // longer match.
        unique.data.sortBy { 3 - it.priority }

        Logger.d(unique.bdid.toString())
        Logger.d(GsonUtil.toJson(unique.data))

        db?.insertOrReplace(unique)

        // The reload recomputes positionInDay from the new stored order, which later deletes
        // depend on.
        loadLocalData()
        //删除的数据在本地
        /*手动同步到服务器*/

        val list=DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.queryBuilder().list()
        // The whole queue is sent, including ids left by earlier failed sends, not only the one
        // just added.
        val buffer= StringBuffer()
        list.forEachIndexed { index, deleteBean ->
            buffer.append(deleteBean.id)
            if(index<list.size-1){
                buffer.append(",")
            }
        }
        val id=buffer.toString()

        deleteSummaryRemote(id)

    }


    /**
     * Saves a ready JSON body under the user's id. On status 200 it clears updatenewsummary.db and
     * sends the queued deletions, but it does not reload the list; errors of the request itself
     * are ignored.
     */
    fun submitSummaries(body: String) {
        repo.saveDaily(getUserInfo().id, body).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                Logger.d(it)
                if (JSONUtils.getInt(it, "status") == 200) {

                    // Pending summaries are dropped only on success; any other status keeps them
                    // for a later attempt.
                    DBUtils.getSession(Utils.getContext(),"updatenewsummary.db").sumRspDao.deleteAll()
                    //删除的数据在本地
                    /*手动同步到服务器*/

                    val list=DBUtils.getSession(Utils.getContext(),"deletenewsummary.db").deleteBeanDao.queryBuilder().list()
                    val buffer= StringBuffer()
                    list.forEachIndexed { index, deleteBean ->
                        buffer.append(deleteBean.id)
                        if(index<list.size-1){
                            buffer.append(",")
                        }
                    }
                    val id=buffer.toString()

                    deleteSummaryRemote(id)


                } else {
                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(it,"errorMsg"))
                    if(JSONUtils.getInt(it,"status")==105){
                        reLogin()
                    }
                }
            }, Consumer {
            })


    }

}
