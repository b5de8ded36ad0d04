/*
 * Walks the password reset: it registers a user, requests an SMS code after answering the check
 * code, and resets the password. The home screen must be the next activity started, and a login
 * with the new password must answer status 200.
 */
package com.galvalin.baodao.ui.findpwd

import android.view.ViewGroup
import com.galvalin.baodao.databinding.ActivityFindPwdBinding
import com.galvalin.baodao.server.StubServer
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.answerCheckCode
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.home.MainActivity
import com.galvalin.baodao.ui.login.LoginRemoteDataSource
import com.galvalin.baodao.utils.JSONUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FindPwdTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun resetPassword_withCodes_opensHome_andTheNewPasswordLogsIn() {
        val server: StubServer = serverRule.server
        server.registerUser("13800000001", "secret1", "张三")
        val screen = Robolectric.buildActivity(FindPwdActivity::class.java).setup().get()
        val form = screen.bound<ActivityFindPwdBinding>()
        form.phoneEdit.setText("13800000001")
        (form.verifyCodeEdit.parent as ViewGroup).getChildAt(1).performClick()
        // The check-code prompt is answered with the last check code the stub server issued.
        screen.answerCheckCode { server.lastCheckCode() }
        idleUntil { server.lastSmsCode("13800000001") != "" }
        form.verifyCodeEdit.setText(server.lastSmsCode("13800000001"))
        form.passwordEdit.setText("newpass1")
        form.resetButton.performClick()
        assertEquals(MainActivity::class.java.name, nextStartedIntent().component!!.className)

        // A fresh login through LoginRemoteDataSource shows that the server now holds the new
        // password.
        val reply = LoginRemoteDataSource().login("13800000001", "newpass1").blockingFirst()
        assertEquals(200, JSONUtils.getInt(reply, "status"))
    }
}
