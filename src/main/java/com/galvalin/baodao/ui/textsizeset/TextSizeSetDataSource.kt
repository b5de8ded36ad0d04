package com.galvalin.baodao.ui.textsizeset

import com.galvalin.mvvm.data.repository.DataSource

interface TextSizeSetDataSource : DataSource
