/*
 * Bundles a new location, a device id and a token into one request.
 */
package com.pelvivex.data.requests

data class UpdateCityRequest(
    val newMetropolitanLocation: String,
    val deviceId: String,
    val token: String
)
