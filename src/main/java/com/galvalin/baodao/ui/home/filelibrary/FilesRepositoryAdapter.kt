/*
 * Shows file-library rows in a RecyclerView with several row kinds: each view type id is paired
 * with a layout, and convert casts the item to that row's data class, binds it and wires taps.
 * View types 1 to 4 and 7 to 10 form two parallel sets (info header, filter bar, date group, file
 * row), each set with its own data classes. The adapter does no work on taps itself. It calls the
 * lambda properties at the end, which the owner must assign before any bound view is tapped.
 */
package com.galvalin.baodao.ui.home.filelibrary

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.AdapterRepositoryFileitem2Binding
import com.galvalin.baodao.databinding.AdapterRepositoryFileitemBinding
import com.galvalin.baodao.databinding.AdapterRepositoryFilter2Binding
import com.galvalin.baodao.databinding.AdapterRepositoryFilterBinding
import com.galvalin.baodao.databinding.AdapterRepositoryMyInfo2Binding
import com.galvalin.baodao.databinding.AdapterRepositoryMyInfoBinding
import com.galvalin.baodao.databinding.AdapterRepositoryYearmonth2Binding
import com.galvalin.baodao.databinding.AdapterRepositoryYearmonthBinding
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumFile
import com.galvalin.baodao.ui.home.filelibrary.instans.DatumRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.File
import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDatum
import com.galvalin.baodao.ui.home.filelibrary.instans.FileInDayRsp
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean
import com.galvalin.baodao.ui.home.filelibrary.instans.FilterBean2
import com.galvalin.baodao.ui.home.filelibrary.instans.TeamDatumDetailsRsp
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.adapter.BaseMQAdapter
import com.galvalin.mvvm.adapter.MVViewHolder
import com.orhanobut.logger.Logger

/**
 * Items must report the view type ids registered below so the matching layout and binding class
 * are chosen.
 */
class FilesRepositoryAdapter : BaseMQAdapter<MultiItemEntity>() {
    /**
     * Each id must match the case in convert that casts to the binding generated from that same
     * layout; a mismatch fails the binding cast at bind time.
     */
    init {
        addItemType(1, R.layout.adapter_repository_my_info)
        addItemType(4, R.layout.adapter_repository_filter)
        addItemType(2, R.layout.adapter_repository_yearmonth)
        addItemType(3, R.layout.adapter_repository_fileitem)
        addItemType(7, R.layout.adapter_repository_my_info2)
        addItemType(10, R.layout.adapter_repository_filter2)
        addItemType(8, R.layout.adapter_repository_yearmonth2)
        addItemType(9, R.layout.adapter_repository_fileitem2)
    }


