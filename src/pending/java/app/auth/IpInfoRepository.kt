package app.auth

import geo.GeoIpRequest
import hm.l_2
import app.api.model.GetGeoIPResponseApiModel
import app.api.model.ISPApiModel
import app.api.model.IsAnonymousApiModel
import net.LocaleNames
import app.billing.AppsServiceGrpc
import proto.GetGeoIpRequest
import proto.GetGeoIpResponse
import rpc.StubCallback
import io.reactivex.Single as p_2

/**
 * Fetches geo-IP details through the apps service stub and maps them to the API model.
 */
class IpInfoRepository(
    val stub: AppsServiceGrpc.AppsServiceStub,
) : IpInfoSource {

    @Suppress("UNCHECKED_CAST")
    override fun fetchIpInfo(request: GeoIpRequest): p_2<GetGeoIPResponseApiModel> {
        // The service request carries no data from the given request.
        val serviceRequest = GetGeoIpRequest.newBuilder().build()
        // StubCallback kind 1 makes the geo-IP call on this repository's stub.
        val single = requestSingle(serviceRequest, StubCallback(this, 1))
        val mapper = Mapper3({ value: Any? ->
            val response = value as GetGeoIpResponse
            val clientIp = response.getClientIp()
            val countryCode = response.getCountry().getIsoCode()
            // Country and city names are picked from their locale name maps with the flag off.
            val countryName = LocaleNames.resolve(response.getCountry().getNamesMap(), false)
            val cityName = LocaleNames.resolve(response.getCity().getNamesMap(), false)
            // Coordinates are widened to Double for the API model.
            val latitude = response.getCity().getLatitude().toDouble()
            val longitude = response.getCity().getLongitude().toDouble()
            val anonymous = response.getIsAnonymous()
            val anonymousVpn = anonymous.getAnonymousVpn()
            val hostingProvider = anonymous.getHostingProvider()
            val publicProxy = anonymous.getPublicProxy()
            val torExitNode = anonymous.getTorExitNode()
            val isAnonymous = IsAnonymousApiModel(anonymousVpn, hostingProvider, publicProxy, torExitNode)
            val isp = response.getIsp()
            val name = isp.getName()
            val organization = isp.getOrganization()
            val asnOrganization = isp.getAsnOrganization()
            val asn = isp.getAsn()
            // Any missing ISP field throws NullPointerException, failing the whole single.
            val ispModel = ISPApiModel(name!!, organization!!, asn!!, asnOrganization!!)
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
        // The response is mapped only when the call succeeds; errors pass through as they are.
        return l_2(single, mapper) as p_2<GetGeoIPResponseApiModel>
    }
}
