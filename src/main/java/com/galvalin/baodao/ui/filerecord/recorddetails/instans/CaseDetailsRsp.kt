/*
 * Holds one case-detail entry for a multi-type list adapter, which reports item type 3. It builds
 * a "from sender" or "sent to recipients" label from the sender name, the recipient list and the
 * recipient type.
 */
package com.galvalin.baodao.ui.filerecord.recorddetails.instans

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galvalin.baodao.R

data class CaseDetailsRsp(
    var content: String = "",
    var fileVOList: List<FileVO> = listOf(),
    var fromUserImg: String = "",
    var fromUserName: String = "",
    var fromUserPosition: String = "",
    var id: String = "",
    var toUserList: List<String> = listOf(),
    var toUserType: Int = 0,
    var defaultAvatar: Int = R.mipmap.aa_home_default_pic01
) : MultiItemEntity {

    // 2 when there is no sender (sent by the current user), 1 otherwise
    fun caseType(): Int = if (fromUserName == "") {
        2
    } else {
        1
    }

    /**
     * Joins recipients with commas and no trailing separator, e.g. [A, B] gives "A,B"; an empty
     * list gives an empty string.
     */
    fun getToUserNamesStr(): String {
        var sb = StringBuffer()
        toUserList.forEachIndexed { index, item ->
            sb.append(item)
            if (index < toUserList.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * A non-empty sender name wins; otherwise toUserType 2 shows the everyone label instead of the
     * joined recipient names.
     */
    fun getUserNameStr(): String = if (fromUserName != "") {
        "来自${fromUserName}"
    } else {
        "发至${if (toUserType == 2) "所有人" else getToUserNamesStr()}"
    }


    override fun getItemType(): Int = 3
}
