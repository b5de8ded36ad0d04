/*
 * Sets up process-wide services when the app starts. Multidex is installed in attachBaseContext.
 * onCreate then initializes utilities, MMKV storage, logging, the X5 web kernel, speech, push,
 * crash handling, the Bugly crash reporter and Baidu statistics. The nested callbacks only log
 * progress or supply data that Bugly attaches to a crash report.
 */
package com.galvalin.baodao.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import cn.jpush.android.api.JPushInterface

import com.baidu.mobstat.StatService
import com.iflytek.cloud.SpeechUtility
import com.galvalin.baodao.CrashHandler
import com.galvalin.baodao.api.CacheManager
import com.galvalin.baodao.utils.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.bugly.crashreport.CrashReport.CrashHandleCallback
import com.tencent.bugly.crashreport.CrashReport.UserStrategy
import com.tencent.mmkv.MMKV
import com.tencent.smtt.sdk.QbSdk

class DailyApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installing here, before onCreate, lets classes from secondary dex files load during the
        // rest of startup.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        // MMKV must be initialized before any MMKV.defaultMMKV() call, such as the one in
        // DocumentdesActivity.
        MMKV.initialize(this)
        initLogger()
        initX5Environment()
        initSpeechUtility()
        JPushInterface.init(this)
        CrashHandler.getInstance().init(this)
        // The CrashHandler singleton is initialized first and then registered as the default
        // handler for uncaught exceptions on every thread.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance())
        val strategy = UserStrategy(this)
        strategy.setCrashHandleCallback(CrashCallback())

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        StatService.start(this)
    }

    private fun initSpeechUtility() {
        SpeechUtility.createUtility(this,"appid=YOUR_IFLYTEK_APP_ID")
    }

    private fun initLogger() {
        val logConfig = PrettyFormatStrategy.newBuilder()
            .tag("dailylog")
            .showThreadInfo(true)
            .build()

        // Log lines carry the tag dailylog and the calling thread's details.
        Logger.addLogAdapter(AndroidLogAdapter(logConfig))
    }

    private fun initX5Environment() {
        QbSdk.initX5Environment(this, X5InitCallback())
    }

    /**
     * Receives X5 kernel startup events; the Boolean in onViewInitFinished reports whether the
     * kernel loaded.
     */
    class X5InitCallback : QbSdk.PreInitCallback {
        override fun onViewInitFinished(b: Boolean) {
            Logger.d( "加载内核是否成功:$b")
        }

        override fun onCoreInitFinished() {
            Logger.d("onCoreInitFinished")
        }
    }

    class CrashCallback: CrashHandleCallback(){

        override fun onCrashHandleStart(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): MutableMap<String, String> {
            Logger.d("onCrashHandleStart")

            // Entries put into this map are sent to Bugly with the crash; it holds one fixed pair.
            val map = LinkedHashMap<String, String>()

            // 在这里增加您需要在Crash时上传到Bugly的参数

            val Key = "Key"
            val Value = "Value"
            map[Key] = Value

            return map
        }

        override fun onCrashHandleStart2GetExtraDatas(
            crashType: Int,
            errorType: String?,
            errorMessage: String?,
            errorStack: String?
        ): ByteArray? {
            Logger.d("onCrashHandleStart2GetExtraDatas")

            // 在这里返回Crash时需要上传到Bugly的附加数据（byte数组）

            CacheManager.AppSession.clear()
            // AppSession is cleared before the bytes are built; if encoding throws, null is
            // returned and no extra data is attached.
            try {
                return "Extra data.".toByteArray(charset("UTF-8"))
            } catch (e: Exception) {
                return null
            }

        }
    }
}
