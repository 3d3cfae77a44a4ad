/*
 * Abstract base for category kinds, carrying a number and an optional name and telling Jackson
 * which concrete class to build. Parcelable is declared here but written and read only by the
 * subclasses.
 */
package com.pelvivex.data

import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * The "value" property picks the subclass, e.g. {"value":1,"name":"X"} becomes
 * CategoryTalteRoType. The default of -1 matches none of the registered names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use          = JsonTypeInfo.Id.NAME,
    include      = JsonTypeInfo.As.EXISTING_PROPERTY,
    property     = "value",
    visible      = true)
/**
 * Names are compared with the text of the number, so 0, 1 and 2 pick business, TalteRo and
 * news-articles. visible = true also passes "value" on to the chosen constructor.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = CategoryBusinessType::class, name = "0"),
    JsonSubTypes.Type(value = CategoryTalteRoType::class, name = "1"),
    JsonSubTypes.Type(value = CategoryNewsArticlesType::class, name = "2")
)
/**
 * On output, value is written before name.
 */
@JsonPropertyOrder("value","name" )
abstract class CategoryType @JsonCreator constructor(
    @JsonProperty("value") open val value: Int = -1,
    @JsonProperty("name") open val name: String? = null )
    : Parcelable
