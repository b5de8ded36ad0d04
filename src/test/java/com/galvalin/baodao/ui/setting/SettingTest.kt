/*
 * Logs out from the settings screen and checks that LoginActivity is started and that the user and
 * token entries in the default MMKV store are gone.
 */
package com.galvalin.baodao.ui.setting

import com.galvalin.baodao.databinding.ActivitySettingBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun logOut_dropsTheSession_andOpensLogin() {
        serverRule.server.loggedIn()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        screen.bound<ActivitySettingBinding>().textLogout.performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedIntent().component!!.className)
        val kv = MMKV.defaultMMKV()
        // isNullOrEmpty accepts either a removed key or one set to an empty string.
        assertTrue(kv.decodeString("user").isNullOrEmpty())
        assertTrue(kv.decodeString("token").isNullOrEmpty())
    }
}
