/*
 * Wraps an InviteDataSource in BaseRepository and adds no members.
 */
package com.galvalin.baodao.ui.invite

import com.galvalin.mvvm.repository.BaseRepository

class InviteRepository(dataSource: InviteDataSource) : BaseRepository<InviteDataSource>(dataSource)
