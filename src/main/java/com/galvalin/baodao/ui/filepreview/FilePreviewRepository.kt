/*
 * Repository that only hands the given data source to BaseRepository and adds nothing else.
 */
package com.galvalin.baodao.ui.filepreview

import com.galvalin.mvvm.repository.BaseRepository

class FilePreviewRepository(dataSource:FilePreviewDataSource):BaseRepository<FilePreviewDataSource>(dataSource){

}
