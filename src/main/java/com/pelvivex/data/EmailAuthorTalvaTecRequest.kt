/*
 * Request body with three non-null strings, built by Jackson through the annotated constructor
 * from the JSON keys smallIdId, senderEmailAddress and emailBody.
 */
package com.pelvivex.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class EmailAuthorTalvaTecRequest @JsonCreator constructor(
    @JsonProperty("smallIdId") val smallIdId : String,
    @JsonProperty("senderEmailAddress") val senderEmailAddress : String,
    @JsonProperty("emailBody") val emailBody : String
)
