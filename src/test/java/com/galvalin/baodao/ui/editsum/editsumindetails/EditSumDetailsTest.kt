/*
 * Exercises EditSumDetailsActivity, the details editor of a day's summary: creating a tag from the
 * new-tag field, deleting an existing tag by long press and a confirm dialog, and showing a visit
 * as a tag. The first two tests open the screen directly on a SumBean; the third reaches it the
 * way a user does, from Main2Activity's summary page through EditSumActivity's list. Results are
 * checked in the server's tag store and in the bean returned under "bean".
 */
package com.galvalin.baodao.ui.editsum.editsumindetails

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityEditSumBinding
import com.galvalin.baodao.databinding.ActivityEditSumDetailsBinding
import com.galvalin.baodao.databinding.AdapterEditsumEditBinding
import com.galvalin.baodao.databinding.AdapterEditsumNoteditBinding
import com.galvalin.baodao.databinding.FragmentSumindayBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.findText
import com.galvalin.baodao.testing.tickUntil
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.instans.SumRsp
import com.galvalin.baodao.ui.home.record.suminday.SumInDayFragment
import com.galvalin.baodao.ui.main2.Main2Activity
import com.galvalin.baodao.utils.VeDate
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class EditSumDetailsTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Every direct open uses the same summary, s1; the cast lets tests reach the screen's
     * viewDelegate and its view model.
     */
    private fun openSummary() = open(
        Intent(RuntimeEnvironment.getApplication(), EditSumDetailsActivity::class.java).putExtra("bean", SumRsp.SumBean().apply {
            id = "s1"; content = "拜访王总"; dailyTime = "2026-12-16"; dailyHours = "09:00"
        })
    ) as EditSumDetailsActivity

    @Test
    fun newTag_isSavedOnTheServer_andGoesBackWithTheSummary() {
        serverRule.server.loggedIn()
        val screen = openSummary()
        val tagName = screen.findViewById<EditText>(R.id.etNewTagName)
        tagName.setText("续保")
        // IME_ACTION_DONE on the tag field submits the new tag; waiting on the view model's tags
        // means the server has answered before its store is checked.
        tagName.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idleUntil { screen.viewDelegate.viewModel.sum.tags.isNotEmpty() }
        assertTrue(serverRule.server.store.rows("tag").any { it["name"].asString == "续保" })

        DataBindingUtil.getBinding<ActivityEditSumDetailsBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .firstTitle.performClick()
        val sum = shadowOf(screen).resultIntent.getParcelableExtra<SumRsp.SumBean>("bean")!!
        assertEquals("拜访王总", sum.content)
        assertEquals(listOf("续保"), sum.tags.map { it.name })
    }

    @Test
    fun longPressedTag_isDeletedOnTheServer_afterConfirming() {
        val me = serverRule.server.loggedIn()
        // The tag is stored for my user id before the screen opens, so it can only reach
        // tagsAdapter by being loaded from the server.
        serverRule.server.store.add("tag", Gson().fromJson("""{"userId":"${me.id}","name":"送礼","type":0,"functionType":0}""", JsonObject::class.java))
        val screen = openSummary()
        val tags = screen.viewDelegate.viewModel.tagsAdapter
        idleUntil { tags.data.any { it.name == "送礼" } }
        screen.viewDelegate.toggleEditMode() // the tag button: the keyboard gives way to my tags
        // The list is found by adapter identity; single() fails unless exactly one RecyclerView in
        // the window uses tagsAdapter.
        val list = views(screen.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter === tags }
        tickUntil { list.isShown }
        // laid out at the phone's size whatever room the screen's own layout leaves the list
        list.measure(View.MeasureSpec.makeMeasureSpec(411, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(891, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 411, 891)
        // findContainingItemView climbs from the tag's text to its item root, whose frameLayout
        // takes the long press that asks to delete.
        list.findContainingItemView(findText(list, "送礼")!!)!!.findViewById<View>(R.id.frameLayout).performLongClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("delete") != null }
        val confirm = screen.supportFragmentManager.findFragmentByTag("delete") as ConfirmDialog
        // btRight confirms the delete; the tag must then leave both the adapter and the server's
        // store.
        confirm.requireView().findViewById<android.view.View>(R.id.btRight).performClick()
        idleUntil { tags.data.none { it.name == "送礼" } }
        assertTrue(serverRule.server.store.rows("tag").none { it["name"].asString == "送礼" })
    }

    @Test
    fun summaryWithAVisit_openedFromTheDaysList_showsTheVisitAsATag() {
        val me = serverRule.server.loggedIn()
        // The daily row is dated today in the yyyy-MM-dd form dailyTime uses, and its visit to 王五
        // is what should later show as a tag.
        serverRule.server.store.add("daily", Gson().fromJson("""{"userId":"${me.id}","dailyTime":"${VeDate.getStringDate(Date(), "yyyy-MM-dd")}",
            "dailyHours":"09:00","updateTime":1000,"content":"拜访王五","tags":[],"imgs":[],
            "visits":[{"id":"v1","addressBookName":"王五","type":1,"giftName":"","giftPrice":0}]}""", JsonObject::class.java))
        // the summary page (Manage tab: Main2Activity type 2) once it has the day's summary from the server
        val main2 = Robolectric.buildActivity(Main2Activity::class.java,
            Intent(RuntimeEnvironment.getApplication(), Main2Activity::class.java).putExtra("type", 2)).setup().get()
        var page: SumInDayFragment? = null
        // page is reassigned each pass; the wait ends only when the fragment has a view and its
        // adapter holds the summary from the server.
        idleUntil {
            page = main2.supportFragmentManager.fragments.filterIsInstance<SumInDayFragment>().firstOrNull()
            page?.view != null && page!!.viewDelegate.viewModel.adapter.data.isNotEmpty()
        }
        // loadMoreImage starts the day's list editor, which is then opened from the started
        // intent.
        DataBindingUtil.getBinding<FragmentSumindayBinding>(page!!.requireView())!!.loadMoreImage.performClick()
        // the day's list editor: tap the summary, then its details button
        val list = open(nextStartedIntent()).bound<ActivityEditSumBinding>().sumList
        // Two rows are expected, with the summary first; clicking its itemLayout rebinds that row
        // with the edit layout, which the binding-class check detects.
        tickUntil { list.childCount == 2 }
        DataBindingUtil.getBinding<AdapterEditsumNoteditBinding>(list.getChildAt(0))!!.itemLayout.performClick()
        tickUntil { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(0)) is AdapterEditsumEditBinding }
        DataBindingUtil.getBinding<AdapterEditsumEditBinding>(list.getChildAt(0))!!.detailsButton.performClick()
        val screen = open(nextStartedIntent()) as EditSumDetailsActivity

        val tags = screen.findViewById<View>(R.id.id_flowlayout)
        // The visit's customer name must appear in the flow layout as "# (王五)".
        tickUntil { findText(tags, "# (王五)") != null }
        assertNotNull(findText(tags, "# (王五)"))
    }

    /**
     * A pre-order list of v and every view under it, used to find a view the screen doesn't expose
     * through a binding.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
