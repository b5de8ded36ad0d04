/*
 * Wraps a MemberDataSource and exposes its user-info call to callers.
 */
package com.galvalin.baodao.ui.team.member

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.mvvm.repository.BaseRepository

class MemberRepository(dataSource: MemberDataSource) :
    BaseRepository<MemberDataSource>(dataSource) {
    fun getUserInfo(userId: String, currentUserId: String): Observable<String> {
        // In RxJava the subscribeOn nearest the source wins, so a scheduler the data source sets
        // overrides this one.
        return dataSource.getUserInfo(userId,currentUserId).subscribeOn(Schedulers.io())
    }

}
