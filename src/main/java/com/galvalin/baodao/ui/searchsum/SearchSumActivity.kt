/*
 * Searches entries by keyword or tag. A query comes from the keyboard's search action, a saved
 * history chip, a fixed shortcut or a tag chip, and each path sets key, writes the query into
 * etContent and requests getDailyPage on an IO thread. Responses arrive on the main thread, where
 * status 200 fills datelistview with a fresh SearchResultAdapter and any other status toasts the
 * server's errorMsg. Search history lives in hisList and is persisted as JSON in MMKV under
 * "searchhissum1". Tag chips are requested once in onCreate through getAllTagList and handed to
 * TagListLoader, which installs the TagFlowAdapter.
 */
package com.galvalin.baodao.ui.searchsum

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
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
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.ui.searchplan.instans.SearchBean
import com.galvalin.baodao.ui.searchsum.instans.SearchDaily_Bean
import com.galvalin.baodao.utils.GsonUtil
import com.galvalin.baodao.utils.JSONUtils
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.ToastUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.ext.rx.bindLifecycle
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_search_sum.*
import org.jetbrains.anko.startActivity

class SearchSumActivity : AppCompatActivity() {
    /**
     * Saved search keys in the order they were first searched; a key is appended only when no
     * entry has the same key, and the whole list is written back to MMKV after each append.
     */
    var hisList = ArrayList<SearchBean>()
    /**
     * Key of the latest search request; each activity response handler compares it with the key
     * captured when its request started and drops the response if they differ. TagFlowAdapter also
     * writes it.
     */
    var key: String = ""
    /**
     * Read from MMKV and parsed by UserLoader on first access, which is the getAllTagList call in
     * onCreate.
     */
    val user by lazy(UserLoader)
    /**
     * Hides the soft keyboard before the activity closes; btBack and btRight both close the screen
     * through here.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_sum)
        ImmersionBar.with(this).reset().fitsSystemWindows(true).statusBarDarkFont(true, 0.2f).init()

        // Focus goes to the search box at once, while the keyboard is shown 500 ms later through a
        // Handler on the main thread's looper.
        etContent.requestFocus()
        Handler().postDelayed({ KeyboardUtils.showKeyboard(this@SearchSumActivity) }, 500)
        // Clears history by storing an empty string rather than removing the entry; onCreate skips
        // parsing an empty value, so the next launch starts with no history. The list is cleared
        // in place before the chip adapter is told to redraw.
        delete.click {
            MMKV.defaultMMKV().encode("searchhissum1", "")
            hisList.clear()
            id_flowlayout2.adapter.notifyDataChanged()
            lstt.visibility = View.GONE
            delete.visibility = View.GONE
        }

        etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any non-empty text shows the clear button; emptying the box also hides the result
            // list and the empty-state view.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString() != "") {
                    clear.visibility = View.VISIBLE
                } else {
                    clear.visibility = View.GONE
                    refreshLayout.visibility = View.GONE
                    statusEmpty.visibility = View.GONE
                }
            }

        })
        clear.click {
            etContent.setText("")
            refreshLayout.visibility = View.GONE
            statusEmpty.visibility = View.GONE
        }
        // decodeString gives null when nothing was stored and an empty string after delete; only a
        // non-empty value is parsed, and only then are the history title and delete button shown.
        val his = MMKV.defaultMMKV().decodeString("searchhissum1")

        if (his != null) {
            Logger.d(his)
            if (his != "") {
                // Replaces the initial empty list; this has to happen before the chip adapter
                // below is built, because that adapter receives hisList as it stands at that
                // moment.
                hisList = GsonUtil.fromJsonList(his, SearchBean::class.java)
                lstt.visibility = View.VISIBLE
                delete.visibility = View.VISIBLE
            }
        }

        // History chips show the saved key without a "#" prefix, and a tap repeats that search.
        id_flowlayout2.adapter = object : TagAdapter<SearchBean>(hisList) {
            override fun getView(parent: FlowLayout?, position: Int, bean: SearchBean?): View {
                val tv = LayoutInflater.from(Utils.getContext())
                        .inflate(R.layout.item_label_tv, id_flowlayout2, false)

                (tv.findViewById<TextView>(R.id.tv)).text = bean!!.key
                // Fills the box with the key, puts the caret at its end and runs the same search
                // as the keyboard action, but leaves the history list untouched.
                tv.findViewById<TextView>(R.id.tv).click {
                    KeyboardUtils.hideKeyboard(this@SearchSumActivity)
                    key = bean!!.key
                    etContent.setText(bean!!.key)
                    etContent.setSelection(etContent.text.toString().length)
                    val reqKey = key
                    // Asks for page 1 with a page size of 99999; no later page is requested here,
                    // so this single response is the whole list shown.
                    RetrofitFactory.instance.getDailyPage(key, "1", "99999")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .bindLifecycle(this@SearchSumActivity)
                            .subscribe({ s ->
                                Logger.d(s)
                                // reqKey was captured when this request started; if a chip,
                                // shortcut or typed search has changed key since, this late
                                // response is dropped so it cannot overwrite newer results.
                                if (reqKey != key) return@subscribe
                                if (JSONUtils.getInt(s, "status") == 200) {
                                    // On status 200 the entries come from the dataList field
                                    // nested inside data.
                                    val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                                    // A new adapter and layout manager are set on every successful
                                    // response, replacing whatever the previous search showed.
                                    val adapter = SearchResultAdapter(this@SearchSumActivity, list, key)
                                    refreshLayout.visibility = View.VISIBLE
                                    datelistview.layoutManager = LinearLayoutManager(this@SearchSumActivity)
                                    datelistview.adapter = adapter
                                    // An empty list still leaves refreshLayout visible and
                                    // additionally shows statusEmpty.
                                    if (list.size == 0) {
                                        statusEmpty.visibility = View.VISIBLE
                                    } else {
                                        statusEmpty.visibility = View.GONE
                                    }
                                    adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                        override fun onItemClick(bean: SearchDaily_Bean) {
                                            // Opens Main2Activity with type 2 and the tapped
                                            // entry's dailyTime as date.
                                            startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                        }

                                    })
                                } else {
                                    // Any other status toasts the server's errorMsg and leaves the
                                    // current result views as they are.
                                    ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                                    JSONUtils.getInt(s, "status")
                                }
                            }, ErrorToastI)

                }
                return tv
            }
        }


        // Loads the tag chips for the current user, which is where user is first read; on success
        // TagListLoader builds the chip adapter, and errors are only logged by ErrorLogger.
        RetrofitFactory.instance.getAllTagList(user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindLifecycle(this)
                .subscribe(TagListLoader(this), ErrorLogger)
        btBack.click {
            finish()
        }
        btRight.click {
            finish()
        }
        // Fixed shortcut: the query key is the tag without "#", while the box shows it with "#";
        // setSelection(3) puts the caret after "#" plus two characters, the end of "#送礼".
        sl.click {
            KeyboardUtils.hideKeyboard(this@SearchSumActivity)
            key = "送礼"
            etContent.setText("#送礼")
            etContent.setSelection(3)
            val reqKey = key
            RetrofitFactory.instance.getDailyPage(key, "1", "99999")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@SearchSumActivity)
                    .subscribe({ s ->
                        Logger.d(s)
                        // Same stale-response guard and result handling as the history chip, with
                        // ErrorToastA on stream errors.
                        if (reqKey != key) return@subscribe
                        if (JSONUtils.getInt(s, "status") == 200) {
                            val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                            val adapter = SearchResultAdapter(this@SearchSumActivity, list, key)
                            refreshLayout.visibility = View.VISIBLE
                            datelistview.layoutManager = LinearLayoutManager(this@SearchSumActivity)
                            datelistview.adapter = adapter
                            if (list.size == 0) {
                                statusEmpty.visibility = View.VISIBLE
                            } else {
                                statusEmpty.visibility = View.GONE
                            }
                            adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                override fun onItemClick(bean: SearchDaily_Bean) {
                                    startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                }

                            })
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                            JSONUtils.getInt(s, "status")
                        }
                    }, ErrorToastA)
        }
        // Same shortcut flow for "拜访"; caret index 3 again equals the length of "#拜访".
        bf.click {
            KeyboardUtils.hideKeyboard(this@SearchSumActivity)
            key = "拜访"
            etContent.setText("#拜访")
            etContent.setSelection(3)
            val reqKey = key
            RetrofitFactory.instance.getDailyPage(key, "1", "99999")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@SearchSumActivity)
                    .subscribe({ s ->
                        Logger.d(s)
                        if (reqKey != key) return@subscribe
                        if (JSONUtils.getInt(s, "status") == 200) {
                            val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                            val adapter = SearchResultAdapter(this@SearchSumActivity, list, key)
                            refreshLayout.visibility = View.VISIBLE
                            datelistview.layoutManager = LinearLayoutManager(this@SearchSumActivity)
                            datelistview.adapter = adapter
                            if (list.size == 0) {
                                statusEmpty.visibility = View.VISIBLE
                            } else {
                                statusEmpty.visibility = View.GONE
                            }
                            adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                override fun onItemClick(bean: SearchDaily_Bean) {
                                    startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                }

                            })
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                            JSONUtils.getInt(s, "status")
                        }
                    }, ErrorToastB)
        }
        // Third shortcut, for "增员", with ErrorToastC on stream errors.
        zy.click {
            KeyboardUtils.hideKeyboard(this@SearchSumActivity)
            key = "增员"
            etContent.setText("#增员")
            etContent.setSelection(3)
            val reqKey = key
            RetrofitFactory.instance.getDailyPage(key, "1", "99999")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindLifecycle(this@SearchSumActivity)
                    .subscribe({ s ->
                        Logger.d(s)
                        if (reqKey != key) return@subscribe
                        if (JSONUtils.getInt(s, "status") == 200) {
                            val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                            val adapter = SearchResultAdapter(this@SearchSumActivity, list, key)
                            refreshLayout.visibility = View.VISIBLE
                            datelistview.layoutManager = LinearLayoutManager(this@SearchSumActivity)
                            datelistview.adapter = adapter
                            if (list.size == 0) {
                                statusEmpty.visibility = View.VISIBLE
                            } else {
                                statusEmpty.visibility = View.GONE
                            }
                            adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                override fun onItemClick(bean: SearchDaily_Bean) {
                                    startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                }

                            })
                        } else {
                            ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                            JSONUtils.getInt(s, "status")
                        }
                    }, ErrorToastC)
        }

        // Keyboard search action: the trimmed text becomes key, a new key is appended to history
        // and saved, then the search runs. Example: with history [a], searching " a " trims to "a"
        // and leaves history unchanged; searching "b" saves [a, b].
        etContent.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)
                // Blank or whitespace-only input runs no search and adds nothing to history.
                if (etContent.text.toString().trim().isEmpty()) {
                    return@OnEditorActionListener false
                }
                key = etContent.text.toString().trim()
                // flag stays true only if no saved entry already has this key.
                var flag = true
                hisList.forEach {
                    if (it.key == key) {
                        flag = false
                    }
                }
                if (flag) {
                    hisList.add(SearchBean(key))
                    // The whole list is serialized and written back, so after an add the stored
                    // JSON matches hisList.
                    MMKV.defaultMMKV().encode("searchhissum1", GsonUtil.toJson(hisList))
                    id_flowlayout2.adapter.notifyDataChanged()
                    lstt.visibility = View.VISIBLE
                    delete.visibility = View.VISIBLE
                }
                val reqKey = key
                RetrofitFactory.instance.getDailyPage(key, "1", "99999")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .bindLifecycle(this)
                        .subscribe({ s ->
                            Logger.d(s)
                            if (reqKey != key) return@subscribe
                            if (JSONUtils.getInt(s, "status") == 200) {
                                val list = GsonUtil.fromJsonList(JSONUtils.getString(JSONUtils.getString(s, "data"), "dataList"), SearchDaily_Bean::class.java)
                                // Plain this is the activity here because this lambda is not
                                // inside an anonymous object, unlike the history chip handler,
                                // which needs this@SearchSumActivity.
                                val adapter = SearchResultAdapter(this, list, key)
                                refreshLayout.visibility = View.VISIBLE
                                datelistview.layoutManager = LinearLayoutManager(this)
                                datelistview.adapter = adapter
                                if (list.size == 0) {
                                    statusEmpty.visibility = View.VISIBLE
                                } else {
                                    statusEmpty.visibility = View.GONE
                                }
                                adapter.setOnItemClickListener(object : SearchResultAdapter.OnItemClickListener {
                                    override fun onItemClick(bean: SearchDaily_Bean) {
                                        startActivity<Main2Activity>("type" to 2, "date" to bean.dailyTime)
                                    }

                                })
                            } else {
                                ToastUtils.show(Utils.getContext(), JSONUtils.getString(s, "errorMsg"))
                                JSONUtils.getInt(s, "status")
                            }
                        }, ErrorToastD)
            }
            // Returns false for every action, search included, so the editor action is reported as
            // not consumed.
            false
        })
    }
}
