/*
 * Wraps a MyLogDataSource for the view model. getMyAlreadyData and getTeamMonthWrite return the
 * source's Observable as it is, while the other four methods add subscribeOn(Schedulers.io())
 * again. In RxJava only the subscribeOn nearest the source takes effect, so with
 * MyLogRemoteDataSource the extra call changes nothing.
 */
package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class MyLogRepository(dataSource: MyLogDataSource) : BaseRepository<MyLogDataSource>(dataSource) {

    //获取我的日志数据
    fun getMyAlreadyData(date: String):Observable<String> =
        dataSource.getMyAlreadyData(date)

    //获取团队当月书写记录
    fun getTeamMonthWrite(date: String):Observable<String> =
        dataSource.getTeamMonthWrite(date)

    //提交评论
    fun sendComment(params:Map<String, String>):Observable<String>{
        // sendComment maps to the source's replyComment, with the same params map.
        return dataSource.replyComment(params)
            .subscribeOn(Schedulers.io())
    }

    //获取人员已提交的记录
    fun loadUserShare(userId:String,date: String):Observable<String>{
        // loadUserShare maps to getUserMemberAlreadyShare.
        return dataSource.getUserMemberAlreadyShare(userId,date)
            .subscribeOn(Schedulers.io())
    }

    //获取已写日志月份
    fun getMonthWriteDailyAndPlan(userId: String, monthTime: String):Observable<String>{
        return dataSource.getMonthWriteDailyAndPlan(userId,monthTime)
            .subscribeOn(Schedulers.io())
    }

    //获取用户提交的已分享的记录（带类型）
    fun loadTempMemberShare(userId: String, date: String, type: Int):Observable<String>{
        // loadTempMemberShare maps to getTempMemberAlreadyShare.
        return dataSource.getTempMemberAlreadyShare(userId, date, type)
            .subscribeOn(Schedulers.io())
    }
}
