/*
 * Marks the data-source contract for the privacy-terms screen; it declares no members.
 */
package com.galvalin.baodao.ui.privacyterms

import com.galvalin.mvvm.repository.DataSource

interface PrivacytermsDataSource : DataSource {

}
