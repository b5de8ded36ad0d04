package com.galvalin.baodao.ui.home

import android.os.Looper
import com.galvalin.baodao.testing.ServerRule
import com.galvalin.baodao.testing.idleUntil
import com.galvalin.baodao.testing.loggedIn
import com.galvalin.baodao.utils.DBUtils
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @get:Rule
    val serverRule = ServerRule()

    @Test
    fun aBackupOlderThanFifteenDaysIsPostedOnce() {
        serverRule.server.loggedIn()
        val app = RuntimeEnvironment.getApplication()
        DBUtils.getSession(app, "newplan.db")
        DBUtils.getSession(app, "newsummary.db")
        val kv = MMKV.defaultMMKV()
        kv.encode("backdate", System.currentTimeMillis() - 16L * 24 * 60 * 60 * 1000)
        val posted = { serverRule.server.store.rows("feedback").map { it.get("fileName").asString } }

        showMain { System.currentTimeMillis() - kv.decodeLong("backdate", 0L) < 60_000 }
        val databases = app.databaseList().filter { it.endsWith(".db") }
        assertEquals(databases.sorted(), posted().sorted())

        showMain { false }
        assertEquals(databases.size, posted().size)
    }

    /** Shows the home screen until [done] holds (at most 3 s), lets its delayed work run, then closes it. */
    private fun showMain(done: () -> Boolean) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil(3_000, done)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        main.destroy()
    }
}
