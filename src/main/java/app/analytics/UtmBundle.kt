package app.analytics

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Each field maps to the API name given in its annotation.
 */
data class UtmBundle(

        @ApiField("destination") val destination: Int,

        @ApiField("utm_medium") val utmMedium: String,

        @ApiField("utm_source") val utmSource: String,

        @ApiField("utm_campaign") val utmCampaign: String
)
