/*
 * Forwards menu titles and image-picker requests to MineFragment, and shows dialogs with its host
 * activity's support fragment manager.
 */
package com.galvalin.baodao.ui.home.mine

import androidx.fragment.app.DialogFragment

/**
 *描述：我的导航器
 */
class MineNavigator(var mineFragment: MineFragment) {

    fun openPage(title: String) {
        mineFragment.onMenuClick(title)
    }

    fun showDialog(dialog: DialogFragment, tag: String) {
        dialog.show(mineFragment.activity!!.supportFragmentManager, tag)
    }

    fun pickImage(sel: com.yuyh.library.imgsel.ISNav, config: Any) {
        mineFragment.pickImage(sel,config)
    }
}
