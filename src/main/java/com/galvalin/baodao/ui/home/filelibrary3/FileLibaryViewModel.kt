/*
 * Builds the two-tab header of the file library screen and hands its two page fragments to the
 * host. The host must assign setPages and change before onCreate runs. onCreate then fills the tab
 * adapter, wires tab clicks to change and to the checked flags, and passes myFileFragment and
 * groupFragment to setPages in that order, so each tab index matches its page index.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.galvalin.baodao.loadings.LoadingState
import com.galvalin.baodao.ui.home.filelibrary.SmoothScrollLayoutManager
import com.galvalin.baodao.ui.home.filelibrary3.group.GroupFragment
import com.galvalin.baodao.ui.home.filelibrary3.myfile.MyFileFragment
import com.galvalin.baodao.ui.home.instans.TabTitleRsp
import com.galvalin.baodao.ui.home.record.TabAdapter
import com.galvalin.baodao.utils.Utils
import com.galvalin.mvvm.base.viewmodel.BaseViewModel

class FileLibaryViewModel(
    lifecycleOwner: LifecycleOwner,
    repo: FileLibaryRepository
) : BaseViewModel() {
    /**
     * Host callbacks; both are lateinit, so reading either one before it is assigned throws.
     */
    lateinit var setPages: (ArrayList<Fragment>) -> Unit
    lateinit var change: (Int) -> Unit

    init {
        lifecycleOwner.lifecycle.addObserver(this)
        attachLifecycleOwner(lifecycleOwner)
    }

    val tabAdapter: TabAdapter = TabAdapter()
    val layoutManager =
        SmoothScrollLayoutManager(Utils.getContext(), LinearLayout.HORIZONTAL, false)
    val loadingLiveData: MutableLiveData<LoadingState> = MutableLiveData()

    var myFileFragment: MyFileFragment = MyFileFragment.newInstance()
    var groupFragment: GroupFragment = GroupFragment.newInstance()

    /**
     * Assumes exactly two tabs, because 1 - position picks the other one: position 0 checks tab 0
     * and unchecks tab 1, and position 1 does the reverse.
     */
    fun selectTab(position: Int) {
        (tabAdapter.data[position] as TabTitleRsp).isCheck = true
        (tabAdapter.data[(1 - position)] as TabTitleRsp).isCheck = false
        tabAdapter.notifyDataSetChanged()
    }

    fun setDialogListener(listener: (DialogFragment, String) -> Unit) {
        // the listener is accepted but not kept
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        super.onCreate(lifecycleOwner)
        tabAdapter.setNewData(
            listOf(
                TabTitleRsp("我的资料", true, true),
                TabTitleRsp("我的群")
            )
        )

        // Makes the same checked-flag swap as selectTab, after change(position) has told the host
        // which page to show.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            change(position)

            (tabAdapter.data[position] as TabTitleRsp).isCheck = true
            (tabAdapter.data[(1 - position)] as TabTitleRsp).isCheck = false
            tabAdapter.notifyDataSetChanged()
        }

        setPages(arrayListOf(myFileFragment, groupFragment))

    }
}
