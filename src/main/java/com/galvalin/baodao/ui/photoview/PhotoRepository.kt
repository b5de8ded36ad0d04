/*
 * Binds the photo data source to the shared repository base, adding no behavior.
 */
package com.galvalin.baodao.ui.photoview

import com.galvalin.mvvm.repository.BaseRepository

class PhotoRepository(dataSource: PhotoDataSource) : BaseRepository<PhotoDataSource>(dataSource) {
}
