/*
 * Opens system settings, waits for the view model to load the first message type, 每日一语, and
 * toggles its switch. The server's setting row for this user and name must then have isOpen 0.
 */
package com.galvalin.baodao.ui.systemsettings

import android.content.Intent
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.databinding.ActivitySystemSettingsBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SystemSettingsActivityTest {
    @get:Rule
    val serverRule = ServerRule()
    /**
     * A getter, so the rule's server is read on each use rather than when the test object is
     * built.
     */
    private val server get() = serverRule.server

    @Test
    fun turningTheFirstMessageTypeOff_isStoredOnTheServer() {
        val me = server.loggedIn()
        val screen = open(Intent(RuntimeEnvironment.getApplication(), SystemSettingsActivity::class.java)) as SystemSettingsActivity
        val binding = DataBindingUtil.getBinding<ActivitySystemSettingsBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val viewModel = screen.viewDelegate.viewModel
        // firstName stays null until the settings arrive, so its value marks the load.
        idleUntil { viewModel.firstName.value != null }
        assertEquals("每日一语", viewModel.firstName.value)

        binding.switchButton.performClick()

        // firstOpen turning 0 shows the change reached the view model before the store is read.
        idleUntil { viewModel.firstOpen.value == 0 }
        val first = server.store.rows("setting").first { it.get("userId").asString == me.id && it.get("name").asString == "每日一语" }
        assertEquals(0, first.get("isOpen").asInt)
    }
}
