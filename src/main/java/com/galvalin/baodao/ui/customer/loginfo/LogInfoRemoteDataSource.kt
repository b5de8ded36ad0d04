package com.galvalin.baodao.ui.customer.loginfo

/**
 * The screen shows the entry it is given, so LogInfoDataSource has no calls to the server.
 */
class LogInfoRemoteDataSource : LogInfoDataSource {

}
