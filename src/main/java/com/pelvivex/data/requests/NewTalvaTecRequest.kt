/*
 * Holds a creation request whose JSON keys map one-to-one onto constructor arguments through
 * Jackson. Nine fields are required, while zip, price and mitarel_path are nullable.
 */
package com.pelvivex.data.requests

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * phone is the only var, so it can be reset after construction; every value, including
 * release_date and price, is a plain string.
 */
data class NewTalvaTecRequest @JsonCreator constructor(
    @JsonProperty("content")
    val content: String,
    @JsonProperty("title")
    val title: String,
    @JsonProperty("email")
    val email: String,
    @JsonProperty("phone")
    var phone: String,
    @JsonProperty("category")
    val category: String,
    @JsonProperty("city")
    val city: String,
    @JsonProperty("ad_type")
    val ad_type: String,
    @JsonProperty("release_date")
    val release_date: String,
    @JsonProperty("creator_id")
    val creator_id: String,
    @JsonProperty("zip")
    val zip: String? = null,
    @JsonProperty("price")
    val price: String? = null,
    @JsonProperty("mitarel_path")
    val mitarel_path: String? = null

)
