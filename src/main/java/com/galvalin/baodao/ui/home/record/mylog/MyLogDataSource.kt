package com.galvalin.baodao.ui.home.record.mylog

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * 我的日志模块 数据源
 */
interface MyLogDataSource : DataSource{

    //获取我的日志数据
    fun getMyAlreadyData(date:String):Observable<String>

    //获取团队当月书写记录
    fun getTeamMonthWrite(date: String):Observable<String>

    //回复评论
    fun replyComment(params:Map<String, String>):Observable<String>

    //获取已分享的人员日志
    fun getUserMemberAlreadyShare(userId:String,date:String):Observable<String>

    //获取已写日志
    fun getMonthWriteDailyAndPlan(userId: String, monthTime: String):Observable<String>

    //获取临时添加人员已分享
    fun getTempMemberAlreadyShare(userId: String, date: String, type: Int):Observable<String>

}
