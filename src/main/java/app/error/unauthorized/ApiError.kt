package app.error.unauthorized

import com.pelvivex.data.PelvivexError
import com.pelvivex.data.UnauthorizedPelvivexRespond

sealed class ApiError(errorCode: Int, errorMessage: String) : PelvivexError(errorMessage) {
    /**
     * The cast always succeeds because UnauthorizedError is this sealed class's only
     * subclass.
     */
    override val code: Int
        get() = (this as UnauthorizedError).errorCode

    data class UnauthorizedError(val errorCode: Int, override val errorMessage: String, val unauthorizedRespond: UnauthorizedPelvivexRespond?) : ApiError(errorCode, errorMessage)
}
