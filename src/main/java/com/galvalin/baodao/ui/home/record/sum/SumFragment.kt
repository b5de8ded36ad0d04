/*
 * Hosts the summary list screen: it builds its SumViewDelegate from a view model, navigator and
 * loading model, binds it to the layout, and exposes navigation methods that SumNavigator calls
 * back into. Pull-to-refresh asks the view model to upload pending summaries, and hideRefreshing
 * ends the spinner when the delegate's refresh callback fires. Whenever the screen becomes
 * visible, on resume or when unhidden, local data is reloaded and pending summaries are retried.
 * Every EditSumActivity launch uses request code 901, which onActivityResult checks.
 */
package com.galvalin.baodao.ui.home.record.sum

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.ImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.FragmentSumBinding
import com.galvalin.baodao.dialog.WriteLogDialog
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.allpic.instans.Img
import com.galvalin.baodao.ui.editsum.editsumlist.EditSumActivity
import com.galvalin.baodao.ui.photoview.PhotoActivity
import com.galvalin.baodao.ui.searchsum.SearchSumActivity
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseFragment
import com.galvalin.mvvm.image.ImageLoader
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.startActivityForResult

class SumFragment : BaseFragment<FragmentSumBinding>() {

    override val layoutId: Int = R.layout.fragment_sum

    /**
     * Built at construction, so the view model and navigator hold this fragment before any view
     * exists; the delegate's init wires its callbacks at that point.
     */
    override val viewDelegate: SumViewDelegate =
        SumViewDelegate(SumViewModel(this, SumRepository(SumRemoteDataSource())), SumNavigator(this), CommonLoadingViewModel(this))

    override fun initView() {
        binding.setDelegate(viewDelegate)
        requireView().findViewById<ImageView>(R.id.search).click {
            startActivityForResult<SearchSumActivity>(102)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                .setOnRefreshListener(object : OnRefreshListener {
                    override fun onRefresh(refreshlayout: RefreshLayout) {
                        viewDelegate.viewModel.uploadPendingSummaries()
                    }
                })
        ImageLoader.with(this).load(R.drawable.wuneirong).into(requireView().findViewById<ImageView>(R.id.wuneirong))
    }

    override fun onResume() {
        super.onResume()
        viewDelegate.viewModel.loadLocalData()
        viewDelegate.viewModel.retryPendingSummaries()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Delays the reload by 500 ms after the fragment is shown again, on a Handler bound to
            // the current thread's looper.
            Handler().postDelayed({
                viewDelegate.viewModel.loadLocalData()
                viewDelegate.viewModel.retryPendingSummaries()
            }, 500)
        }
    }

    companion object {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 from an editor launch triggers this: the list is reloaded and the
        // editor reopens for the date string in the data extra, which must be present.
        if (requestCode == 901 && resultCode == 101) {
            viewDelegate.viewModel.loadLocalData()
            startActivityForResult<EditSumActivity>(901, "dateStr" to data!!.getStringExtra("data"))
        }
    }

    fun showWriteLogDialog(stringDate: String) {
        // The type picked in the dialog is passed to the editor together with the date.
        val dialog = WriteLogDialog.newInstance().setOnTypeSelected { type ->
                startActivityForResult<EditSumActivity>(901, "dateStr" to stringDate, "type" to type)
            }
        dialog.show(activity!!.supportFragmentManager, "write")
    }

    fun hideRefreshing() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }

    fun openPhotoViewer(imgs: ArrayList<Img>, position: Int) {
        // Launched as a plain activity, not for a result, with a fixed type value of 1.
        requireActivity().startActivity<PhotoActivity>("imgs" to imgs, "position" to position, "type" to 1)
    }

    fun openEditSum(date: String) {
        startActivityForResult<EditSumActivity>(901, "dateStr" to date, "type" to 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
