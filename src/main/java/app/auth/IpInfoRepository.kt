/*
 * Fetches the client's geo-IP details over gRPC and turns the protobuf reply into the API model.
 * fetchIpInfo builds an empty service request and wraps the stub's getGeoIp call in a Single
 * through requestSingle. It then maps that single reply with a Mapper3 of kind 0, which casts the
 * lambda's result to GetGeoIPResponseApiModel.
 */
package app.auth

import app.api.model.GeoIpRequest
import app.api.model.GetGeoIPResponseApiModel
import app.api.model.ISPApiModel
import app.api.model.IsAnonymousApiModel
import app.api.model.getLocalizedText
import app.billing.AppsServiceGrpc
import app.billing.EmptyMessage4 as GetGeoIpRequest
import app.billing.Insights as GetGeoIpResponse
import io.reactivex.Single

class IpInfoRepository(
    val stub: AppsServiceGrpc.AppsServiceStub,
) : IpInfoSource {

    @Suppress("UNCHECKED_CAST")
    override fun fetchIpInfo(request: GeoIpRequest): Single<GetGeoIPResponseApiModel> {
        // The service request carries no data from the given request.
        val serviceRequest = GetGeoIpRequest.newBuilder().build()
        // The geo-IP call on this repository's stub.
        val single = requestSingle<GetGeoIpRequest, GetGeoIpResponse>(serviceRequest) { message, observer -> stub.getGeoIp(message, observer) }
        // The lambda gets the raw reply as Any?, hence the cast to the protobuf response type on
        // the next line.
        val mapper = Mapper3({ value: Any? ->
            val response = value as GetGeoIpResponse
            val clientIp = response.getClientIp()
            val countryCode = response.getCountry().getIsoCode()
            val countryName = response.getCountry().getNames().getLocalizedText(false)
            val cityName = response.getCity().getNames().getLocalizedText(false)
            // The city's lat and long are widened to Double for the API model.
            val latitude = response.getCity().getLat().toDouble()
            val longitude = response.getCity().getLong().toDouble()
            val anonymous = response.getAnonymity()
            val anonymousVpn = anonymous.isAnonymousVpn()
            val hostingProvider = anonymous.isHostingProvider()
            val anonymousIp = anonymous.isAnonymous()
            val torExitNode = anonymous.isTorExitNode()
            // The constructor order is anonymous, VPN, hosting, Tor, which differs from the order
            // the flags are read above.
            val isAnonymous = IsAnonymousApiModel(anonymousIp, anonymousVpn, hostingProvider, torExitNode)
            val isp = response.getIsp()
            val name = isp.getIsp()
            val organization = isp.getOrganization()
            val asnOrganization = isp.getAutonomousSystemOrganization()
            val asn = isp.getAutonomousSystemNumber()
            // Each !! throws NullPointerException inside map when its getter returns null, so the
            // returned single fails with that error.
            val ispModel = ISPApiModel(asn!!, asnOrganization!!, name!!, organization!!)
            GetGeoIPResponseApiModel(
                clientIp,
                countryCode,
                countryName,
                cityName,
                latitude,
                longitude,
                isAnonymous,
                ispModel,
            )
        }, 0)
        // The cast only changes the static type, since map already yields GetGeoIPResponseApiModel
        // values; this is why the method suppresses the unchecked cast.
        return single.map(mapper) as Single<GetGeoIPResponseApiModel>
    }
}
