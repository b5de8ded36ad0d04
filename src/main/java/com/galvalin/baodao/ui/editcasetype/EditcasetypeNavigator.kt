/*
 * Wraps the edit activity so the view model's screen actions go through one object: showing
 * dialogs on its fragment manager, finishing it, toggling the keyboard and setting a result.
 */
package com.galvalin.baodao.ui.editcasetype

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class EditcasetypeNavigator(private val activity: EditcasetypeActivity){

    fun showDialog(dialog: DialogFragment, tag: String){
        dialog.show(activity.supportFragmentManager,tag)
    }

    fun finish(){
        activity.finish()
    }

    /**
     * True shows the soft keyboard, false hides it.
     */
    fun setKeyboardShown(shown: Boolean){
        if (shown){
            KeyboardUtils.showKeyboard(activity)
        }else{
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    fun setResultOk(){
        // Sets only the RESULT_OK code, with no data Intent attached.
        activity.setResult(Activity.RESULT_OK)
    }

}
