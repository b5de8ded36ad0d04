/*
 * Walks a first launch with no stored session. LaunchActivity starts WelcomActivity, and the test
 * opens that intent as its next screen. It then scrolls the welcome image list and taps the log-in
 * image, which must start LoginActivity. Each step reads the intent just started before going on.
 */
package com.galvalin.baodao.ui.launch

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvalin.baodao.R
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.nextStartedIntent
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.login.LoginActivity
import com.galvalin.baodao.ui.welcom.WelcomActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun freshStartReachesWelcome_andItsLogInButtonOpensLogin() {
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        val welcome = nextStartedIntent()
        assertEquals(WelcomActivity::class.java.name, welcome.component!!.className)

        val screen = open(welcome)
        // The log-in image is only tapped once it is shown, so the pages are scrolled to position
        // 4 and the test waits for isShown before clicking.
        screen.findViewById<RecyclerView>(R.id.rvWelcomImg).smoothScrollToPosition(4)
        val logIn = screen.findViewById<ImageView>(R.id.dl)
        idleUntil { logIn.isShown }
        logIn.performClick()
        assertEquals(LoginActivity::class.java.name, nextStartedIntent().component!!.className)
    }
}
