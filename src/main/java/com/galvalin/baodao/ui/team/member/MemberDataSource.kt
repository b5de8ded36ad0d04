/*
 * Contract for fetching one user's info, for the current user, as a raw string stream.
 */
package com.galvalin.baodao.ui.team.member

import io.reactivex.Observable
import com.galvalin.mvvm.repository.DataSource

interface MemberDataSource : DataSource {
    fun getUserInfo(userId: String, currentUserId: String): Observable<String>
}
