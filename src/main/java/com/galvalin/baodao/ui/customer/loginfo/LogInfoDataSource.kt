/*
 * Empty contract that extends DataSource and adds no members of its own.
 */
package com.galvalin.baodao.ui.customer.loginfo

import com.galvalin.mvvm.repository.DataSource

interface LogInfoDataSource : DataSource {
}
