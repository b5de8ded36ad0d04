/*
 * Holds a list of users and one separate superUser, both defaulted.
 */
package com.galvalin.baodao.ui.customer.transferperson.instans

data class TransferPersonRsp(var allList: List<User> = listOf(),
                             var superUser: User = User())
