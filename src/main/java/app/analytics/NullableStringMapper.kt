/*
 * Maps a GeoIP response to its country code, giving an empty string when that code is null.
 */
package app.analytics

import app.api.model.GetGeoIPResponseApiModel

internal object NullableStringMapper : (GetGeoIPResponseApiModel) -> String {

    override fun invoke(
        responseApiModel: GetGeoIPResponseApiModel
    ): String {
        return responseApiModel.countryCode.orEmpty()
    }
}
