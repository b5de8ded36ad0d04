/*
 * Exception carrying an optional numeric code, message and cause; the secondary constructors fill
 * these fields and pass message and cause up to Exception.
 */
package com.galvalin.baodao.net.instans

class ApiException : Exception {

     /**
      * Stays 0 unless a code-taking constructor or code() sets it.
      */
     var code: Int? = 0
     var msg: String? = null
     var errorCause: Throwable? = null

    constructor(message: String?, cause: Throwable?) : super(message, cause)

    constructor(code: Int, msg: String?, errorCause: Throwable?) : this(msg, errorCause) {
        this.code = code
        this.msg = msg
        this.errorCause = errorCause
    }

    constructor(code: Int, msg: String) : this(code, msg, Throwable()) {
        this.code = code
        this.msg = msg
    }

    fun code(code: Int) {
        this.code = code
    }

    fun msg(msg: String) {
        this.msg = msg
    }
}
