package com.galvalin.baodao.testing

import com.galvalin.baodao.api.RetrofitFactory
import com.galvalin.baodao.server.StubServer
import com.tencent.mmkv.MMKV
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * Starts the stand-in server on a free port of this machine, points the app at it and gives the
 * app an empty key-value store; stops the server afterwards.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        server.stop()
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
    }
}
