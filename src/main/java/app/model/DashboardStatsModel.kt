/*
 * Groups client IP, country code and city name, with isBlank defaulting to true.
 */
package app.model

data class DashboardStatsModel(
    val clientIp: String = "",
    val countryCode: String = "",
    val cityName: String = "",
    val isBlank: Boolean = true,
)
