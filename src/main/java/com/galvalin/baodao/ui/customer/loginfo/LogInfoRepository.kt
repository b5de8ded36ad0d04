/*
 * Passes a LogInfoDataSource to BaseRepository and adds no behaviour of its own.
 */
package com.galvalin.baodao.ui.customer.loginfo

import com.galvalin.mvvm.repository.BaseRepository

class LogInfoRepository(dataSource: LogInfoDataSource) :
    BaseRepository<LogInfoDataSource>(dataSource) {

}
