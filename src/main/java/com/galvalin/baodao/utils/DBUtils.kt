package com.galvalin.baodao.utils

import android.content.Context
import com.galvalin.baodao.gen.DaoMaster
import com.galvalin.baodao.gen.DaoSession
import org.greenrobot.greendao.identityscope.IdentityScopeType

/**
 * One greenDAO session per database file ("newplan.db", "newsummary.db", ...), opened on first
 * use and kept; every session holds all the DAOs, whichever file it is on. Sessions keep no identity
 * scope: each query gives its own entities, so a screen changing what it loaded leaves other readers' alone.
 */
object DBUtils {
    private val sessions = HashMap<String, DaoSession>()

    @JvmStatic
    @Synchronized
    fun getSession(context: Context, name: String): DaoSession =
        sessions.getOrPut(context.getDatabasePath(name).path) {
            DaoMaster(DaoMaster.DevOpenHelper(context, name).writableDb).newSession(IdentityScopeType.None)
        }
}
