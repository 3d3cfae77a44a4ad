/*
 * Holds an error code and message in one of two data subclasses. `code` returns whatever
 * `errorCode` the concrete subclass carries, so callers can branch on the subclass type.
 */
package app.error.coded

import com.pelvivex.data.PelvivexError

sealed class CodedPelvivexError(code: Int, message: String) : PelvivexError(message) {
    abstract val errorCode: Int

    data class GeneralPelvivexError(
        override val errorCode: Int,
        override val errorMessage: String
    ) : CodedPelvivexError(errorCode, errorMessage)

    data class NotFoundPelvivexError(
        override val errorCode: Int,
        override val errorMessage: String
    ) : CodedPelvivexError(errorCode, errorMessage)

    override val code get() = errorCode
}
