/*
 * Carries one comment's author, reply, image, gif and voice data, and answers which image views to
 * show and whether it is the row whose id is "more".
 */
package com.galvalin.baodao.ui.comment.instans

import com.galvalin.baodao.R

data class CommentBean(
    var content: String = "",
    var createTime: Long = 0,
    var dailyTime: String = "",
    var fromUserHeadImg: String = "",
    var fromUserId: String = "",
    var fromUserName: String = "",
    var gifId: String = "",
    var gifMap: GifMap = GifMap(),
    var id: String = "",
    var imgs: List<String> = emptyList(),
    var isDelete: Int = 0,
    var isPlay: Int = 0,
    var msgId: String = "",
    var replyCommentId: String = "",
    var replyUserName: String = "",
    var toUserId: String = "",
    var type: Int = 0,
    var voiceTime: String = "",
    var voiceUrl: String = "",
    var defaultAvatar:Int=R.drawable.ic_default_head_img
) {

    fun isMore()=id=="more"
    /**
     * Slot 0 also shows for a gif preview; other slots need an image at that index, so 2 images
     * show slots 0 and 1.
     */
    fun isShowImg(adapterPosition: Int): Boolean {

        return if (adapterPosition==0){
            if (gifMap.previewUrl!="" || imgs.size > adapterPosition ) true else false
        }else{
            if (imgs.size > adapterPosition)  true else false
        }
    }

    fun isShowImgView1(): Boolean {


        return gifMap.previewUrl != "" || !(imgs == null || imgs.size == 0)
    }

    /**
     * Needs four or more images; three gives false.
     */
    fun isShowImgView2(): Boolean {

        return !(imgs == null || imgs.size <= 3)
    }
}
