package com.galvalin.baodao.utils

import java.io.File

/**
 * File helpers for picked and saved files. The file picker offers documents; the rest is
 * left out when its result comes back.
 */
object FileTypeUtil {
    private val documents = listOf("xlsx", "xls", "doc", "docx", "ppt", "pptx", "pdf")
    private val media = listOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "mp4", "3gp", "avi", "mov", "mkv", "mp3", "amr", "wav", "aac", "m4a")

    private fun extension(path: String) = path.substringAfterLast('.', "").lowercase()

    /**
     * True for a file that is not one of the documents the app takes (Excel, Word, PowerPoint, PDF).
     */
    @JvmStatic
    fun isExcludedFile(path: String): Boolean = extension(path) !in documents

    /**
     * True for a picture, video or sound file.
     */
    @JvmStatic
    fun isMediaFile(path: String): Boolean = extension(path) in media

    @JvmStatic
    fun deleteFile(file: File) {
        file.deleteRecursively()
    }

    /**
     * Copies the local file at url to path, replacing what is there.
     */
    @JvmStatic
    fun saveFile(url: String, path: String) {
        File(url).copyTo(File(path), true)
    }
}
