/*
 * Wraps EULA text as a response whose code is always 0, message "EulaData" and string code
 * "success".
 */
package com.pelvivex.data

data class EulaData(val eulaData: String) : PelvivexHTTPResponse {
    override val code: Int
        get() = 0
    override val message: String
        get() = "EulaData"
    override val stringCode: String
        get() = "success"

}
