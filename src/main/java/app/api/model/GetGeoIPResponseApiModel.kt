/*
 * Geo-IP lookup result; only clientIp is non-null and defaults to empty, while the location,
 * anonymity and ISP fields default to null.
 */
package app.api.model

data class GetGeoIPResponseApiModel(
    val clientIp: String = "",
    val countryCode: String? = null,
    val countryName: String? = null,
    val cityName: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val isAnonymousApiModel: IsAnonymousApiModel? = null,
    val ispApiModel: ISPApiModel? = null
)
