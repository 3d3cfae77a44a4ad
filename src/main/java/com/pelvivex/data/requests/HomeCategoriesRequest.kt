/*
 * Immutable value holder for a home categories query; equality compares all five fields.
 */
package com.pelvivex.data.requests

data class HomeCategoriesRequest(
    val locationId : String,
    val languageId : String,
    val platform : String,
    val app_version : String,
    val includeRadio : Boolean)
