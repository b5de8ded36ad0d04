/*
 * Maps any failure of a request to an ApiException with one of four codes. HTTP failures keep
 * their status in the message, and Gson and org.json parse errors share one code. Connect,
 * unknown-host and timeout errors share another, and anything else keeps its own message.
 */
package com.galvalin.baodao.net.instans

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Turns a failed request's throwable into an ApiException with a code and a message.
 */
class CustomException {
    companion object {
        const val UNKNOWN = 1000
        const val PARSE_ERROR = 1001
        const val NETWORK_ERROR = 1002
        const val HTTP_ERROR = 1003

        @JvmStatic
        fun handleException(e: Throwable): ApiException = when (e) {
            is HttpException -> ApiException(HTTP_ERROR, "服务器错误(${e.code()})", e)
            is JsonParseException, is JSONException -> ApiException(PARSE_ERROR, "解析错误", e)
            is ConnectException, is UnknownHostException, is SocketTimeoutException ->
                ApiException(NETWORK_ERROR, "网络连接异常", e)
            else -> ApiException(UNKNOWN, e.message, e)
        }
    }
}
