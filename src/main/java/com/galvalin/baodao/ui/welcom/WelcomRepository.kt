/*
 * Wraps a WelcomDataSource in BaseRepository with no welcome-specific operations.
 */
package com.galvalin.baodao.ui.welcom

import com.galvalin.mvvm.repository.BaseRepository

class WelcomRepository(dataSource: WelcomDataSource) : BaseRepository<WelcomDataSource>(dataSource)
