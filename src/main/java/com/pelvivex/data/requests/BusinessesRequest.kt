/*
 * Holds the parameters of a businesses query, built by Jackson from the JSON keys named on each
 * constructor argument.
 */
package com.pelvivex.data.requests

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * lat and lng are the only nullable fields and may be left out; languageId is the only var, so it
 * can be changed after construction.
 */
data class BusinessesRequest @JsonCreator constructor(
    @JsonProperty("metropolitanLocation")
    val metropolitanLocation: String,
    @JsonProperty("categoryId")
    val categoryId: String,
    @JsonProperty("languageId")
    var languageId: String,
    @JsonProperty("sortType")
    val sortType: String,
    @JsonProperty("metric")
    val metric: String,
    @JsonProperty("lat")
    val lat: String? = null,
    @JsonProperty("lng")
    val lng: String? = null
)
