/*
 * Checks that tapping actionText on the about-us screen starts a dial intent for the kfPhone of
 * the logged-in user. The user's kfPhone is set on the server and a login reply is fetched. The
 * reply's data object is written to the default MMKV under "user" before the activity is built, so
 * the screen has the record when it sets up.
 */
package com.galvalin.baodao.ui.aboutus

import android.Manifest
import android.content.Intent
import com.galvalin.baodao.databinding.ActivityAboutUsBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.bound
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.ui.login.LoginRemoteDataSource
import com.galvalin.baodao.utils.JSONUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun customerService_opensTheDialerWithItsNumber() {
        val user = serverRule.server.loggedIn()
        // Set before the login call so that the reply built from this user carries it.
        user.kfPhone = "4008001234"
        val reply = LoginRemoteDataSource().login(user.phone, "secret1").blockingFirst()
        MMKV.defaultMMKV().encode("user", JSONUtils.getString(reply, "data"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        screen.bound<ActivityAboutUsBinding>().actionText.performClick()
        val dial = nextStartedIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4008001234", dial.data.toString())
    }
}
