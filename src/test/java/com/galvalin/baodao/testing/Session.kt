package com.galvalin.baodao.testing

import com.galvalin.baodao.server.StubServer
import com.galvalin.baodao.server.User
import com.galvalin.baodao.ui.login.LoginRemoteDataSource
import com.galvalin.baodao.utils.JSONUtils
import com.tencent.mmkv.MMKV

/**
 * Registers a user on the stand-in server and keeps the session the way the login screen does
 * (the "user" JSON, its token, the phone and the login flag in MMKV).
 */
fun StubServer.loggedIn(phone: String = "13800000001", password: String = "secret1", name: String = "张三"): User {
    val user = registerUser(phone, password, name)
    val reply = LoginRemoteDataSource().login(phone, password).blockingFirst()
    val data = JSONUtils.getString(reply, "data")
    val kv = MMKV.defaultMMKV()
    kv.encode("user", data)
    kv.encode("isLogin", true)
    kv.encode("token", JSONUtils.getString(data, "token"))
    kv.encode("phone", phone)
    return user
}
