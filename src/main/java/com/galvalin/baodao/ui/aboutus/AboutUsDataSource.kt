/*
 * An empty contract for the about page's data source, adding nothing to DataSource.
 */
package com.galvalin.baodao.ui.aboutus

import com.galvalin.mvvm.repository.DataSource

interface AboutUsDataSource : DataSource {
}
