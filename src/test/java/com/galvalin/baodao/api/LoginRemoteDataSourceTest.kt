/*
 * Checks LoginRemoteDataSource against the server that ServerRule starts for each test. A
 * registered phone and password get status 200, with that user's id and token in data. A wrong
 * password gets a status other than 200 and the server's error message.
 */
package com.galvalin.baodao.api

import android.app.Application
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.ui.login.LoginRemoteDataSource
import com.galvalin.baodao.utils.JSONUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRemoteDataSourceTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun registeredPhoneAndPasswordLogIn_wrongPasswordGetsTheServersError() {
        // Registering first gives the server an account whose id and token the reply must echo.
        val user = serverRule.server.registerUser("13800000001", "secret1", "张三")

        val ok = LoginRemoteDataSource().login("13800000001", "secret1").blockingFirst()
        assertEquals(200, JSONUtils.getInt(ok, "status"))
        val data = JSONUtils.getString(ok, "data")
        assertEquals(user.id, JSONUtils.getString(data, "id"))
        assertEquals(user.token, JSONUtils.getString(data, "token"))

        val refused = LoginRemoteDataSource().login("13800000001", "wrong").blockingFirst()
        assertNotEquals(200, JSONUtils.getInt(refused, "status"))
        assertEquals("账号或密码错误", JSONUtils.getString(refused, "errorMsg"))
    }
}
