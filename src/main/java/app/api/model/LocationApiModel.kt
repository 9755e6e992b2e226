/*
 * Location with longitude, latitude, country code and a string-to-string city map.
 */
package app.api.model

data class LocationApiModel(
    val longitude: Double,
    val latitude: Double,
    val countryCode: String,
    val city: Map<String, String>
)
