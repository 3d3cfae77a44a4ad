/*
 * Maps an unauthorized server reply with a response type, status code, nested Message and profile,
 * and Jackson builds it through the annotated constructor.
 */
package com.pelvivex.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UnauthorizedPelvivexRespond @JsonCreator constructor(
    @JsonProperty("responseType") val responseType: String? = null,
    @JsonProperty("httpStatusCode") val httpStatusCode: Int? = 401,
    @JsonProperty("message") val message: Message? = null,
    @JsonProperty("profile") val profile: PelvivexProfile? = null
)
