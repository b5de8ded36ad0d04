/*
 * Mutable data holder for an error report, with every field preset to a default.
 */
package com.galvalin.error_reporting.instans

data class ErrorTDO(
    var content: String= "",
    var userId: String= "",
    var infoType: Int= 1,
    var deviceId: String= "2",
    var evnType: Int= 2,
    var version: String= "3.1.8"
) {
}
