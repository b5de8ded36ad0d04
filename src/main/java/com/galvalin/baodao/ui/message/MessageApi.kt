/*
 * Declares the message screen's server operations: the home feed, paging, birthday and holiday
 * lists, and marking or deleting messages one by one or all together. Each returns an RxJava
 * Observable of the raw String response. MessageRemoteApi implements it, and MessageRepository
 * calls it.
 */
package com.galvalin.baodao.ui.message

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Implementations are DataSource instances, which lets MessageRepository pass one to
 * BaseRepository.
 */
interface MessageApi : DataSource {
    /**
     * 获取消息首页
     */
    fun getMessageHome(userId: String, page: Int?): Observable<String>

    /**
     * 获取消息分页列表
     */
    fun getMessagePage(userId: String, px: Int): Observable<String>

    /**
     * 获取生日列表
     */
    fun getBirthdayList(userId: String, day: Int?): Observable<String>

    /**
     * 获取假日列表
     */
    fun getHolidayList(userId: String, day: Int?): Observable<String>

    /**
     * 更新已读消息
     */
    fun updateReadMessage(id: String): Observable<String>

    /**
     * 删除消息
     */
    fun deleteMessage(id: String): Observable<String>

    /**
     * 全部已读
     */
    fun updateAllRead(): Observable<String>

    /**
     * 删除所有消息
     */
    fun deleteAll(): Observable<String>
}
