/*
 * Holds a list selector, Home by default, and a location string.
 */
package app.connection

data class SelectionSource(
    val selector: CountryListType = CountryListType.Home,
    val location: String = "",
)
