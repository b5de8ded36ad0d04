/*
 * Wraps a student data source and hands back its student list and per-student detail calls as
 * string observables subscribed on the IO scheduler.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import com.galvalin.mvvm.repository.BaseRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StudentDataRepository(dataSource: StudentDataSource) :
    BaseRepository<StudentDataSource>(dataSource) {

    fun loadStudents(): Observable<String> {
        return dataSource.getStudents()
            .subscribeOn(Schedulers.io())
    }

    fun loadStudentDetails(stuId: String): Observable<String> {
        return dataSource.getStudentDetails(stuId)
            .subscribeOn(Schedulers.io())
    }

}
