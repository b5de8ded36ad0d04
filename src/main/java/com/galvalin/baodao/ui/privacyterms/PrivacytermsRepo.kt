/*
 * Wraps the privacy-terms data source in the shared base repository.
 */
package com.galvalin.baodao.ui.privacyterms

import com.galvalin.mvvm.repository.BaseRepository

class PrivacytermsRepo(dataSource: PrivacytermsDataSource) : BaseRepository<PrivacytermsDataSource>(dataSource) {

}
