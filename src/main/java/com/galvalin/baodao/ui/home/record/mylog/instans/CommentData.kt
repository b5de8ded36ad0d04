/*
 * Holds one comment for a multi-type list: text, sender and reply target, images, an optional GIF
 * and a voice clip, plus checks that pick which media views to show.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class CommentData(
    var content: String = "",
    var createTime: Long = 0,
    var dailyTime: String = "",
    var fromUserHeadImg: String = "",
    var fromUserId: String = "",
    var fromUserName: String = "",
    var gifId: String = "",
    var gifMap: GifMap = GifMap(),
    var id: String = "",
    var imgs: List<String> = listOf(),
    var isPlay: Int = 0,
    var replyCommentId: String = "",
    var replyUserName: String = "",
    var toUserId: String = "",
    var type: Int = 0,
    var voiceTime: String = "",
    var voiceUrl: String = "",
    var defaultAvatar: Int = R.drawable.avatar_default,
    var canReplay: Boolean = false,
    var showLine: Boolean = true
) : MultiItemEntity {
    override fun getItemType(): Int = 4

    /**
     * Slot 0 shows if a GIF preview exists or there is at least one image, and any other slot i
     * needs more than i images; with two images and no GIF, slots 0 and 1 show but slot 2 does
     * not.
     */
    fun isShowImg(i: Int): Boolean {
        return if (i == 0) {
            gifMap.previewUrl != "" || imgs.size > i
        } else {
            imgs.size > i
        }
    }

    fun isShowImgView1(): Boolean {
        return !(gifMap.previewUrl == "" && imgs.size==0)
    }

    /**
     * Becomes true only from the fourth image on.
     */
    fun isShowImgView2(): Boolean {
        return imgs.size>3
    }

    fun isShowVoice(): Boolean {
        return voiceUrl != ""
    }
}
