/*
 * Routes navigation to the activity; toNext opens the next screen and then finishes this one.
 */
package com.galvalin.baodao.ui.findpwd

class FindPwdNavigator(val activity:FindPwdActivity) {

    fun toNext() {
        activity.toNext()
        close()

    }

    fun close() {
        activity.finish()
    }
}
