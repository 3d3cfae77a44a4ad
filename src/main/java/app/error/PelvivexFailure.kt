package app.error

import com.pelvivex.data.PelvivexError

sealed class PelvivexFailure(code: Int, message: String) : PelvivexError(message) {
    data class GeneralPelvivexError(
        val errorCode: Int,
        override val errorMessage: String
    ) : PelvivexFailure(errorCode, errorMessage)

    /**
     * The cast holds only while GeneralPelvivexError is the sole subclass.
     */
    override val code get() = (this as GeneralPelvivexError).errorCode

}
