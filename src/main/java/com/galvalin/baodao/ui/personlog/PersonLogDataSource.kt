/*
 * Declares the personal-log network operations, each returning an Observable of the raw response
 * string so that callers parse it themselves. PersonLogDataSourceImpl implements it and
 * PersonLogRepository consumes it.
 */
package com.galvalin.baodao.ui.personlog

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface PersonLogDataSource: DataSource {
    fun getDailyCommentPage2(
        date: String,
        userId: String
    ): Observable<String>

    fun commentCheck():Observable<String>

    fun getCommentGifImg():Observable<String>

    fun getMonthWriteDailyAndPlan(
        userId: String,
        monthTime: String
    ): Observable<String>

    fun getTempMemberAlreadyData(
        userId: String,
        date: String
    ): Observable<String>

    fun getUserMemberAlreadyShare(
        userId: String,
        date: String
    ): Observable<String>

    /**
     * Both comment calls take their request fields as a string map rather than as typed
     * parameters.
     */
    fun replyComment(params: Map<String, String>): Observable<String>

    fun saveComment(params: Map<String, String>): Observable<String>
}
