/*
 * Declares the data source contract for the Main2 screen and adds no members.
 */
package com.galvalin.baodao.ui.main2

import com.galvalin.mvvm.repository.DataSource

interface Main2DataSource:DataSource {
}
