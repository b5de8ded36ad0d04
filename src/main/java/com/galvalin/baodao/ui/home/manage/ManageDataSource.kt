/*
 * Two calls that each deliver a server response as raw text in an Observable.
 */
package com.galvalin.baodao.ui.home.manage

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface ManageDataSource : DataSource {

    fun getManageHome(): Observable<String>
    fun getBannerList2(): Observable<String>
}
