/*
 * Holds UTM fields and a destination number, with Gson names matching the snake_case JSON keys.
 */
package app.analytics

import com.google.gson.annotations.SerializedName

data class UtmBundle(

        @SerializedName("destination") val destination: Int,

        @SerializedName("utm_medium") val utmMedium: String,

        @SerializedName("utm_source") val utmSource: String,

        @SerializedName("utm_campaign") val utmCampaign: String
)
