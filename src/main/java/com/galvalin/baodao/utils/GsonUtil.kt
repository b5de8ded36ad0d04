package com.galvalin.baodao.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One Gson for the whole app. fromJson hands back whatever Gson gives, so a null or empty json
 * gives null, which Kotlin callers reach with ?. and Java callers see as a plain null.
 */
object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /**
     * Reads a json array into an ArrayList of clazz, e.g. "[{...},{...}]" gives two items;
     * a null or blank json (nothing stored yet) gives an empty list.
     */
    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): ArrayList<T> =
        gson.fromJson(json, TypeToken.getParameterized(ArrayList::class.java, clazz).type) ?: arrayListOf()
}

/**
 * The receiver as json, through GsonUtil.
 */
fun Any.toJson(): String = GsonUtil.toJson(this)
