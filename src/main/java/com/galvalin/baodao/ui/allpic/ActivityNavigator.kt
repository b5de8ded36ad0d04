/*
 * Lets callers drive AllPicActivity without holding it: dialogs show through its
 * supportFragmentManager, finishActivity closes it, and showImgs hands an image list and start
 * index to lookImgs.
 */
package com.galvalin.baodao.ui.allpic

import androidx.fragment.app.DialogFragment

import com.galvalin.baodao.ui.allpic.instans.Img

import java.util.ArrayList

class ActivityNavigator(private  val activity:AllPicActivity){




    fun showDialog(dialog:DialogFragment,tag:String){
        dialog.show(activity.supportFragmentManager,tag)
    }

    fun finishActivity(){activity.finish()}

    fun showImgs(imgs:ArrayList<Img>,pos:Int){
        activity.lookImgs(imgs, pos)
    }

}
