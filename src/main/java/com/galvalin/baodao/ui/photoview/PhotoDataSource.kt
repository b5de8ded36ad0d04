/*
 * Declares the data source type for the photo viewer's repository, adding no members.
 */
package com.galvalin.baodao.ui.photoview

import com.galvalin.mvvm.repository.DataSource

interface PhotoDataSource : DataSource {
}
