/*
 * Data source type for the scan screen's repository; it adds no members.
 */
package com.galvalin.baodao.ui.scan

import com.galvalin.mvvm.repository.DataSource

interface ScanDataSource :DataSource{

}
