/*
 * Preview repository; passes its VideoDataSource on to BaseRepository.
 */
package com.galvalin.baodao.ui.videopreview

import com.galvalin.mvvm.repository.BaseRepository

class VideoPreviewRepo(dataSource: VideoDataSource) : BaseRepository<VideoDataSource>(dataSource)
