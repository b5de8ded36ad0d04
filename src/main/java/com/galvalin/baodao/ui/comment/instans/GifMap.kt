/*
 * Plain data holder for a GIF entry; every field defaults empty.
 */
package com.galvalin.baodao.ui.comment.instans

data class GifMap(var id: String = "",
                  var name: String = "",
                  var previewUrl: String = "",
                  var url: String = "")
