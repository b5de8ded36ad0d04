/*
 * Empty implementation that InviteActivity passes into InviteRepository.
 */
package com.galvalin.baodao.ui.invite

class InviteDataSourceImpl : InviteDataSource