    /**
     * Binding is recomputed on every rebind, so click handlers are replaced rather than stacked on
     * recycled views.
     */
    override fun convert(holder: MVViewHolder<ViewDataBinding>?, item: MultiItemEntity?) {
        // The branch is chosen from the holder's view type, and the item is then cast without
        // checking; an item of the wrong class here throws ClassCastException.
        when (holder?.itemViewType) {
            2 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryYearmonthBinding
                item as FileInDayRsp
                dataViewBinding.fileInDay = item
                // Flushing pending bindings immediately keeps the row from showing stale data for
                // a frame when it is recycled.
                dataViewBinding.executePendingBindings()
            }
            3 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryFileitemBinding
                item as File
                dataViewBinding.file = item
                dataViewBinding.executePendingBindings()
                dataViewBinding.dividerView.click {
                    // Subtracting header views turns the adapter position into an index in the
                    // data list, e.g. layoutPosition 3 with one header gives index 2; position is
                    // read at tap time, not bind time.
                    check(item, holder!!.layoutPosition - headerLayoutCount)
                }
                dataViewBinding.itemLayout.click {
                    preview(item)
                }
            }
            1 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryMyInfoBinding
                item as DatumRsp
                dataViewBinding.datum = item
                dataViewBinding.executePendingBindings()
                // bar width is the used share of the full bar width
                val layoutParams = dataViewBinding.bgSize.layoutParams as LinearLayout.LayoutParams
                // The fill bar is scaled to app_width by the used share, e.g. useSize 250,
                // peakSpace 1000 and an app_width of 1080 px give 270 px.
                layoutParams.width = ((item.useSize * Utils.getContext().resources.getDimensionPixelSize(R.dimen.app_width)) / item.peakSpace)
                dataViewBinding.bgSize.layoutParams = layoutParams
                dataViewBinding.titleText.click {
                    record()
                }
            }
            7 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryMyInfo2Binding
                item as TeamDatumDetailsRsp
                dataViewBinding.teamDatum = item
                dataViewBinding.executePendingBindings()
                val layoutParams = dataViewBinding.bgSize2.layoutParams as LinearLayout.LayoutParams
                // Same scaling as the type 1 header, but the divisor is totalSize from the second
                // set's data class.
                layoutParams.width = ((item.useSize * Utils.getContext().resources.getDimensionPixelSize(R.dimen.app_width)) / item.totalSize)
                dataViewBinding.bgSize2.layoutParams = layoutParams
                dataViewBinding.detailText.click {
                    settingGroup()
                }
                dataViewBinding.subtitleText.click {
                    pay()
                }
                dataViewBinding.titleText.click {
                    noticePay()
                }
            }
            4->{
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryFilterBinding
                item as FilterBean
                dataViewBinding.filterBean = item
                dataViewBinding.executePendingBindings()
                // Reset stays hidden only while the case type and time labels both show their
                // default texts and the key is empty; any changed filter shows it.
                if(item.caseType=="分类"&&item.timeStr=="筛选"&&item.key==""){
                    dataViewBinding.reset.visibility = View.GONE
                }else{
                    dataViewBinding.reset.visibility = View.VISIBLE
                }
                dataViewBinding.keyContainer.click{
                    showCaseType()
                }
                dataViewBinding.clearContainer.click{
                    showTimeFilter()
                }
                dataViewBinding.reset.click{
                    reset()
                }
                dataViewBinding.clearButton.click{
                    // The search text is trimmed, so input made only of spaces is passed on as an
                    // empty key.
                    keysearch(dataViewBinding.etSearch.text.trim().toString())
                }
                // Only the IME Done action triggers a search.
                dataViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Logger.d(dataViewBinding.etSearch.text.trim().toString())
                        keysearch(dataViewBinding.etSearch.text.trim().toString())
                    }
                    // Returning false leaves the editor action unconsumed, so the framework's
                    // default handling still runs.
                    false
                }
            }
            // This filter row wires no key container tap, so the case type picker cannot be opened
            // from the second set.
            10->{
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryFilter2Binding
                item as FilterBean2
                dataViewBinding.filterBean2 = item
                dataViewBinding.executePendingBindings()
                // The time label is read through getTimeStr() here, unlike the direct property
                // used for FilterBean.
                if(item.caseType=="分类"&&item.getTimeStr()=="筛选"&&item.key==""){
                    dataViewBinding.reset.visibility = View.GONE
                }else{
                    dataViewBinding.reset.visibility = View.VISIBLE
                }
                dataViewBinding.clearContainer.click{
                    showTimeFilter()
                }
                dataViewBinding.reset.click{
                    reset()
                }
                dataViewBinding.clearButton.click{
                    keysearch(dataViewBinding.etSearch.text.trim().toString())
                }
                dataViewBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Logger.d(dataViewBinding.etSearch.text.trim().toString())
                        keysearch(dataViewBinding.etSearch.text.trim().toString())
                    }
                    false
                }
            }
            9 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryFileitem2Binding
                item as FileInDatum
                dataViewBinding.fileInDatum = item
                dataViewBinding.executePendingBindings()
                dataViewBinding.dividerView.click {
                    // Same index adjustment as the type 3 row, passed to check2 with the second
                    // set's file item.
                    check2(item, holder!!.layoutPosition - headerLayoutCount)
                }
                dataViewBinding.itemLayout.click {
                    preview2(item)
                }
            }
            8 -> {
                val dataViewBinding = holder?.dataViewBinding as AdapterRepositoryYearmonth2Binding
                item as DatumFile
                dataViewBinding.datumFile = item
                dataViewBinding.executePendingBindings()
            }
        }
    }
    /**
     * Every callback is lateinit; a tap that reaches an unassigned one throws
     * UninitializedPropertyAccessException, since the lambdas read the property only when tapped.
     */
    lateinit var preview : (File)->Unit
    lateinit var preview2 : (FileInDatum)->Unit
    /**
     * Receives the tapped item and its index in the data list with headers already subtracted.
     */
    lateinit var check : (File, Int)->Unit
    lateinit var check2 : (FileInDatum, Int)->Unit
    lateinit var settingGroup :()->Unit
    lateinit var record :()->Unit
    lateinit var pay :()->Unit
    lateinit var noticePay : ()->Unit
    lateinit var showCaseType : ()->Unit
    lateinit var showTimeFilter:()->Unit
    lateinit var reset:()->Unit
    /**
     * Receives the trimmed search text from either filter row, from the button or the IME Done
     * action.
     */
    lateinit var keysearch:(key:String)->Unit
}
