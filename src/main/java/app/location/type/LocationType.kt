/*
 * Sealed hierarchy of three list kinds; each data class passes its type string up as the base
 * typeName.
 */
package app.location.type

sealed class LocationListType(val typeName: String) {

    abstract val type: String

    data class LocationType(override val type: String) : LocationListType(type)

    data class ByCityType(override val type: String) : LocationListType(type)

    data class AlphabetType(override val type: String) : LocationListType(type)

}
