package app.error.unauthorized

import com.pelvivex.data.PelvivexError
import com.pelvivex.data.UnauthorizedPelvivexRespond

sealed class ApiError(errorCode: Int, errorMessage: String) : PelvivexError(errorMessage) {
    /**
     * The cast always succeeds because UnauthorizedPelvivexError is this sealed class's only
     * subclass.
     */
    override val code: Int
        get() = (this as UnauthorizedPelvivexError).errorCode

    data class UnauthorizedPelvivexError(val errorCode: Int, override val errorMessage: String, val unauthorizedPelvivexRespond: UnauthorizedPelvivexRespond?) : ApiError(errorCode, errorMessage)
}
