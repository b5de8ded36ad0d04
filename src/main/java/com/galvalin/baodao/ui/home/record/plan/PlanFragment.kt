/*
 * Hosts the plan list screen and binds a PlanViewDelegate, built from a view model over a
 * remote-backed repository, a navigator and a loading model. Each time the fragment resumes, or
 * becomes visible again after being hidden, it fetches plans and syncs updates. Pull-to-refresh
 * uploads updates, and the spinner keeps running until finishRefresh is called back through the
 * delegate. The edit screen opens under request code 901 and search under 102. When edit returns
 * result code 101, the list reloads and the edit screen reopens for the returned date.
 */
package com.galvalin.baodao.ui.home.record.plan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.TypedValue
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.TitleTextView
import com.galvalin.baodao.databinding.FragmentPlanBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.editplan.editplaninlist.EditPlanActivity
import com.galvalin.baodao.ui.searchplan.SearchPlanActivity
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseFragment
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.intentFor

/**
 * 计划列表
 */

class PlanFragment  : BaseFragment<FragmentPlanBinding>(){
    override val layoutId: Int= R.layout.fragment_plan

    /**
     * Built at field initialisation, before any view exists; the navigator keeps this fragment so
     * the delegate can later call finishRefresh and setTabSelected on it.
     */
    override val viewDelegate: PlanViewDelegate =
        PlanViewDelegate(
            PlanViewModel(
                this,
                PlanRepository2(
                    PlanRemoteDataSource()
                )
            ),
            PlanNavigator(this),
            CommonLoadingViewModel(this)
        )


    /**
     * The date is passed as the "dateStr" extra, and the result comes back through
     * onActivityResult under 901.
     */
    fun openEditPlan(dateStr : String){
        Logger.d(dateStr)
        startActivityForResult(requireActivity().intentFor<EditPlanActivity>("dateStr" to dateStr), 901)
    }

    override fun initView() {
        // Gives the layout's data binding access to the delegate, so layout handlers can reach its
        // methods.
        binding.delegate = viewDelegate
        requireView().findViewById<ImageView>(R.id.search).click {
            startActivityForResult(requireActivity().intentFor<SearchPlanActivity>(), 102)
        }
        // The spinner started here is stopped only by finishRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(OnRefreshListener {
            viewDelegate.viewModel.uploadUpdates()
        })
        ImageLoader.with(this).load(R.mipmap.ic_wuneirong).into(requireView().findViewById<ImageView>(R.id.wuneirong))
    }
    companion object {
    }

    /**
     * requireView throws if this is called while the fragment has no view.
     */
    fun finishRefresh(){
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the edit screen only logs; the list is refreshed only on result 101.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 901){
                Logger.d("\u7f16\u8f91\u8ba1\u5212\u5b8c\u6210\u540e\u8fd4\u56de")
            }
        }

        // Result 101 reloads the list and then reopens the edit screen under 901 for the date in
        // the "data" extra, so this can repeat; data!! throws if no intent came back.
        if(requestCode == 901 && resultCode == 101){
            viewDelegate.refreshPlans()
            Logger.d(data!!.getStringExtra("data"))
            startActivityForResult(requireActivity().intentFor<EditPlanActivity>("dateStr" to data!!.getStringExtra("data")), 901)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When a show/hide switch reveals the fragment, the fetch and sync run after a 500 ms
        // delay on a Handler bound to the current thread's looper.
        if(!hidden){
            Handler().postDelayed({
                viewDelegate.viewModel.fetchPlans()
                viewDelegate.viewModel.syncUpdates()
            },500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Same fetch-and-sync pair as in onHiddenChanged, but without the delay.
        viewDelegate.viewModel.fetchPlans()
        viewDelegate.viewModel.syncUpdates()
    }

    /**
     * true highlights btAll with the blue background and large text and resets btFinish to
     * standard size with no background; false does the mirror image. getDimension returns pixels,
     * which is why COMPLEX_UNIT_PX is used.
     */
    fun setTabSelected(isFirst :Boolean){
        if(isFirst){
            requireView().findViewById<TitleTextView>(R.id.btAll).setBackgroundResource(R.drawable.ic_blue_rectangle)
            requireView().findViewById<TitleTextView>(R.id.btFinish).background = null
            requireView().findViewById<TitleTextView>(R.id.btAll).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.sx_large))
            requireView().findViewById<TitleTextView>(R.id.btFinish).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.sx_standard))
        }else{
            requireView().findViewById<TitleTextView>(R.id.btFinish).setBackgroundResource(R.drawable.ic_blue_rectangle)
            requireView().findViewById<TitleTextView>(R.id.btAll).background = null
            requireView().findViewById<TitleTextView>(R.id.btFinish).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.sx_large))
            requireView().findViewById<TitleTextView>(R.id.btAll).setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.getContext().resources.getDimension(R.dimen.sx_standard))
        }

    }
}
