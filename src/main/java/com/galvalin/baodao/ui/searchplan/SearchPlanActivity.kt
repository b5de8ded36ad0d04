/*
 * Runs a plan search screen that keeps a search history and lists matching daily plan entries. The
 * history is a JSON list of SearchBean saved in MMKV under "searchhisplan1", loaded in onCreate
 * and shown as tags in id_flowlayout2. Tapping a tag or pressing the keyboard's search action runs
 * the same two-stage query. First getUserPlanList is called on the io scheduler. Then the response
 * is parsed in a second Observable into one PlanRsp per day, flattened into SearchDaily_Bean rows
 * and bound to datelistview on the main thread. Both paths share key, hisList and planQuery, and
 * tapping a row opens PlanInDayActivity.
 */
package com.galvalin.baodao.ui.searchplan

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.orhanobut.logger.Logger

import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.customview.view_flowlayout.FlowLayout
import com.galvalin.baodao.customview.view_flowlayout.TagAdapter
import com.galvalin.baodao.ui.home.instans.PlanRsp
import com.galvalin.baodao.ui.planinday.PlanInDayActivity
import com.galvalin.baodao.ui.searchplan.instans.SearchBean
import com.galvalin.baodao.ui.searchsum.SearchResultAdapter
import com.galvalin.baodao.ui.searchsum.instans.SearchDaily_Bean
import com.galvalin.baodao.utils.click
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search.*

import org.jetbrains.anko.startActivityForResult

