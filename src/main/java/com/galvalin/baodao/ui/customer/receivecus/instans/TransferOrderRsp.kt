/*
 * Groups a transfer order's id, state, sender fields and AddressBook entries, each defaulting to
 * empty or zero.
 */
package com.galvalin.baodao.ui.customer.receivecus.instans

data class TransferOrderRsp(
    var addressBookList: List<AddressBook> = listOf(),
    var sendUserHeadImg: String = "",
    var sendUserId: String = "",
    var sendUserName: String = "",
    var transferOrderId: String = "",
    var transferOrderState: Int = 0
)
