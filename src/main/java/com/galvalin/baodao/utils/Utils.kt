package com.galvalin.baodao.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Holds the application, set once by init from the Application's onCreate, and the activities
 * that are alive, most recently created last, so getTopActivity is the one on top.
 */
object Utils {
    private lateinit var app: Application
    private val activities = ArrayList<Activity>()

    @JvmStatic
    fun init(app: Application) {
        this.app = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    @JvmStatic
    fun getContext(): Context = app

    @JvmStatic
    fun getTopActivity(): Activity? = activities.lastOrNull()
}
