/*
 * Abstracts a geo-IP lookup that yields one GetGeoIPResponseApiModel as a Single.
 */
package app.auth

import app.api.model.GeoIpRequest
import app.api.model.GetGeoIPResponseApiModel
import io.reactivex.Single

interface IpInfoSource {
    fun fetchIpInfo(
        request: GeoIpRequest
    ): Single<GetGeoIPResponseApiModel>
}
