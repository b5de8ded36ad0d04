/*
 * Declares the invite data source type, adding nothing to DataSource.
 */
package com.galvalin.baodao.ui.invite

import com.galvalin.mvvm.repository.DataSource

interface InviteDataSource :DataSource
