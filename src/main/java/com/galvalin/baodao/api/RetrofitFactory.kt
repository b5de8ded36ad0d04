package com.galvalin.baodao.api

import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the ApiService for the server named by the system property [BASE_URL_PROPERTY]; every
 * request carries the stored login token in the "token" header. Uploaded files are fetched from
 * [filesUrl] (system property [FILES_URL_PROPERTY]).
 */
class RetrofitFactory private constructor() {
    companion object {
        const val BASE_URL_PROPERTY = "baodao.api.url"
        const val FILES_URL_PROPERTY = "baodao.files.url"
        private const val DEFAULT_BASE_URL = "http://127.0.0.1:8090/"

        private var service: ApiService? = null
        private var serviceUrl: String? = null

        @JvmStatic
        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)

        /** Where uploaded files are served from (the CDN prefix joined to an upload's key). */
        @JvmStatic
        fun filesUrl(): String = System.getProperty(FILES_URL_PROPERTY) ?: baseUrl() + "files/"

        /** The WeChat OpenSDK app id that shares and payments are sent under. */
        @JvmStatic
        fun getWxAppId(): String = "YOUR_WECHAT_APP_ID"

        @JvmStatic
        val instance: ApiService
            @Synchronized get() {
                val url = baseUrl()
                if (service == null || url != serviceUrl) {
                    service = create(url)
                    serviceUrl = url
                }
                return service!!
            }

        private fun create(url: String): ApiService {
            val client = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val token = MMKV.defaultMMKV().decodeString("token")
                    val request = chain.request().newBuilder()
                    if (!token.isNullOrEmpty()) request.header("token", token)
                    chain.proceed(request.build())
                }
                .build()
            return Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
    }
}
