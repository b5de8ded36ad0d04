package com.galvalin.baodao.ui.comment

import com.galvalin.baodao.ui.allpic.instans.Img

/**
 * Opens the pictures of a comment in the photo viewer of the comment screen.
 */
class CommentImageHelper(val activity: CommentActivity) {

    fun showImages(imgs: ArrayList<Img>, position: Int) {
        activity.lookImgs(imgs, position)
    }
}
