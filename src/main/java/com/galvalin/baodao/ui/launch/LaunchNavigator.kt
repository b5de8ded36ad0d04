/*
 * Turns the login flag into navigation by passing it to LaunchActivity.startNextScreen with the
 * held activity.
 */
package com.galvalin.baodao.ui.launch

import androidx.fragment.app.FragmentActivity

class LaunchNavigator(private val activity:FragmentActivity) {
    fun navigate(loginState:Boolean):FragmentActivity{
        LaunchActivity.startNextScreen(activity,loginState)
        return activity
    }
}
