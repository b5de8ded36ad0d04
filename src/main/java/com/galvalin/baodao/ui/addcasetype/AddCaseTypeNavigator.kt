package com.galvalin.baodao.ui.addcasetype

import android.app.Activity
import androidx.fragment.app.DialogFragment
import com.galvalin.baodao.utils.KeyboardUtils

class AddCaseTypeNavigator(private val activity : AddCaseTypeActivity) {
     /**
      * Hides the soft keyboard before finishing.
      */
     fun closeActivity(){
        KeyboardUtils.hideKeyboard(activity)
        activity.finish()
    }
    fun finishWithResult(){
        // The result is set before finishing so the calling screen receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK)
        closeActivity()
    }

    fun showDialog(dialog : DialogFragment,tag : String){
        dialog.show(activity.supportFragmentManager,tag)
    }
}
