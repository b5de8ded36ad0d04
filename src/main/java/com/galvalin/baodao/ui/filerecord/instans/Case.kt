/*
 * Parcelable list entry for a case, holding the sender, recipients, read flag and files. caseType
 * and getUserNameStr both check whether fromUserName is empty, so a blank sender marks the entry
 * as sent, and getItemType always reports 1.
 */
package com.galvalin.baodao.ui.filerecord.instans

import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Case(
    var content: String = "",
    var createTime: Long = 0L,
    var dateStr: String = "",
    var fileList: List<File> = emptyList(),
    var fromUserImg: String = "",
    var fromUserName: String = "",
    var fromUserPosition: String = "",
    var haveRead: Int = 0,
    var id: String = "",
    var ownerUserId: String = "",
    var sendCaseId: String = "",
    var sendUserId: String = "",
    var sourceId: String = "",
    var toUserNames: List<String> = emptyList(),
    var toUserType: Int = 0,
    var type: Int = 0,
    // default avatar resource id
    var defaultAvatar: Int = R.drawable.ic_avatar_placeholder
) : MultiItemEntity, Parcelable {

    /**
     * 案件类型，分为收到和发出
     * 1： 收到（来自）
     * 2： 发出
     */
    fun caseType() = if (fromUserName == "") 2 else 1

    /**
     * 是否未读
     */
    fun isNotRead() = haveRead == 0

    fun getToUserNamesStr() = buildString {
        toUserNames.forEachIndexed { index, s ->
            append(s)
            // Commas go only between names, so ["A","B"] gives "A,B" and an empty list gives an
            // empty string.
            if (index < toUserNames.size - 1) append(",")
        }
    }

    fun getUserNameStr() = buildString {
        // A non-empty sender gives 来自 plus the name; otherwise toUserType 2 gives 发至所有人, and any
        // other value lists the recipients.
        append(if (fromUserName != "") "来自" + fromUserName else "发至" + if (toUserType == 2) "所有人" else getToUserNamesStr())
    }

    override fun getItemType(): Int = 1
}
