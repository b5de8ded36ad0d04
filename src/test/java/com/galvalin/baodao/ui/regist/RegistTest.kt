/*
 * Walks registration end to end against the fake server. The success path enters a name, a phone,
 * the check code the server issued, the SMS code it sent and a password, then fills in the
 * complete-info screen. That test follows the started intents to CompleteInfoActivity and then
 * MainActivity, reading the stored user after each step. The failure test submits a wrong SMS
 * code, then checks the toast and that no user exists.
 */
package com.galvalin.baodao.ui.regist

import android.view.ViewGroup
import com.galvalin.baodao.databinding.ActivityCompleteInfoBinding
import com.galvalin.baodao.databinding.ActivityRegistBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.answerCheckCode
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.regist.completeinfo.CompleteInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RegistTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun register_withCodes_thenCompleteProfile_opensHome() {
        val server = serverRule.server
        val screen = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        val form = screen.bound<ActivityRegistBinding>()
        // codeEditText takes the name and confirmEditText the phone; the server's SMS codes and
        // user lookup are both keyed by that phone.
        form.codeEditText.setText("李四")
        form.confirmEditText.setText("13900000002")
        (form.editText.parent as ViewGroup).getChildAt(1).performClick()
        screen.answerCheckCode { server.lastCheckCode() }
        idleUntil { server.lastSmsCode("13900000002") != "" }
        // The code typed is the one the server recorded for this phone.
        form.editText.setText(server.lastSmsCode("13900000002"))
        form.passwordEditText.setText("secret2")
        // titleView acts as the submit control; by the time the started intent is read, the server
        // already holds the user with the typed name.
        form.titleView.performClick()
        val complete = nextStartedIntent()
        assertEquals(CompleteInfoActivity::class.java.name, complete.component!!.className)
        assertEquals("李四", server.userByPhone("13900000002").name)

        // open runs the intent that registration started, so the profile step continues in the
        // same session.
        val info = open(complete)
        info.bound<ActivityCompleteInfoBinding>().contentInput.setText("宝岛保险")
        info.bound<ActivityCompleteInfoBinding>().titleView.performClick()
        assertEquals(MainActivity::class.java.name, nextStartedIntent().component!!.className)
        assertEquals("宝岛保险", server.userByPhone("13900000002").companyName)
    }

    @Test
    fun wrongSmsCode_showsTheServersRefusal_andStaysOnTheForm() {
        val server = serverRule.server
        val screen = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        val form = screen.bound<ActivityRegistBinding>()
        form.codeEditText.setText("李四")
        form.confirmEditText.setText("13900000002")
        (form.editText.parent as ViewGroup).getChildAt(1).performClick()
        screen.answerCheckCode { server.lastCheckCode() }
        idleUntil { server.lastSmsCode("13900000002") != "" }
        // Picks a code that cannot match: 000000, or 111111 when 000000 happens to be the real
        // code.
        form.editText.setText("000000".takeIf { it != server.lastSmsCode("13900000002") } ?: "111111")
        form.passwordEditText.setText("secret2")
        form.titleView.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "短信验证码错误" }
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast())
        // After the refusal there is no user under that phone.
        assertNull(server.userByPhone("13900000002"))
    }
}
