package com.galvalin.baodao.ui.setting

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivitySettingBinding
import com.galvalin.baodao.testing.ServerRule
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
class LogoutTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun loggingOutDropsTheStoredUserAndTokenAndOpensLoginOnAClearedTask() {
        serverRule.server.loggedIn()
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val binding = DataBindingUtil.findBinding<ActivitySettingBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        binding.textLogout.performClick()

        val next = nextStartedIntent()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val kv = MMKV.defaultMMKV()
        assertEquals(listOf(null, null, false), listOf(kv.decodeString("user"), kv.decodeString("token"), kv.decodeBool("isLogin", false)))
    }
}
