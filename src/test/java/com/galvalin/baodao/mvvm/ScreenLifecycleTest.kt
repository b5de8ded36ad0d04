/*
 * Checks that bindLifecycle ends streams bound to LoginActivity and to its view model when the
 * activity is destroyed. Both subscribers get the value sent before destroy but not the one after,
 * both complete, and the subject has no observers left.
 */
package com.galvalin.baodao.mvvm

import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.ui.login.LoginActivity
import com.galvalin.mvvm.ext.rx.bindLifecycle
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenLifecycleTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun streamsBoundToAScreenOrItsViewModelStopWhenTheScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val screen = controller.get()
        val events = PublishSubject.create<Int>()
        val onScreen = events.bindLifecycle(screen).test()
        // The view model mirrors the screen's lifecycle events as its own, so destroying the
        // screen ends this stream as well.
        val onViewModel = events.bindLifecycle(screen.viewDelegate.viewModel).test()

        events.onNext(1)
        controller.pause().stop().destroy()
        events.onNext(2)

        onScreen.assertValues(1).assertComplete()
        onViewModel.assertValues(1).assertComplete()
        assertFalse(events.hasObservers())
    }
}
