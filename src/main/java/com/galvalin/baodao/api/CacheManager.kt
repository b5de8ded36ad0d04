package com.galvalin.baodao.api

import android.content.Intent
import com.galvalin.baodao.ui.login.LoginActivity
import com.galvalin.baodao.utils.DBUtils
import com.galvalin.baodao.utils.Utils
import com.tencent.mmkv.MMKV
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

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

        /**
         * Posts each of the app's local databases to the server's backup route, one file a request,
         * then runs onDone on the main thread; a failed post leaves onDone unrun.
         */
        fun backup(onDone: () -> Unit) {
            val context = Utils.getContext()
            Observable.fromIterable(context.databaseList().filter { it.endsWith(".db") })
                .map { context.getDatabasePath(it) }
                .concatMap {
                    RetrofitFactory.instance.back(MultipartBody.Part.createFormData("file", it.name,
                        RequestBody.create(MediaType.parse("application/octet-stream"), it)))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {}, { onDone() })
        }

        /**
         * Hands a server failure on to its follow-up action, run at once on the calling thread.
         */
        fun onServerError(action: () -> Unit) {
            action()
        }
    }

    /**
     * Drops the summaries and plans synced from the server into the local databases, leaving the
     * session as it is.
     */
    fun clearLocalData() {
        val context = Utils.getContext()
        DBUtils.getSession(context, "newsummary.db").sumRspDao.deleteAll()
        DBUtils.getSession(context, "newplan.db").planRspDao.deleteAll()
    }
}
