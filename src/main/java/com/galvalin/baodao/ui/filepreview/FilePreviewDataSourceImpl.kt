/*
 * Empty implementation of FilePreviewDataSource with no behaviour of its own.
 */
package com.galvalin.baodao.ui.filepreview

class FilePreviewDataSourceImpl : FilePreviewDataSource{
}
