/*
 * Contract for the three home-screen fetches, each delivered as an Observable of raw strings.
 */
package com.galvalin.baodao.ui.home

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

interface HomeDataSource : DataSource {
    fun getDaily(): Observable<String>
    fun getUserPlans(): Observable<String>
    fun getUserMenu(): Observable<String>
}
