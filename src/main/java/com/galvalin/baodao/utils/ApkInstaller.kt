package com.galvalin.baodao.utils

import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system installer on a downloaded APK, shared through the FileProvider with the given
 * authority (the manifest's com.galvalin.baodao.fileprovider).
 */
object ApkInstaller {
    @JvmStatic
    fun install(path: String, authority: String) {
        val context = Utils.getContext()
        val uri = FileProvider.getUriForFile(context, authority, File(path))
        context.startActivity(Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
