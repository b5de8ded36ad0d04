/*
 * Declares the text size screen's data source type, adding nothing to DataSource.
 */
package com.galvalin.baodao.ui.textsizeset

import com.galvalin.mvvm.repository.DataSource

interface TextSizeSetDataSource : DataSource
