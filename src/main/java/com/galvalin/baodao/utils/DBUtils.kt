package com.galvalin.baodao.utils

import android.content.Context
import com.galvalin.baodao.gen.DaoMaster
import com.galvalin.baodao.gen.DaoSession

/**
 * One greenDAO session per database file ("newplan.db", "newsummary.db", ...), opened on first
 * use and kept; every session holds all the DAOs, whichever file it is on.
 */
object DBUtils {
    private val sessions = HashMap<String, DaoSession>()

    @JvmStatic
    @Synchronized
    fun getSession(context: Context, name: String): DaoSession =
        sessions.getOrPut(context.getDatabasePath(name).path) {
            DaoMaster(DaoMaster.DevOpenHelper(context, name).writableDb).newSession()
        }
}
