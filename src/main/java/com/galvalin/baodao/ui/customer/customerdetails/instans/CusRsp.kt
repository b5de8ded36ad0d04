/*
 * Bundles customer details, report and transfer users; every field has a default.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

data class CusRsp(
        var details: Customer = Customer(),
        var report: Report = Report(),
        var transferUsers: List<TransferUsers> = emptyList()
)
