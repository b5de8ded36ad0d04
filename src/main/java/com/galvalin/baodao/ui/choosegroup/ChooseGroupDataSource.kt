package com.galvalin.baodao.ui.choosegroup

import com.galvalin.mvvm.repository.DataSource
import io.reactivex.Observable

/**
 * Data contract for the choose-group screen; team data arrives as a plain String.
 * Lets the repository take a source other than ChooseGroupRemoteSource.
 */
interface ChooseGroupDataSource : DataSource {
    fun getTeamDatumList(): Observable<String>
}
