/*
 * Empty implementation that the activity passes into PrivacytermsRepo.
 */
package com.galvalin.baodao.ui.privacyterms

class PrivacytermsDataSourceImpl : PrivacytermsDataSource {

}
