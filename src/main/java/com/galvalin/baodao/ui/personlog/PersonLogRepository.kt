/*
 * Wraps a PersonLogDataSource for the view-model layer: each method calls the matching data source
 * method on the dataSource held by BaseRepository and returns its Observable unchanged apart from
 * another subscribeOn. Two methods change name on the way: getDailyCommentPage calls
 * getDailyCommentPage2, and loadCommentGifImg calls getCommentGifImg.
 */
package com.galvalin.baodao.ui.personlog

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PersonLogRepository (dataSource: PersonLogDataSource) : BaseRepository<PersonLogDataSource>(dataSource) {
    fun getDailyCommentPage(date: String, userId: String): Observable<String> {
        // In RxJava the subscribeOn nearest the source decides the subscription thread, so with
        // PersonLogDataSourceImpl the IO scheduler set there already applies and this call keeps
        // the work on IO.
        return dataSource.getDailyCommentPage2(date, userId).subscribeOn(Schedulers.io())
    }

    fun getMonthWriteDailyAndPlan(userId: String, monthTime: String): Observable<String> {
        return dataSource.getMonthWriteDailyAndPlan(userId, monthTime).subscribeOn(Schedulers.io())
    }

    fun getTempMemberAlreadyData(userId: String, date: String): Observable<String> {
        return dataSource.getTempMemberAlreadyData(userId, date).subscribeOn(Schedulers.io())
    }

    fun getUserMemberAlreadyShare(userId: String, date: String): Observable<String> {
        return dataSource.getUserMemberAlreadyShare(userId, date).subscribeOn(Schedulers.io())
    }

    fun replyComment(params: Map<String, String>): Observable<String> {
        return dataSource.replyComment(params).subscribeOn(Schedulers.io())
    }

    fun commentCheck(): Observable<String> {
        return dataSource.commentCheck().subscribeOn(Schedulers.io())
    }

    /**
     * 获取动态表情包
     */
    fun loadCommentGifImg(): Observable<String> {
        return dataSource.getCommentGifImg().subscribeOn(Schedulers.io())
    }

    /**
     * 发送评论或者表情
     */
    fun saveComment(params: Map<String, String>): Observable<String> {
        return dataSource.saveComment(params).subscribeOn(Schedulers.io())
    }

}
