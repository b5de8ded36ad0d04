package com.galvalin.baodao.testing

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.preview.PreviewServer
import com.galvalin.baodao.server.StubServer
import com.galvalin.baodao.ui.privacyterms.PrivacytermsActivity
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts the stand-in server and the document preview stand-in on free ports of this machine, points
 * the app at them and gives the app an empty key-value store; stops the servers afterwards.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer
    lateinit var preview: PreviewServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        preview = PreviewServer.start(0)
        System.setProperty(PrivacytermsActivity.PREVIEW_PORT_PROPERTY, preview.port().toString())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        server.stop()
        preview.stop()
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
        System.clearProperty(PrivacytermsActivity.PREVIEW_PORT_PROPERTY)
    }
}
