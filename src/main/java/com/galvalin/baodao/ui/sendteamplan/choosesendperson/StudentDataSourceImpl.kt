/*
 * Implements the student contract by calling the shared Retrofit client's list and detail
 * endpoints, subscribing each on RxJava's IO scheduler.
 */
package com.galvalin.baodao.ui.sendteamplan.choosesendperson

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class StudentDataSourceImpl : StudentDataSource {

    override fun getStudents(): Observable<String> {
        return RetrofitFactory.instance.getStudents().subscribeOn(Schedulers.io())
    }

    override fun getStudentDetails(stuId: String): Observable<String> {
        return RetrofitFactory.instance.getStudentDetails(stuId).subscribeOn(Schedulers.io())
    }

}
