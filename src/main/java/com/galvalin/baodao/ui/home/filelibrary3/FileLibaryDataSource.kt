/*
 * Marker contract for the file library's data source; it adds no members to DataSource.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import com.galvalin.mvvm.repository.DataSource

interface FileLibaryDataSource: DataSource {
}
