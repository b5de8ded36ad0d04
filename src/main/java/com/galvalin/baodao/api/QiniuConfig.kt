package com.galvalin.baodao.api

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import java.net.URI

/**
 * The Qiniu SDK's upload host, taken from the server setting: form uploads go to its POST /upload
 * (use as `UploadManager(QiniuConfig.configuration())`).
 */
object QiniuConfig {
    fun configuration(): Configuration {
        val server = URI(RetrofitFactory.baseUrl())
        return Configuration.Builder()
            .zone(FixedZone(arrayOf(server.authority + "/upload")))
            .useHttps(server.scheme == "https")
            .build()
    }
}
