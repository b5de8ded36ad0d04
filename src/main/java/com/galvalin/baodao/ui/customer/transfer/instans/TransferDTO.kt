/*
 * Pairs the address-book ids being transferred with the receiving user's id.
 */
package com.galvalin.baodao.ui.customer.transfer.instans

data class TransferDTO(
        var addressBookIds : ArrayList<String> = ArrayList(),
        var receiveUserId : String = ""
)
