package com.galvalin.baodao.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads single fields from the server's json replies. getInt and getString give 0 and "" when
 * the json can't be read or the key is missing; a nested object or array comes back from
 * getString as its json text.
 */
object JSONUtils {
    @JvmStatic
    fun getInt(json: String?, key: String): Int = try {
        JSONObject(json).optInt(key)
    } catch (e: Exception) {
        0
    }

    /**
     * The int under key, or default when the key is missing or the json can't be read.
     */
    @JvmStatic
    fun getInt(json: String?, key: String, default: Int): Int = try {
        JSONObject(json).optInt(key, default)
    } catch (e: Exception) {
        default
    }

    @JvmStatic
    fun getString(json: String?, key: String): String = try {
        JSONObject(json).optString(key)
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getJSONObject(json: String?, key: String): JSONObject = JSONObject(json).getJSONObject(key)

    /**
     * The array under key, or default when there is none. Every caller reads the array at once, so
     * with a null default a missing array throws here.
     */
    @JvmStatic
    fun getJSONArray(obj: JSONObject, key: String, default: JSONArray?): JSONArray = obj.optJSONArray(key) ?: default!!

    @JvmStatic
    fun getJSONArray(json: String?, key: String, default: JSONArray?): JSONArray = getJSONArray(JSONObject(json), key, default)
}
