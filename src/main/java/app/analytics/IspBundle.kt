/*
 * Holds network-origin details for the client address and is read by Gson from the snake_case JSON
 * keys given in each SerializedName. Only clientIp is declared non-nullable. The other fields are
 * nullable, and FirebaseTracker checks each one before use. Country name, city and coordinates are
 * carried here but not forwarded by that tracker.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

data class IspBundle(
    @SerializedName("client_ip")
    val clientIp: String,
    @SerializedName("country_code")
    val countryCode: String?,
    @SerializedName("country_name")
    val countryName: String?,
    @SerializedName("city_name")
    val cityName: String?,
    @SerializedName("is_anonymous")
    val isAnonymous: Boolean?,
    @SerializedName("is_anonymous_vpn")
    val isAnonymousVpn: Boolean?,
    @SerializedName("is_hosting_provider")
    val isHostingProvider: Boolean?,
    @SerializedName("is_tor_exit_node")
    val isTorExitNode: Boolean?,
    @SerializedName("autonomous_system_number")
    val autonomousSystemNumber: String?,
    @SerializedName("autonomous_system_organization")
    val autonomousSystemOrganization: String?,
    @SerializedName("isp")
    val isp: String?,
    @SerializedName("organization")
    val organization: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
)
