/*
 * Drives the photo viewer through deleting the picture it is showing. It opens PhotoActivity on a
 * list of three images at the last position, then confirms the delete dialog. It then checks two
 * things: the result intent handed back to the caller, and the page counter in the view model. The
 * server is put in a logged-in state before the screen opens.
 */
package com.galvalin.baodao.ui.photoview

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.R
import com.galvalin.baodao.databinding.ActivityPhotoBinding
import com.galvalin.baodao.dialog.ConfirmDialog
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.testing.open
import com.galvalin.baodao.ui.allpic.instans.Img
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun deletingTheShownPicture_afterConfirming_returnsTheOthers() {
        serverRule.server.loggedIn()
        val imgs = arrayListOf(Img("http://img/a.jpg"), Img("http://img/b.jpg"), Img("http://img/c.jpg"))
        // Position 2 is the zero-based index of the third image, which is why the first two URLs
        // are what remains after the delete.
        val screen = open(Intent(RuntimeEnvironment.getApplication(), PhotoActivity::class.java)
            .putExtra("imgs", imgs).putExtra("position", 2).putExtra("type", 2)) as PhotoActivity
        val binding = DataBindingUtil.getBinding<ActivityPhotoBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Clicking the counter text brings up the confirmation, which is then looked up by its
        // fragment tag "delete".
        binding.mCounterText.performClick()
        idleUntil { screen.supportFragmentManager.findFragmentByTag("delete") != null }
        val confirm = screen.supportFragmentManager.findFragmentByTag("delete") as ConfirmDialog
        // btRight is the confirming button of the ConfirmDialog; nothing is removed until it is
        // clicked.
        confirm.requireView().findViewById<View>(R.id.btRight).performClick()

        // The remaining list comes back as the activity result, under the same "imgs" key the
        // screen was opened with.
        val left = shadowOf(screen).resultIntent.getParcelableArrayListExtra<Img>("imgs")!!
        assertEquals(listOf("http://img/a.jpg", "http://img/b.jpg"), left.map { it.imgUrl })
        // With one of three images gone, the indicator reads current over total, and the viewer
        // ends on the second of the two remaining pages: 2/2.
        idleUntil { screen.viewDelegate.viewModel.pageIndicator.value == "2/2" }
        assertEquals("2/2", screen.viewDelegate.viewModel.pageIndicator.value)
    }
}
