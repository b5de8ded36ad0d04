/*
 * Wraps the activity for screen actions: closing it, showing dialogs through its fragment manager,
 * and returning a chosen User as an OK result under the "user" extra before finishing.
 */
package com.galvalin.baodao.ui.customer.transferperson

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.ui.customer.transferperson.instans.User

class TransferPersonNavigator(val activity: TransferPersonActivity) {

    fun finishScreen() {
        activity.finish()
    }

    fun showDialog(dialog: DialogFragment, tag:String){
        dialog.show(activity.supportFragmentManager,tag)
    }

    fun returnUser(person:User) {
        val intent = Intent()
        intent.putExtra("user",person)
        activity.setResult(Activity.RESULT_OK,intent)
        finishScreen()
    }

}
