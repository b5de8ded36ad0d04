package com.galvalin.baodao.testing

import androidx.fragment.app.Fragment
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
        record?.view != null && screenBinding<FragmentRecordBinding>(record!!).recyclerView.childCount > 0
    }
    return main to record!!
}

/** The page of the record tab of type [T], once it is the resumed (current) page. */
inline fun <reified T : Fragment> RecordFragment.shownPage(): T {
    var page: T? = null
    idleUntil { page = childFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); page?.isResumed == true }
    return checkNotNull(page) { "the record tab shows no ${T::class.java.simpleName}" }
}
