package com.galvalin.baodao.ui.customer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** The texts a view tree shows. */
internal fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** The first view under [v] that shows [text]. */
internal fun viewWithText(v: View, text: String): View? = when {
    v is TextView && v.text.toString() == text -> v
    v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { viewWithText(v.getChildAt(it), text) }.firstOrNull()
    else -> null
}

/** The binding a screen's content view was inflated with. */
internal fun <B : ViewDataBinding> Activity.bindingOf(): B =
    DataBindingUtil.findBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** A customer of [ownerId] kept on the stand-in server, as its save route keeps one. */
internal fun com.galvalin.baodao.server.StubServer.customer(ownerId: String, name: String, phone: String = "13900000000",
                                                            sendUserId: String = ""): com.google.gson.JsonObject =
    store.add("customer", com.google.gson.JsonObject().apply {
        addProperty("name", name); addProperty("phone", phone); addProperty("ownerUserId", ownerId)
        addProperty("createUserId", ownerId); addProperty("sendUserId", sendUserId); addProperty("isDelete", 0)
        addProperty("pingyinName", ""); add("transferUsers", com.google.gson.JsonArray())
    })

/** A summary of [userId] on [day] that records a visit to [customer]. */
internal fun com.galvalin.baodao.server.StubServer.visitDaily(userId: String, day: String, content: String,
                                                              customer: com.google.gson.JsonObject): com.google.gson.JsonObject =
    store.add("daily", com.google.gson.JsonParser.parseString("""{"userId":"$userId","dailyTime":"$day","dailyHours":"09:00",
        "content":"$content","tags":[],"imgs":[],"visits":[{"addBookId":"${customer["id"].asString}",
        "addressBookName":"${customer["name"].asString}","type":1,"giftName":"","giftPrice":0}]}""").asJsonObject)

/** Keeps the session of an account already on the stand-in server, the way the login screen keeps it. */
internal fun logIn(phone: String, password: String = "secret1") {
    val data = com.galvalin.baodao.utils.JSONUtils.getString(
        com.galvalin.baodao.ui.login.LoginRemoteDataSource().login(phone, password).blockingFirst(), "data")
    val kv = com.tencent.mmkv.MMKV.defaultMMKV()
    kv.encode("user", data)
    kv.encode("isLogin", true)
    kv.encode("token", com.galvalin.baodao.utils.JSONUtils.getString(data, "token"))
    kv.encode("phone", phone)
}

/** The first list under [v]. */
internal fun firstList(v: View): androidx.recyclerview.widget.RecyclerView? = when (v) {
    is androidx.recyclerview.widget.RecyclerView -> v
    is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { firstList(v.getChildAt(it)) }.firstOrNull()
    else -> null
}

/** [v] or its nearest parent that takes clicks: what a finger on [v] presses. */
internal fun clickable(v: View): View {
    var c = v
    while (!c.hasOnClickListeners() && c.parent is View) c = c.parent as View
    return c
}

/** The row of [list] that shows [text]. */
internal fun rowOf(list: ViewGroup, text: String): View {
    var row = viewWithText(list, text)!!
    while (row.parent != list) row = row.parent as View
    return row
}

/** The first view in [v] that takes clicks. */
internal fun firstClickable(v: View): View? = when {
    v.hasOnClickListeners() -> v
    v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { firstClickable(v.getChildAt(it)) }.firstOrNull()
    else -> null
}

/** Scrolls [list] down row by row until a row shows [text]: that view, or null. */
internal fun reveal(list: androidx.recyclerview.widget.RecyclerView, text: String): View? {
    for (i in 0 until (list.adapter?.itemCount ?: 0)) {
        viewWithText(list, text)?.let { return it }
        list.scrollToPosition(i)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }
    return viewWithText(list, text)
}
