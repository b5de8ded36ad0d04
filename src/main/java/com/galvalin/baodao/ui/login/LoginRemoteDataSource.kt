/*
 * Issues the login request through the shared Retrofit service; LoginViewModel then moves the
 * result to the main thread itself before handling it.
 */
package com.galvalin.baodao.ui.login

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * LoginViewModel 请求登入时调用远程数据源
 */
class LoginRemoteDataSource : LoginDataSource {
    /**
     * 具体登录请求
     */
    override fun login(username: String, password: String): Observable<String> {
        return RetrofitFactory.instance.loginByName(username, password)
            //设置订阅在IO操作
            .subscribeOn(Schedulers.io())
    }

}
