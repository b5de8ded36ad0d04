/*
 * Tests the team screen against the test server. Helpers register members under the logged-in
 * leader and seed groups with their members; openTeam waits for the 我的团队 entry, and the row
 * helpers wait for a text to show in the member list before clicking it. The tests cover listing
 * and search, creating and deleting a group, removing a member from a group and from the team,
 * following, opening a profile or the add picker, and refusing an unnamed group. Each test checks
 * the store or the started intent.
 */
package com.galvalin.baodao.ui.team

import android.view.View
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityTeamBinding
import com.galvalin.baodao.server.User
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.customer.bindingOf
import com.galvalin.baodao.ui.customer.clickable
import com.galvalin.baodao.ui.customer.rowOf
import com.galvalin.baodao.ui.customer.reveal
import com.galvalin.baodao.ui.customer.texts
import com.galvalin.baodao.ui.customer.viewWithText
import com.galvalin.baodao.ui.team.addingroup.AddInGroupActivity
import com.galvalin.baodao.ui.team.member.TeamMemberActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeamTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    /**
     * Registers a user whose superior phone is the leader's, which puts them in the leader's team.
     */
    private fun member(phone: String, name: String, leader: User) =
        server.registerUser(phone, "secret1", name).apply { superiorPhone = leader.phone }

    private fun group(leader: User, name: String, vararg members: User): JsonObject {
        // store.add returns the row with its assigned id, which the membership rows below use as
        // groupId.
        val g = server.store.add("companyGroup", JsonObject().apply { addProperty("userId", leader.id); addProperty("name", name) })
        for (m in members) server.store.add("companyGroupUser", JsonObject().apply { addProperty("groupId", g["id"].asString); addProperty("userId", m.id) })
        return g
    }

    /**
     * The list is ready once 我的团队 is among its texts; the tests then work through the binding.
     */
    private fun openTeam(): Pair<android.app.Activity, ActivityTeamBinding> {
        val screen = Robolectric.buildActivity(TeamActivity::class.java).setup().get()
        val team = screen.bindingOf<ActivityTeamBinding>()
        idleUntil { texts(team.memberRecycler).contains("我的团队") }
        return screen to team
    }

    /** Clicks the row of the team list that shows [text]. */
    private fun ActivityTeamBinding.click(text: String) {
        idleUntil { reveal(memberRecycler, text) != null }
        clickable(viewWithText(memberRecycler, text)!!).performClick()
    }

    /** Presses the view [id] in the row of [name]. */
    private fun ActivityTeamBinding.press(name: String, id: Int) {
        idleUntil { reveal(memberRecycler, name) != null }
        rowOf(memberRecycler, name).findViewById<View>(id).performClick()
    }

    /** Presses the confirm button of the dialog the screen shows under [tag]. */
    private fun confirm(screen: android.app.Activity, tag: String) {
        // Dialogs are DialogFragments found by tag in the support fragment manager; the 确定 text is
        // looked up in the dialog window's decor view.
        val fm = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
        idleUntil { fm.findFragmentByTag(tag) != null }
        viewWithText((fm.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView, "确定")!!.performClick()
    }

    @Test
    fun listsMembersByGroup_andSearchesThem() {
        val me = server.loggedIn()
        val li = member("13800000002", "李雷", me); member("13800000003", "韩梅梅", me)
        group(me, "一组", li)
        val (_, team) = openTeam()
        // Group names show before the team entry is expanded; clicking 我的团队 lists the members.
        assertTrue(texts(team.memberRecycler).contains("一组"))
        team.click("我的团队")
        idleUntil { texts(team.memberRecycler).contains("韩梅梅") }
        assertTrue(texts(team.memberRecycler).contains("李雷"))

        // A search shows its matches in rankRecycler, not memberRecycler; 韩 matches 韩梅梅 only.
        team.searchEdit.setText("韩")
        idleUntil { texts(team.rankRecycler).contains("韩梅梅") }
        assertTrue(!texts(team.rankRecycler).contains("李雷"))
    }

    @Test
    fun createsAGroup_thenDeletesIt() {
        server.loggedIn()
        val (screen, team) = openTeam()
        // emptyText opens group creation, searchInput takes the name and rightText saves it.
        team.emptyText.performClick()
        team.searchInput.setText("二组")
        team.rightText.performClick()
        idleUntil { texts(team.memberRecycler).contains("二组") }
        assertEquals("二组", server.store.rows("companyGroup").single()["name"].asString)

        idleUntil { viewWithText(team.memberRecycler, "二组") != null }
        var row = viewWithText(team.memberRecycler, "二组")!!
        // Climbs from the text view to the row that is a direct child of the list, the view that
        // receives the long click.
        while (row.parent != team.memberRecycler) row = row.parent as View
        row.performLongClick()
        confirm(screen, "delete")
        idleUntil { server.store.rows("companyGroup").isEmpty() }
        assertTrue(server.store.rows("companyGroup").isEmpty())
    }

    @Test
    fun removesAMemberFromAGroup_andFromTheTeam() {
        val me = server.loggedIn()
        val li = member("13800000002", "李雷", me)
        group(me, "一组", li)
        val (screen, team) = openTeam()
        team.click("一组")
        team.press("李雷", R.id.btn_quit)
        confirm(screen, "delete")
        idleUntil { server.store.rows("companyGroupUser").isEmpty() }
        assertTrue(server.store.rows("companyGroupUser").isEmpty())
        // The condition never holds, so this waits the full 1500 to let the list reload before the
        // next click.
        idleUntil(1500) { false } // the list reloads

        team.click("我的团队")
        team.press("李雷", R.id.btn_quit)
        confirm(screen, "delete")
        // Leaving the team clears the member's superior phone to an empty string.
        idleUntil { li.superiorPhone == "" }
        assertEquals("", li.superiorPhone)
    }

    @Test
    fun followsAMember_andUnfollowsThem() {
        val me = server.loggedIn()
        val li = member("13800000002", "李雷", me)
        val (_, team) = openTeam()
        team.click("我的团队")
        team.press("李雷", R.id.btFollow)
        idleUntil { texts(team.memberRecycler).contains("取消关注") }
        assertTrue(server.userByPhone(me.phone).let { it.id == me.id } && isFollowed(me, li))

        team.press("李雷", R.id.btFollow)
        idleUntil { !isFollowed(me, li) }
        assertTrue(!isFollowed(me, li))
    }

    /**
     * Reads the leader's private follows set by reflection and checks whether it holds the
     * member's id.
     */
    private fun isFollowed(me: User, who: User): Boolean =
        (User::class.java.getDeclaredField("follows").apply { isAccessible = true }.get(me) as Set<*>).contains(who.id)

    @Test
    fun aMembersRowOpensTheirProfile_andAGroupsAddRowOpensThePicker() {
        val me = server.loggedIn()
        val li = member("13800000002", "李雷", me)
        val g = group(me, "一组")
        val (_, team) = openTeam()
        team.click("一组")
        val rv = team.memberRecycler
        // The add row is reached by scrolling to the last adapter position; clicking a row of view
        // type 6 must open AddInGroupActivity with the group id.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        idleUntil { (0 until rv.childCount).any { rv.getChildViewHolder(rv.getChildAt(it)).itemViewType == 6 } }
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { rv.getChildViewHolder(it).itemViewType == 6 }
            .findViewById<View>(R.id.root_layout).performClick()
        val add = nextStartedIntent()
        assertEquals(AddInGroupActivity::class.java.name, add.component!!.className)
        assertEquals(g["id"].asString, add.getStringExtra("id"))

        team.click("我的团队")
        // Pressing the member's root_layout must open TeamMemberActivity with the member's id.
        team.press("李雷", R.id.root_layout)
        val profile = nextStartedIntent()
        assertEquals(TeamMemberActivity::class.java.name, profile.component!!.className)
        assertEquals(li.id, profile.getStringExtra("id"))
    }

    @Test
    fun aGroupWithoutNameIsRefused() {
        server.loggedIn()
        val (screen, team) = openTeam()
        team.emptyText.performClick()
        team.rightText.performClick()
        val fm = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // When the name is left empty, an err dialog appears and no companyGroup row is stored.
        idleUntil { fm.findFragmentByTag("err") != null }
        assertTrue(fm.findFragmentByTag("err") != null)
        assertTrue(server.store.rows("companyGroup").isEmpty())
    }
}
