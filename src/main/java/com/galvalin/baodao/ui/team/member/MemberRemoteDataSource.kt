/*
 * Fetches a user's info through the shared Retrofit API instance and runs the request on the IO
 * scheduler.
 */
package com.galvalin.baodao.ui.team.member

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class MemberRemoteDataSource : MemberDataSource {

    override fun getUserInfo(userId: String, currentUserId: String): Observable<String> {
        // Arguments pass in interface order: target user id first, then current user id.
        return RetrofitFactory.instance.getUserInfo(userId,currentUserId).subscribeOn(Schedulers.io())
    }
}
