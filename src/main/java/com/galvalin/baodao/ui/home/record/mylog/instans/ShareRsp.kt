/*
 * Holds a share's title, text, image URL and links, all defaulting to empty.
 */
package com.galvalin.baodao.ui.home.record.mylog.instans

data class ShareRsp(
        var shareContent :String = "",
        var shareImgUrl :String = "",
        var shareShortUrl :String = "",
        var shareTitle :String = "",
        var shareUrl :String = ""
)
