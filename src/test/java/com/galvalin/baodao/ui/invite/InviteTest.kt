/*
 * A single Robolectric test for the invite screen. It fills the name field, taps the title view,
 * and expects one image request to a WeChat chat session. WXAPIFactory here collects sent requests
 * in SENT, which is cleared first. The two FileDownloadService variants are created in process and
 * registered for binding, so the downloader can run under Robolectric.
 */
package com.galvalin.baodao.ui.invite

import com.galvalin.baodao.databinding.ActivityInviteBinding
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.ui.customer.bindingOf
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.Intent
import com.liulishuo.filedownloader.services.FileDownloadService
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@RunWith(RobolectricTestRunner::class)
class InviteTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun sharesTheInvitePosterToWeChat() {
        serverRule.server.loggedIn()
        WXAPIFactory.SENT.clear()
        // the platform binds the downloader's service when asked: here it is the library's own service, in process
        val app = RuntimeEnvironment.getApplication()
        // Both service variants are registered, so whichever one the downloader binds resolves to
        // a live binder.
        for (type in listOf(FileDownloadService.SeparateProcessService::class.java, FileDownloadService.SharedMainProcessService::class.java)) {
            val binder = Robolectric.buildService(type).create().get().onBind(Intent(app, type))
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, type), binder)
        }
        val screen = Robolectric.buildActivity(InviteActivity::class.java).setup().get()
        val invite = screen.bindingOf<ActivityInviteBinding>()
        invite.inputEdit.setText("李雷")
        invite.titleView.performClick()

        // the downloader reports on the main thread at short intervals: let the clock run
        var waits = 0
        // At most 1500 rounds, each running 50 ms of looper time and sleeping 20 ms of real time
        // so the downloader's own threads can progress: up to 75 s of looper time and about 30 s
        // of wall time.
        while (WXAPIFactory.SENT.isEmpty() && waits++ < 1500) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // single() requires exactly one request to have been sent.
        val req = WXAPIFactory.SENT.single() as SendMessageToWX.Req
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertTrue(req.message.mediaObject is WXImageObject)
    }
}
