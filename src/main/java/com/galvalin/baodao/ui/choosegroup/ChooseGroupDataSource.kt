package com.galvalin.baodao.ui.choosegroup

import c.a.o

/**
 * Lets the repository take a source other than ChooseGroupRemoteSource.
 */
interface ChooseGroupDataSource {
    fun getTeamDatumList(): o<String>
}
