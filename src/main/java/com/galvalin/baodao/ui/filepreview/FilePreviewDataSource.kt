/*
 * Empty interface extending DataSource; it adds no members of its own.
 */
package com.galvalin.baodao.ui.filepreview

import com.galvalin.mvvm.repository.DataSource

interface FilePreviewDataSource : DataSource{
}