class SearchPlanActivity : AppCompatActivity(){
    /**
     * The tag adapter is built over this same list instance, so clear() and add() followed by
     * notifyDataChanged() show up in the tags; assigning a new list to this field after onCreate
     * builds the adapter would leave the adapter on the old one.
     */
    var hisList=ArrayList<SearchBean>()
    /**
     * Holds the term last searched, set before each query and passed to SearchResultAdapter along
     * with the rows.
     */
    var key=""
    /**
     * Holds the running subscription so a new search can dispose it first; once a response arrives
     * it is replaced by the subscription of the parsing stage.
     */
    private var planQuery: Disposable? = null
    /**
     * Back, btBack and btRight all end here, so the keyboard is hidden on every exit path.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The immersion settings take effect only on init(), which must come after reset and the
        // other options.
        val immersionBar= ImmersionBar.with(this)
        immersionBar.reset()
        immersionBar.fitsSystemWindows(true)
        immersionBar.statusBarDarkFont(true,0.2f)
        immersionBar.init()

        etContent.requestFocus()
        // The keyboard is opened 500 ms later through a Handler on the main looper, after focus
        // has moved to the search field.
        Handler().postDelayed({KeyboardUtils.showKeyboard(this)},500)
        // Returns null if nothing was ever saved and an empty string after the history was
        // deleted; only a non-empty value is parsed, and only then are the history views shown.
        val temp=MMKV.defaultMMKV().decodeString("searchhisplan1")
        if (temp != null){
            Logger.d(temp)
            if (temp!="") {
                 hisList=GsonUtil.fromJsonList(temp,SearchBean::class.java)
                lstt.visibility=View.VISIBLE
                delete.visibility=View.VISIBLE
                shis.visibility=View.VISIBLE
            }
        }
        val mVals = hisList
        var historyTagAdapter= object:TagAdapter<SearchBean>(mVals){
            override fun getView(parent: FlowLayout?, position: Int, s: SearchBean?): View {
                // Each tag is inflated with the flow layout as parent for layout params but not
                // attached; the flow layout adds the returned view itself.
                var tv =  LayoutInflater.from(Utils.getContext()).inflate(R.layout.item_search,   id_flowlayout2, false)
                var lay = tv.findViewById<TextView>(R.id.tv)
                lay.text = s!!.key
                // Tapping a tag fills the field with that term, moves the cursor to the end and
                // searches it, without touching the history because the term is already in it.
                lay.click {
                    KeyboardUtils.hideKeyboard(this@SearchPlanActivity)

                    key=s!!.key
                    etContent.setText(s!!.key)
                    etContent.setSelection(etContent.text.toString().length)
                    // Drops any query still running, so a late response from an earlier term
                    // cannot overwrite the result list.
                    planQuery?.dispose()
                    planQuery = RetrofitFactory.instance.getUserPlanList("999999","1",key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this@SearchPlanActivity).subscribe({
                        Logger.d(it)
                        // Only status 200 goes on to parsing; any other status shows the server's
                        // errorMsg as a toast.
                        if (JSONUtils.getInt(it,"status")== 200){
                            var planLits=ArrayList<PlanRsp>()
                            var dataList=
                                JSONUtils.getJSONArray(JSONUtils.getJSONObject(it,"data"),"dataList",null)
                            // Parsing runs on the io scheduler; planLits is filled before onNext,
                            // so the main-thread observer reads the complete list. It emits 100
                            // when dataList has entries and 101 when it is empty; for a dataList
                            // of two day objects, two PlanRsp are added and 100 is emitted.
                            planQuery = Observable.create<Int>{
                                if (dataList.length()!=0) {
                                    Logger.d("解析存储计划")
                                    for (i in 0 until dataList.length()) {
                                        var json=dataList.getJSONObject(i)
                                        // each entry holds a single key: the day, mapped to that day's plan
                                        var day=json.keys().next()
                                        var planrsp =
                                            GsonUtil.fromJson(json.getJSONObject(day).toString(), PlanRsp::class.java)
                                        // The day exists only as the object's key, so it is copied
                                        // into the parsed plan here.
                                        planrsp.dateString=day
                                        planLits.add(planrsp)
                                    }
                                    it.onNext(100)
                                }else{
                                    Logger.d("没有计划")
                                    it.onNext(101)
                                }
                            }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this@SearchPlanActivity).subscribe({
                                    // Any value other than 100, which here means 101 for an empty
                                    // dataList, hides the list and shows the empty state.
                                    if (it!=100){
                                        Logger.d("没有计划")
                                        refreshLayout.visibility=View.GONE
                                        statusEmpty.visibility=View.VISIBLE
                                    }else{
                                        Logger.d("解析存储计划")
                                        // Each day's data entries become one row each; two days
                                        // with 3 and 1 entries give 4 rows. Days present but all
                                        // without entries give zero rows, so the empty state is
                                        // shown even though the list is made visible.
                                        val mData = ArrayList<SearchDaily_Bean>()
                                        for (planrsp in planLits) {
                                            for (planDailyRsp in planrsp.data) {
                                                mData.add(SearchDaily_Bean(planDailyRsp.content,planDailyRsp.planDay))
                                            }
                                        }
                                        // A new adapter and layout manager are set on every search
                                        // rather than reusing the previous ones.
                                        val softwareAdapter = SearchResultAdapter(this@SearchPlanActivity,mData,key)
                                        refreshLayout.visibility=View.VISIBLE
                                        datelistview.layoutManager = LinearLayoutManager(this@SearchPlanActivity)
                                        datelistview.adapter = softwareAdapter
                                        if (mData.size==0){
                                            statusEmpty.visibility=View.VISIBLE
                                        }else
                                            statusEmpty.visibility=View.GONE
                                        softwareAdapter.setOnItemClickListener(object :SearchResultAdapter.OnItemClickListener{
                                            override fun onItemClick(s: SearchDaily_Bean) {
                                                // Opens the day screen for the tapped row with
                                                // request code 901, its dailyTime as "date" and
                                                // "type" set to 1.
                                                startActivityForResult<PlanInDayActivity>(901,
                                                    "date" to s.dailyTime,
                                                    "type" to 1
                                                )
                                            }

                                        })
                                    }
                                }, {
                                // A parsing exception, such as a day value that is not a JSON
                                // object, ends in the empty state instead of a crash.
                                Logger.d(it.toString())
                                refreshLayout.visibility=View.GONE
                                statusEmpty.visibility=View.VISIBLE
                            })

                        }else{
                            ToastUtils.show(Utils.getContext(),JSONUtils.getString(it,"errorMsg"))
                            JSONUtils.getInt(it,"status")
                        }
                    },{
                        // A network or HTTP failure only logs and shows a toast; whatever results
                        // were shown before stay on screen.
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")
                    })

                }


                return tv
            }

        }

        id_flowlayout2.adapter= historyTagAdapter

        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Typing never starts a search; it only toggles the clear button, and an empty field
            // also hides the results and the empty state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                if (s.toString() != "") {
                    clear.visibility=View.VISIBLE
                } else {
                    clear.visibility=View.GONE
                    refreshLayout.visibility=View.GONE
                    statusEmpty.visibility=View.GONE
                }
            }
        })
        clear.click{
                // setText("") also fires onTextChanged, which hides the same views; the explicit
                // hides repeat that.
                etContent.setText("")
                refreshLayout.visibility=View.GONE
                statusEmpty.visibility=View.GONE
            }
        delete.click{
            // An empty string is stored rather than removing the key, which the empty check in
            // onCreate treats as no history.
            MMKV.defaultMMKV().encode("searchhisplan1","")
            hisList.clear()
            id_flowlayout2.adapter.notifyDataChanged()
            lstt.visibility=View.GONE
            delete.visibility=View.GONE
            shis.visibility=View.GONE
        }
        btBack.click{finish()}
        btRight.click{
            finish()
        }
        etContent.setOnEditorActionListener(object :TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is handled; other editor actions fall through to return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    KeyboardUtils.hideKeyboard(this@SearchPlanActivity)
                    // The keyboard is hidden even for blank or whitespace-only input, and such
                    // input runs no search.
                    if (etContent.text.toString().trim().isEmpty()) return false
                    key=etContent.text.toString().trim()
                    // A term is added only if no entry has the same key, and it is appended at the
                    // end with the whole list saved again; history [a, b] stays unchanged for "b"
                    // and becomes [a, b, c] for "c".
                    var jj:Boolean?=true
                    for (item in hisList){
                        if (item.key==key)
                            jj=false
                    }
                    if (jj == true) {
                        hisList.add(SearchBean(key))
                        MMKV.defaultMMKV().encode("searchhisplan1", GsonUtil.toJson(hisList))
                        id_flowlayout2.adapter.notifyDataChanged()
                        lstt.visibility = View.VISIBLE
                        delete.visibility = View.VISIBLE
                        shis.visibility = View.VISIBLE
                    }
                    planQuery?.dispose()
                    // Runs the same request and handling as the tag tap, with the trimmed typed
                    // term as key.
                    planQuery = RetrofitFactory.instance.getUserPlanList("999999","1",key)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this@SearchPlanActivity).subscribe({
                        Logger.d(it)
                        if (JSONUtils.getInt(it,"status")== 200){
                            var planLits=ArrayList<PlanRsp>()
                            var dataList=
                                JSONUtils.getJSONArray(JSONUtils.getJSONObject(it,"data"),"dataList",null)
                            // Same parsing stage as the tag path: 100 when dataList has day
                            // entries, 101 when empty.
                            planQuery = Observable.create<Int>{
                                if (dataList.length()!=0) {
                                    Logger.d("解析存储计划")
                                    for (i in 0 until dataList.length()) {
                                        var json=dataList.getJSONObject(i)
                                        // each entry holds a single key: the day, mapped to that day's plan
                                        var day=json.keys().next()
                                        var planrsp =
                                            GsonUtil.fromJson(json.getJSONObject(day).toString(), PlanRsp::class.java)
                                        planrsp.dateString=day
                                        planLits.add(planrsp)
                                    }
                                    it.onNext(100)
                                }else{
                                    Logger.d("没有计划")
                                    it.onNext(101)
                                }
                            }.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .bindLifecycle(this@SearchPlanActivity).subscribe({
                                    if (it!=100){
                                        Logger.d("没有计划")
                                        refreshLayout.visibility=View.GONE
                                        statusEmpty.visibility=View.VISIBLE
                                    }else{
                                        Logger.d("解析存储计划")
                                        // Flattens every day's entries into one row each, as in
                                        // the tag path.
                                        val mData = ArrayList<SearchDaily_Bean>()
                                        for (planrsp in planLits) {
                                            for (planDailyRsp in planrsp.data) {
                                                mData.add(SearchDaily_Bean(planDailyRsp.content,planDailyRsp.planDay))
                                            }
                                        }
                                        val softwareAdapter = SearchResultAdapter(this@SearchPlanActivity,mData,key)
                                        refreshLayout.visibility=View.VISIBLE
                                        datelistview.layoutManager = LinearLayoutManager(this@SearchPlanActivity)
                                        datelistview.adapter = softwareAdapter
                                        if (mData.size==0){
                                            statusEmpty.visibility=View.VISIBLE
                                        }else
                                            statusEmpty.visibility=View.GONE
                                        softwareAdapter.setOnItemClickListener(object :SearchResultAdapter.OnItemClickListener{
                                            override fun onItemClick(s: SearchDaily_Bean) {
                                                startActivityForResult<PlanInDayActivity>(901,
                                                    "date" to s.dailyTime,
                                                    "type" to 1
                                                )
                                            }

                                        })
                                    }
                                }, {
                                    Logger.d(it.toString())
                                    refreshLayout.visibility=View.GONE
                                    statusEmpty.visibility=View.VISIBLE
                                })

                        }else{
                            ToastUtils.show(Utils.getContext(),JSONUtils.getString(it,"errorMsg"))
                            JSONUtils.getInt(it,"status")
                        }
                    },{
                        Logger.d(it.localizedMessage)
                        ToastUtils.show(Utils.getContext(),"网络连接异常，请稍后再试")
                    })

                }
                // Returning false leaves the event unconsumed, so the system's default handling of
                // the action still runs after the search starts.
                return false
            }
        })
    }

}
