/*
 * Wraps AboutUsDataSource in BaseRepository and adds no members of its own.
 */
package com.galvalin.baodao.ui.aboutus

import com.galvalin.mvvm.repository.BaseRepository

class AboutUsRepository(dataSource: AboutUsDataSource) : BaseRepository<AboutUsDataSource>(dataSource) {
}
