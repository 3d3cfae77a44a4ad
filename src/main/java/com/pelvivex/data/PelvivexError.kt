/*
 * Open error response that returns errorMessage as its message, with code fixed at 0 and string
 * code "Error"; subclasses may override errorMessage.
 */
package com.pelvivex.data

open class PelvivexError (open val errorMessage: String): PelvivexHTTPResponse {
    override val code: Int
        get() = 0
    override val message: String
        get() = errorMessage
    override val stringCode: String
        get() = "Error"
}
