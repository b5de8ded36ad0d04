/*
 * Types the welcome screen's data source for WelcomRepository without adding to DataSource.
 */
package com.galvalin.baodao.ui.welcom

import com.galvalin.mvvm.repository.DataSource

interface WelcomDataSource : DataSource
