/*
 * Mutable data holder for a token response; every field defaults to empty or zero.
 */
package com.galvalin.error_reporting.instans

data class TokenRsp(
    var access_token: String= "",
    var expires_in: Int= 0,
    var license: String= "",
    var scope: String= "",
    var token_type: String= ""
) {
}
