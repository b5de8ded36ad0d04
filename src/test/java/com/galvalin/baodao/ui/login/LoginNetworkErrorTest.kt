/*
 * Points the API base URL at a local port where nothing listens, then fills the phone and password
 * fields through LoginActivity's data binding and taps submit. The failed request must surface as
 * the network-error toast, which the test waits for because the request finishes after the click.
 */
package com.galvalin.baodao.ui.login

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.databinding.ActivityLogin2Binding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginNetworkErrorTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun loggingInWhileTheServerCannotBeReachedShowsTheNetworkErrorMessage() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The data-bound layout is the first child of android.R.id.content, so findBinding on that
        // child returns the screen's binding.
        val binding = DataBindingUtil.findBinding<ActivityLogin2Binding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, "http://127.0.0.1:1/") // nothing listens there

        binding.phoneEdit.setText("13800000001")
        binding.passwordEdit.setText("secret1")
        // titleView is the control these tests tap to submit the form; the login call runs after
        // the click, so the toast below is polled for, not read at once.
        binding.titleView.performClick()

        val message = "网络连接异常，请稍后再试"
        // The loop stops only when the latest toast equals the expected text. A different toast
        // shown first does not end the wait early.
        idleUntil { ShadowToast.getTextOfLatestToast() == message }
        assertEquals(message, ShadowToast.getTextOfLatestToast())
    }
}
