/*
 * Changes the signed-in user's profile through EditSimpleInfoActivity, a one-field form whose
 * "type" extra picks the field, and checks the server's user record afterwards. The name is
 * reached from EditMyInfoActivity's row5, which must start the form with type 1; superior (type 5)
 * and teacher (type 7) open the form directly through editField.
 */
package com.galvalin.baodao.ui.editmyinfo

import android.content.Intent
import com.galvalin.baodao.databinding.ActivityEditMyInfoBinding
import com.galvalin.baodao.databinding.ActivityEditSimpleInfoBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.editmyinfo.editsimpleinfo.EditSimpleInfoActivity
import com.galvalin.baodao.utils.JSONUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EditMyInfoTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Opens the form for type, enters value and presses actionText; it returns without waiting, so
     * each caller waits for the change on the server record itself.
     */
    private fun editField(type: Int, value: String) {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditSimpleInfoActivity::class.java).putExtra("type", type)
        val form = open(intent).bound<ActivityEditSimpleInfoBinding>()
        form.inputEdit.setText(value)
        form.actionText.performClick()
    }

    @Test
    fun name_editedFromMyInfo_isStored() {
        val user = serverRule.server.loggedIn(name = "张三")
        val screen = Robolectric.buildActivity(EditMyInfoActivity::class.java).setup().get()
        screen.bound<ActivityEditMyInfoBinding>().row5.performClick()
        val edit = nextStartedIntent()
        assertEquals(EditSimpleInfoActivity::class.java.name, edit.component!!.className)
        assertEquals(1, edit.getIntExtra("type", 0))
        val form = open(edit).bound<ActivityEditSimpleInfoBinding>()
        form.inputEdit.setText("王五")
        form.actionText.performClick()
        idleUntil { JSONUtils.getString(MMKV.defaultMMKV().decodeString("user"), "name") == "王五" } // kept once the server answered
        // Besides the session copy kept in MMKV, the server's own user record must hold the new
        // name.
        assertEquals("王五", user.name)
    }

    @Test
    fun superior_type5_isStored() {
        val boss = serverRule.server.registerUser("13800000009", "secret9", "老板")
        val user = serverRule.server.loggedIn()
        // The superior is entered as a phone number, and the stored superiorPhone must equal the
        // phone of the account registered first; the teacher test below follows the same pattern.
        editField(5, boss.phone)
        idleUntil { user.superiorPhone == boss.phone }
        assertEquals(boss.phone, user.superiorPhone)
    }

    @Test
    fun teacher_type7_isStored() {
        val teacher = serverRule.server.registerUser("13800000008", "secret8", "老师")
        val user = serverRule.server.loggedIn()
        editField(7, teacher.phone)
        idleUntil { user.teacher == teacher.phone }
        assertEquals(teacher.phone, user.teacher)
    }
}
