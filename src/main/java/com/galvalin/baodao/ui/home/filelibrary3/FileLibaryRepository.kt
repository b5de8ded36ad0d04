/*
 * Repository for the file library that holds a FileLibaryDataSource and adds nothing to
 * BaseRepository.
 */
package com.galvalin.baodao.ui.home.filelibrary3

import com.galvalin.mvvm.repository.BaseRepository

class FileLibaryRepository(dataSource: FileLibaryDataSource): BaseRepository<FileLibaryDataSource>(dataSource) {
}
