/*
 * Holds counts of added, gift and visit records, each defaulting to zero.
 */
package com.galvalin.baodao.ui.customer.customerdetails.instans

data class Report(var addCount: Int = 0,
                  var giftCount: Int = 0,
                  var visitCount: Int = 0)
