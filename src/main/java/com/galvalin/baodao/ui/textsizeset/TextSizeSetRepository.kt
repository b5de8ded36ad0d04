/*
 * Repository for the text size screen that hands its data source to BaseRepository.
 */
package com.galvalin.baodao.ui.textsizeset

import com.galvalin.mvvm.repository.BaseRepository

class TextSizeSetRepository(dataSource: TextSizeSetDataSource) : BaseRepository<TextSizeSetDataSource>(dataSource)
