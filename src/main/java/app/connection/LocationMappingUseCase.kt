/*
 * Fetches geo-IP data from the proxy store and maps it into a DashboardStatsModel for the
 * dashboard.
 */
package app.connection

import app.model.DashboardStatsModel
import app.usecase.SingleSubscriberBase
import app.vpn.ProxyStore
import io.reactivex.Single

class LocationMappingUseCase(private val location: ProxyStore) : SingleSubscriberBase<DashboardStatsModel>() {
    override fun createSingle(): Single<DashboardStatsModel> {
        return location.getGeoIp().map {
            // A null country code or city name becomes an empty string, and the final flag is
            // always false.
            DashboardStatsModel(it.clientIp, it.countryCode?:"", it.cityName?:"", false)
        }
    }
}
