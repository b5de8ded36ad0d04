package com.galvalin.baodao.ui.home.record

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galvalin.baodao.R
import com.galvalin.baodao.customview.CustomViewPager
import com.galvalin.baodao.databinding.FragmentRecordBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.mvvm.base.view.BaseFragment

/**
 * The record tab of MainActivity: the selected menus as tabs over a pager of their pages.
 */
class RecordFragment : BaseFragment<FragmentRecordBinding>() {

    companion object {
        fun newInstance(): RecordFragment {
            return RecordFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Dialogs of the record pages are shown by the host through this.
     */
    lateinit var showDialog: (DialogFragment, String) -> Unit

    fun withShowDialog(showDialog: (DialogFragment, String) -> Unit): RecordFragment {
        this.showDialog = showDialog
        return this
    }

    /**
     * What is searched in the record tab; MainActivity reads it when the keyboard closes.
     */
    var searchText = ""

    override val layoutId: Int = R.layout.fragment_record

    override val viewDelegate = RecordViewDelegate(
        RecordViewModel(this, RecordRepository(RecordRemoteDataSource())),
        RecordNavigator(this),
        CommonLoadingViewModel(this)
    )

    private val pages = ArrayList<Fragment>()

    /**
     * Item ids follow the page, not its position, so reordered tabs keep their fragments.
     */
    private val pagerAdapter by lazy {
        object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]

            override fun getItemId(position: Int): Long = System.identityHashCode(pages[position]).toLong()

            override fun getItemPosition(any: Any): Int =
                pages.indexOf(any).let { if (it < 0) PagerAdapter.POSITION_NONE else it }
        }
    }

    override fun initView() {
        binding.setDelegate(viewDelegate)
        val pager = requireView().findViewById<CustomViewPager>(R.id.viewpager2)
        pager.offscreenPageLimit = 2
        pager.adapter = pagerAdapter
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewDelegate.viewModel.selectTab(position)
            }
        })
        viewDelegate.refresh()
    }

    fun showPages(list: List<Fragment>) {
        pages.clear()
        pages.addAll(list)
        pagerAdapter.notifyDataSetChanged()
    }

    fun selectPage(position: Int) {
        requireView().findViewById<CustomViewPager>(R.id.viewpager2).currentItem = position
    }

    /**
     * Called by the host when it returns to the tab: the unread count is read again.
     */
    fun refresh() {
        viewDelegate.viewModel.loadWaitReadCount()
    }

    /**
     * The keyboard opening pauses the search player; closing it ends the summary input unless a
     * recording is running, as in Main2Activity.
     */
    fun onKeyboardChange(isPopup: Boolean, stopSearchFlag: Boolean) {
        if (isPopup) {
            viewDelegate.viewModel.searchModel.player.pause()
        } else {
            val page = pages.getOrNull(requireView().findViewById<CustomViewPager>(R.id.viewpager2).currentItem)
            if (page is SumInDayFragment && !page.recordingStarted) {
                page.viewDelegate.saveAndExit()
            }
        }
    }
}
