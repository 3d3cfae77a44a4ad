/*
 * Common shape of server responses: numeric code, message and string code.
 */
package com.pelvivex.data

interface PelvivexHTTPResponse {

	companion object {
		const val SUCCESS_CODE = 0
		const val FAILED_CODE = -1
	}

	val code: Int
	val message: String
	val stringCode: String
}
