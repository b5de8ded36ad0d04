/*
 * Hosts the group report list screen. It lazily builds the view delegate from the intent extras,
 * with type defaulting to 1 and year defaulting to the current year, and wires the view model,
 * repository, remote source, navigator and loading view model together. It binds the delegate into
 * the layout, styles the status bar, and turns the keyboard's search action into a query. Row taps
 * come back through the navigator to toPerson.
 */
package com.galvalin.baodao.ui.report.daily

import android.view.inputmethod.EditorInfo
import com.gyf.barlibrary.ImmersionBar
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityDailyReportBinding
import com.galvalin.baodao.loadings.CommonLoadingViewModel
import com.galvalin.baodao.ui.team.member.TeamMemberActivity
import com.galvalin.baodao.utils.VeDate
import com.galvalin.baodao.utils.KeyboardUtils
import com.galvalin.mvvm.base.view.BaseActivity
import kotlinx.android.synthetic.main.activity_daily_report.*
import org.jetbrains.anko.startActivity
import java.util.Date

class DailyReportActivity : BaseActivity<ActivityDailyReportBinding>() {

    /**
     * The lazy block reads the intent only on first access. The year default formats today's date
     * as a four-digit "yyyy" string and parses it to an Int.
     */
    override val viewDelegate: DailyReportViewDelegate by lazy {
        DailyReportViewDelegate(
            DailyReportViewModel(
                this,
                DailyReportRepository(
                    DailyReportRemoteDataSource()
                ),
                intent.getIntExtra("type", 1),
                intent.getStringExtra("id"),
                intent.getIntExtra("year", VeDate.getStringDate(Date(), "yyyy").toInt())
            ),
            DailyReportNavigator(this),
            CommonLoadingViewModel(this)
        )
    }

    override val layoutId: Int
        get() = R.layout.activity_daily_report

    override fun initView() {
        binding.delegate = viewDelegate
        val barConfig = ImmersionBar.with(this)
        barConfig.reset()
        barConfig.fitsSystemWindows(true)
        barConfig.statusBarDarkFont(true, 0.2F)
        barConfig.init()

        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after the keyboard is hidden and the search starts.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(this)

                viewDelegate.search()

            }
            false
        }
    }

    /**
     * Opens the member page with the person id under the extra key "id".
     */
    fun toPerson(personId: String) {
        startActivity<TeamMemberActivity>("id" to personId)
    }

}
