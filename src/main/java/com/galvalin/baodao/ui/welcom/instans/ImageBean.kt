package com.galvalin.baodao.ui.welcom.instans

/**
 * One welcome page: the drawable it shows.
 */
data class ImageBean(var res: Int)
