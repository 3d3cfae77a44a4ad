/*
 * Wraps a single name string as a request body.
 */
package com.pelvivex.data.requests

data class TalteRoRequest(
    val name: String
)
