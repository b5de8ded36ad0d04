/*
 * Seeds one teacherLog row for the logged-in user, with its content and a users array holding one
 * recipient, and opens the team plan history screen. It then checks that the first row shows the
 * content and that the row's name text includes the recipient's name.
 */
package com.galvalin.baodao.ui.teamplanhis

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TeamPlanHisTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun publishedTeamPlans_showWithTheirRecipients() {
        val me = serverRule.server.loggedIn()
        // The row is built from a JSON string with Gson, so the nested users array is stored as a
        // JSON array inside the object.
        serverRule.server.store.add("teacherLog", Gson().fromJson("""{"teacherId":"${me.id}","content":"周一晨会","users":[{"id":"9","name":"李四"}]}""", JsonObject::class.java))
        val screen = open(Intent(RuntimeEnvironment.getApplication(), TeamPlanHisActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.list)
        // Rows appear only after the load completes, so the test waits for the first child.
        idleUntil { list.childCount > 0 }
        assertEquals("周一晨会", list.getChildAt(0).findViewById<TextView>(R.id.content).text.toString())
        // The name check uses contains, so extra text around the name still passes.
        assertEquals(true, list.getChildAt(0).findViewById<TextView>(R.id.name).text.contains("李四"))
    }
}
