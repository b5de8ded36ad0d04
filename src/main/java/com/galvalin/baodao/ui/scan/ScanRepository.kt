/*
 * Repository for the scan screen, built on BaseRepository with a ScanDataSource.
 */
package com.galvalin.baodao.ui.scan

import com.galvalin.mvvm.repository.BaseRepository

class ScanRepository(dataSource: ScanDataSource) : BaseRepository<ScanDataSource>(dataSource)
