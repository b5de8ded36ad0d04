/*
 * Hosts the file library screen: a ViewPager of tab fragments, plus a search overlay that lives in
 * MainActivity's layout. The view delegate is built with the fragment and routes the view model's
 * tab changes back to selectTab. initView runs once a view exists, since it finds views through
 * requireView and the host activity. Each page change resets the file fragment's menu and checks,
 * records the page and swaps the toolbar buttons. Showing the fragment again reloads the file list
 * and the team count.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.FragmentFilelibary3Binding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.filesearch.FileSearchActivity
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.filelibrary3.myfile.instans.DatumQueryDTO
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.baodao.utils.Utils
import com.galvalin.baodao.utils.click
import com.galvalin.mvvm.base.view.BaseFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.support.v4.startActivityForResult
import java.util.concurrent.TimeUnit

class FileLibaryFragment : BaseFragment<FragmentFilelibary3Binding>(){

    override val layoutId: Int = R.layout.fragment_filelibary3

    /**
     * Created at construction, so the view model, navigator and loading model all hold this
     * fragment before any view exists.
     */
    override val viewDelegate: FileLibaryViewDelegate = FileLibaryViewDelegate(
        FileLibaryViewModel(this, FileLibaryRepository(FileLibaryDataSourceImpl())),
        FileLibaryNavigator(this),
        CommonLoadingViewModel(this)
    )

    companion object {
        fun newInstance(): FileLibaryFragment {
            val args = Bundle().apply { }
            return FileLibaryFragment().apply { arguments = args }
        }
    }


    fun showTabs(tabs:ArrayList<Fragment>){
        // The try covers only the scheduling, so anything thrown inside the delayed block is not
        // caught here. If the block runs after the view is gone, it does nothing.
        try {
            Handler().postDelayed({
                if (view == null || activity == null) return@postDelayed
                // The adapter uses the activity's fragment manager, so the tab fragments are
                // managed at activity level, not as children of this fragment.
                val fragmentAdapter = TabFragmentPagerAdapter(activity!!.supportFragmentManager, tabs)
                requireView().findViewById<ViewPager>(R.id.viewpager).adapter = fragmentAdapter
                // Each call replaces the adapter and returns to the first page.
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            }, 500)
        }catch (e:Exception){
            // If posting threw, the same setup is tried once more after 1000 ms.
            Handler().postDelayed({
                val fragmentAdapter = TabFragmentPagerAdapter(activity!!.supportFragmentManager, tabs)
                requireView().findViewById<ViewPager>(R.id.viewpager).adapter = fragmentAdapter
                requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = 0
            }, 1000)
        }
    }

    /**
     * Reached through the view delegate's change callback; when the index differs from the current
     * page, the pager fires the onPageSelected listener set up in initView.
     */
    fun selectTab(index:Int){
        requireView().findViewById<ViewPager>(R.id.viewpager).currentItem = index
    }


    override fun initView() {
        binding.viewDelegate = viewDelegate

        // Opens the search overlay held in MainActivity by focusing etContent2, showing the
        // keyboard and making flSearch visible. The empty catch drops any exception here,
        // including a failed cast when the host is not MainActivity.
        requireView().findViewById<ImageView>(R.id.btSearch).click {
            try {

                (activity as MainActivity).findViewById<EditText>(R.id.etContent2).requestFocus()
                KeyboardUtils.showKeyboard((activity as MainActivity).findViewById<EditText>(R.id.etContent2),activity!!.application)
                (activity as MainActivity).findViewById<FrameLayout>(R.id.flSearch).click { (activity as MainActivity).findViewById<FrameLayout>(R.id.flSearch).visibility = View.GONE }
                (activity as MainActivity).findViewById<FrameLayout>(R.id.flSearch).visibility = View.VISIBLE
                (activity as MainActivity).findViewById<TextView>(R.id.btRight2).click {
                    (activity as MainActivity).findViewById<FrameLayout>(R.id.flSearch).visibility = View.GONE
                    // Closing through btRight2 hides the overlay and the keyboard and empties the
                    // field, so the next search starts blank.
                    KeyboardUtils.hideKeyboard((activity as MainActivity).findViewById<EditText>(R.id.etContent2),activity!!.application)
                    (activity as MainActivity).findViewById<EditText>(R.id.etContent2).setText("")
                }

                // 输入内容非空时显示清除按钮
                textChangesDisposable?.dispose()
                // The previous watcher is disposed first, so repeated taps leave a single
                // subscription. debounce emits on RxJava's computation scheduler, so observeOn
                // moves work to the main thread before views change.
                textChangesDisposable = RxTextView.textChanges((activity as MainActivity).findViewById<EditText>(R.id.etContent2))
                    .debounce(10, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(TextToStringMapper)
                    .subscribe(Consumer<String> {
                        // The text is trimmed first: "  " hides clear2, while " a " shows it.
                        if (it.trim().toString()!=""){
                            (activity as MainActivity).findViewById<ImageView>(R.id.clear2).visibility = View.VISIBLE
                        }else{
                            (activity as MainActivity).findViewById<ImageView>(R.id.clear2).visibility = View.GONE
                        }
                    })

                (activity as MainActivity).findViewById<ImageView>(R.id.clear2).click {
                    (activity as MainActivity).findViewById<EditText>(R.id.etContent2).setText("")
                }

                (activity as MainActivity).findViewById<EditText>(R.id.etContent2).setOnEditorActionListener{ v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH){
                        Logger.d((activity as MainActivity).findViewById<EditText>(R.id.etContent2).text.trim().toString())
                        KeyboardUtils.hideKeyboard(v, Utils.getContext())
                        // On the keyboard's search action, the trimmed text becomes the query's
                        // fileName. FileSearchActivity is then started with request code 555, and
                        // the field is emptied.
                        val dq = DatumQueryDTO()
                        dq.fileName = (activity as MainActivity).findViewById<EditText>(R.id.etContent2).text.trim().toString()
                        startActivityForResult<FileSearchActivity>(555,"dq" to dq,"groupId" to "")
                        (activity as MainActivity).findViewById<EditText>(R.id.etContent2).setText("")
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    false
                }

            }catch (e:Exception){}

        }

        requireView().findViewById<ViewPager>(R.id.viewpager).addOnPageChangeListener( object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // Closes the file fragment's menu and clears its checked items, so a selection
                // does not carry over to another page.
                viewDelegate.viewModel.myFileFragment.viewDelegate.viewModel.cancelFileMenu()
                viewDelegate.viewModel.myFileFragment.viewDelegate.viewModel.clearChecks()
                viewDelegate.viewModel.myFileFragment.viewDelegate.viewModel.cancelFileMenu()

                (activity as MainActivity).findViewById<ConstraintLayout>(R.id.flRename).visibility = View.GONE

                KeyboardUtils.hideKeyboard(activity!!)
                // The page is stored first, so the view model call and the check below read the
                // new value.
                setCurrentPage(position)
                viewDelegate.viewModel.selectTab( getCurrentPage() )
                // Page 1 shows only btAddGroup2; any other page, such as 0, shows btAddGroup and
                // btSearch instead.
                if (getCurrentPage() ==1){
                    requireView().findViewById<ImageView>(R.id.btAddGroup).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.btSearch).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.btAddGroup2).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<ImageView>(R.id.btAddGroup).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.btSearch).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.btAddGroup2).visibility = View.GONE
                }
            }
        })

    }

    /**
     * 刷新tab
     */
    fun reloadCurrentTab() {
        // Page 0 adds a folder; any other page adds a team library.
        if (currentPage == 0) {
            viewDelegate.viewModel.myFileFragment.showCreateFolderInput()
        } else {
            viewDelegate.viewModel.groupFragment.addTeamDatum()
        }
    }

    /**
     * The last page reported by onPageSelected. It starts at 0, the page showTabs opens on, and
     * decides what reloadCurrentTab adds.
     */
    private var currentPage = 0
    /**
     * Replaced each time the search overlay opens, and disposed in onDestroyView.
     */
    private var textChangesDisposable: Disposable? = null
    fun getCurrentPage(): Int {
        return currentPage
    }

    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(hidden.toString())
        // Hiding overwrites the stored "type" value with an empty string; showing reloads data.
        if (hidden){
            MMKV.defaultMMKV().encode("type","")
        }else{
            try {

                // Refreshes the file list, then reloads teams. The callback writes the count it
                // gets into the tab at index 1, so the tab adapter must hold at least two entries.
                // Any exception here is ignored.
                viewDelegate.viewModel.myFileFragment.viewDelegate.viewModel.refresh()

                viewDelegate.viewModel.groupFragment.viewDelegate.viewModel.loadTeams {
                    (viewDelegate.viewModel.tabAdapter.data[1] as TabTitleRsp).needReadCount = it
                    viewDelegate.viewModel.tabAdapter.notifyDataSetChanged()
                }
            }catch (e:Exception){}
        }
    }

    override fun onDestroyView() {
        // Disposed before the view is torn down, so the text watcher does not outlive this
        // fragment's view.
        textChangesDisposable?.dispose()
        textChangesDisposable = null
        super.onDestroyView()
    }
}
