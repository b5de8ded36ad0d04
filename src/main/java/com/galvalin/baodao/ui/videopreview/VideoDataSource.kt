/*
 * Data-source interface for the preview screen; it adds nothing to DataSource.
 */
package com.galvalin.baodao.ui.videopreview

import com.galvalin.mvvm.repository.DataSource

interface VideoDataSource : DataSource
