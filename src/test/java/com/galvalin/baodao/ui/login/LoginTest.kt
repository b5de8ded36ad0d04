/*
 * Exercises LoginActivity against the test server. A good login opens MainActivity and keeps the
 * user, token and login flag in MMKV. A bare HTTP recorder checks where the password travels, and
 * a wrong password shows the server's message in a PromptDialog tagged "err". Tapping the eye icon
 * toggles masking, and an empty password is stopped with a toast. The logIn helper fills both
 * fields through the data binding and taps titleView, the control these tests use to submit.
 */
package com.galvalin.baodao.ui.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.galvalin.baodao.databinding.ActivityLogin2Binding
import com.galvalin.baodao.dialog.PromptDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.home.MainActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val serverRule = ServerRule()

    /**
     * Returns the activity so a caller can look at its fragments after the click. The binding is
     * found from the rightTexts view, which sits inside the bound layout.
     */
    private fun logIn(phone: String, password: String): LoginActivity {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = androidx.databinding.DataBindingUtil.findBinding<ActivityLogin2Binding>(screen.findViewById(com.galvalin.baodao.R.id.rightTexts))!!
        binding.phoneEdit.setText(phone)
        binding.passwordEdit.setText(password)
        binding.titleView.performClick()
        return screen
    }

    @Test
    fun phoneAndPassword_openHome_andKeepUserAndToken() {
        val user = serverRule.server.registerUser("13800000001", "secret1", "张三")
        logIn("13800000001", "secret1")
        assertEquals(MainActivity::class.java.name, nextStartedIntent().component!!.className)
        val kv = MMKV.defaultMMKV()
        // The user is stored as JSON text, so its id is read with JSONUtils and compared with the
        // id the server gave the user at registration.
        assertEquals(user.id, com.galvalin.baodao.utils.JSONUtils.getString(kv.decodeString("user"), "id"))
        assertNotNull(kv.decodeString("token"))
        assertEquals(true, kv.decodeBool("isLogin"))
    }

    @Test
    fun thePasswordTravelsInTheRequestBody_notInItsAddress() {
        val seen = java.util.concurrent.CopyOnWriteArrayList<String>()
        // A JDK HttpServer on port 0 gets a free port. Every request is recorded as its URI and
        // body joined by " | ", then answered with 500 and no body, so only what the app sent
        // matters.
        val recorder = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        recorder.createContext("/") { ex -> seen.add(ex.requestURI.toString() + " | " + String(ex.requestBody.readBytes())); ex.sendResponseHeaders(500, -1); ex.close() }
        recorder.start()
        // Moving the base URL to the recorder's port sends this login there instead of to the
        // rule's server.
        System.setProperty(com.galvalin.baodao.api.RetrofitFactory.BASE_URL_PROPERTY, "http://127.0.0.1:${recorder.address.port}/")
        try {
            logIn("13800000001", "secret1")
            idleUntil { seen.isNotEmpty() }
        } finally {
            // Stopping in finally frees the port even when the wait above fails.
            recorder.stop(0)
        }
        // The expected text has the phone number in the query string and the password only in the
        // form body, which is the split the test name states.
        assertEquals("/api/loginByName?username=13800000001 | password=secret1", seen[0])
    }

    @Test
    fun wrongPassword_showsTheServersMessage() {
        serverRule.server.registerUser("13800000001", "secret1", "张三")
        val screen = logIn("13800000001", "wrong")
        var dialog: PromptDialog? = null
        // The dialog is looked up again on each poll because it appears only after the server
        // answers. The lambda stores it in the outer var so it can be read after the wait.
        idleUntil { dialog = screen.supportFragmentManager.findFragmentByTag("err") as PromptDialog?; dialog != null }
        assertEquals("账号或密码错误", dialog!!.requireView().findViewById<android.widget.TextView>(com.galvalin.baodao.R.id.popContent).text.toString())
    }

    @Test
    fun theEyeShowsAndHidesTheTypedPassword() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val password = androidx.databinding.DataBindingUtil.findBinding<ActivityLogin2Binding>(screen.findViewById(com.galvalin.baodao.R.id.rightTexts))!!.passwordEdit
        password.setText("secret1")
        // Typed text starts masked. Each tap on passstatus swaps between the password and plain
        // transformations, and a second tap restores the mask.
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
        screen.findViewById<android.view.View>(com.galvalin.baodao.R.id.passstatus).performClick()
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        screen.findViewById<android.view.View>(com.galvalin.baodao.R.id.passstatus).performClick()
        assertTrue(password.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun emptyPassword_isToldByAToast() {
        // No wait is used here, because the toast is already there when logIn returns.
        logIn("13800000001", "")
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
    }
}
