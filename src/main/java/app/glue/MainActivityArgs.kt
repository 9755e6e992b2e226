/*
 * Holds optional UTM source, medium and campaign values, each defaulting to null.
 */
package app.glue

data class MainActivityArgs(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null
)
