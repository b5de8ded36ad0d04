/*
 * Contract for fetching all students and one student's details, each as a string stream.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

//定义学生数据操作的接口
interface StudentDataSource : DataSource {
    fun getStudents(): Observable<String>
    fun getStudentDetails(stuId: String): Observable<String>
}
