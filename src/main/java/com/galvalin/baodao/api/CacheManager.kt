package com.galvalin.baodao.api

import android.content.Intent
import com.galvalin.baodao.ui.login.LoginActivity
import com.galvalin.baodao.utils.Utils
import com.tencent.mmkv.MMKV

object CacheManager {

    /**
     * Starts the app again from its launch screen on a cleared task.
     */
    fun restartApp() {
        val context = Utils.getContext()
        context.startActivity(Intent(context, com.galvalin.baodao.ui.launch.LaunchActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * The signed-in session: the user, token and login flag kept in MMKV.
     */
    object AppSession {
        /**
         * Ends the session: drops the stored user, token and login flag and opens the login
         * screen on a cleared task.
         */
        fun clear() {
            val kv = MMKV.defaultMMKV()
            kv.removeValueForKey("user")
            kv.removeValueForKey("token")
            kv.removeValueForKey("isLogin")
            val context = Utils.getContext()
            context.startActivity(Intent(context, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
