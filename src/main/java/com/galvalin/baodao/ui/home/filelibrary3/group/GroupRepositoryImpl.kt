package com.galvalin.baodao.ui.home.filelibrary3.group

import com.galvalin.baodao.api.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GroupRepositoryImpl : GroupDataSource {

    /**
     * Requests the io scheduler here as well as in GroupRepository.
     */
    override fun getTeamDatumList(): Observable<String> {
        return RetrofitFactory.instance.getTeamDatumList()
            .subscribeOn(Schedulers.io())
    }
}
