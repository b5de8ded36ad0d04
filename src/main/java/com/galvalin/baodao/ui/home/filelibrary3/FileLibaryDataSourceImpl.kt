/*
 * Empty implementation of FileLibaryDataSource that declares no members of its own.
 */
package com.galvalin.baodao.ui.home.filelibrary3

class FileLibaryDataSourceImpl :FileLibaryDataSource {
}
