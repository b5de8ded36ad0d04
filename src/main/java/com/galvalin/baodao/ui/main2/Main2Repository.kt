/*
 * Wraps a Main2DataSource in the shared base repository type and adds nothing.
 */
package com.galvalin.baodao.ui.main2

import com.galvalin.mvvm.repository.BaseRepository

class Main2Repository(dataSource: Main2DataSource) : BaseRepository<Main2DataSource>(dataSource){

}
