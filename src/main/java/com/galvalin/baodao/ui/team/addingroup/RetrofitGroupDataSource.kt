/*
 * Implements the data source with the shared Retrofit service from RetrofitFactory, moving each
 * request's subscription onto the io scheduler so network work leaves the caller's thread; the
 * view model observes results on main.
 */
package com.galvalin.baodao.ui.team.addingroup

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.galvalin.baodao.api.RetrofitFactory

class RetrofitGroupDataSource:GroupDataSource {
    override fun getCompanyHome(userId :String) :Observable<String>{
      return RetrofitFactory.instance.getCompanyHome(userId)
            .subscribeOn(Schedulers.io())

    }

    override fun saveGroupUser(groupId: String, userIds: String): Observable<String> {
        return RetrofitFactory.instance.saveGroupUser(groupId,userIds)
            .subscribeOn(Schedulers.io())
    }
}
