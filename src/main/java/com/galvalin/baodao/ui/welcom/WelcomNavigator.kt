/*
 * Forwards login and register navigation to WelcomActivity's companion functions, returning the
 * held activity.
 */
package com.galvalin.baodao.ui.welcom

import androidx.fragment.app.FragmentActivity

class WelcomNavigator(private val activity: FragmentActivity) {
    fun toLogin(): FragmentActivity = activity.also { WelcomActivity.toLogin(it) }
    fun toRegist(): FragmentActivity = activity.also { WelcomActivity.toRegist(it) }
}
