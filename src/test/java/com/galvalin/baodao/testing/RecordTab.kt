package com.galvalin.baodao.testing

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.databinding.FragmentRecordBinding
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.home.record.RecordFragment
import org.robolectric.Robolectric

/** MainActivity opened with the kept session, and its record tab once the tabs show. */
fun openRecordTab(): Pair<MainActivity, RecordFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    var record: RecordFragment? = null
    idleUntil {
        record = main.supportFragmentManager.fragments.filterIsInstance<RecordFragment>().firstOrNull()
        record?.view != null && record!!.binding().recyclerView.childCount > 0
    }
    return main to record!!
}

fun RecordFragment.binding() = DataBindingUtil.getBinding<FragmentRecordBinding>(requireView())!!

/** The page of the record tab of type [T], once it is the resumed (current) page. */
inline fun <reified T : Fragment> RecordFragment.shownPage(): T {
    var page: T? = null
    idleUntil { page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); page?.isResumed == true }
    return checkNotNull(page) { "the record tab shows no ${T::class.java.simpleName}" }
}

/** The list of a record page showing [adapter], once the page lays out its rows. */
fun pageList(page: Fragment, adapter: RecyclerView.Adapter<*>): RecyclerView {
    fun find(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter === adapter -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    val list = checkNotNull(find(page.requireView())) { "no list shows this adapter" }
    tickUntil { list.childCount >= adapter.itemCount && list.childCount > 0 }
    return list
}
