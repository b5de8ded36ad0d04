/*
 * Wraps a PhotoActivity so callers can show dialogs, close the screen, refresh, open the full
 * picture list, navigate or hand back results without holding the activity directly. Each method
 * forwards to one activity or fragment-manager call.
 */
package com.galvalin.baodao.ui.photoview

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.allpic.instans.Img

class PhotoNavigator(private val activity: PhotoActivity) {


    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(activity.supportFragmentManager, tag)
    }


    fun finish() {
        activity.finish()
    }


    fun refresh() {
        activity.refresh()
    }


    fun openAllPic() {
        activity.allPic()
    }


    /**
     * Choice 0 closes the screen. Any other value, for example 1, starts the VIP flow.
     */
    fun handleVipChoice(choice: Int) {
        if (choice == 0) {
            finish()
        } else {
            activity.goVip()
        }
    }


    fun go(value: String) {
        activity.go(value)

    }


    fun returnResult(value: ArrayList<Img>){
        val intent=Intent()
        intent.putExtra("imgs",value)
        // The list is under "imgs". This does not finish the activity.
        activity.setResult(Activity.RESULT_OK,intent)
    }

}
