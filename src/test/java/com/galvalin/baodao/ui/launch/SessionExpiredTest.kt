/*
 * Checks that LaunchActivity ends a stored login the server rejects: it opens LoginActivity, shows
 * the expired-login toast, removes the stored token and clears the login flag. The server gets a
 * logged-in user through loggedIn(), while MMKV holds a different token, so the launch screen sees
 * a session it must throw away.
 */
package com.galvalin.baodao.ui.launch

import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SessionExpiredTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aStoredLoginTheServerNoLongerKnowsEndsTheSessionAndOpensLogin() {
        serverRule.server.loggedIn()
        // This token is written after loggedIn(), so the stored session carries a token the server
        // never handed out, which is the stale case under test.
        MMKV.defaultMMKV().encode("token", "expired-token")

        Robolectric.buildActivity(LaunchActivity::class.java).setup()

        assertEquals(LoginActivity::class.java.name, nextStartedIntent().component!!.className)
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        // Ending the session must remove both keys: decodeString returns null for the token, and
        // the flag falls back to its false default.
        assertEquals(null, MMKV.defaultMMKV().decodeString("token"))
        assertFalse(MMKV.defaultMMKV().decodeBool("isLogin", false))
    }
}
