package com.galvalin.baodao.ui.home.record.sum

import c.a.o
import com.galvalin.mvvm.repository.DataSource

/**
 * Daily-summary remote operations. Each one emits the raw response string.
 */
interface SumDataSource : DataSource {
    fun fetchHomeDaily(): o<String>

    fun batchDeleteDaily(ids: String): o<String>

    fun bathSaveOrUpdateDaily(userId: String, body: String): o<String>
}
