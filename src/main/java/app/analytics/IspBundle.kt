package app.analytics

import com.google.gson.annotations.SerializedName as b_2

/**
 * Network lookup result for the client. Only the client IP is required; every other field may be
 * absent and is then skipped by the trackers. City, country name and coordinates are carried but
 * not reported.
 */
data class IspBundle(
    @b_2("client_ip")
    val clientIp: String,
    @b_2("country_code")
    val countryCode: String?,
    @b_2("country_name")
    val countryName: String?,
    @b_2("city_name")
    val cityName: String?,
    @b_2("is_anonymous")
    val isAnonymous: Boolean?,
    @b_2("is_anonymous_vpn")
    val isAnonymousVpn: Boolean?,
    @b_2("is_hosting_provider")
    val isHostingProvider: Boolean?,
    @b_2("is_tor_exit_node")
    val isTorExitNode: Boolean?,
    @b_2("autonomous_system_number")
    val autonomousSystemNumber: String?,
    @b_2("autonomous_system_organization")
    val autonomousSystemOrganization: String?,
    @b_2("isp")
    val isp: String?,
    @b_2("organization")
    val organization: String?,
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?,
)
