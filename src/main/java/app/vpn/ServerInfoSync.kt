/*
 * Keeps the device's public IP details fresh and serves them on demand through IpInfoSource.
 * refreshLocation skips the fetch within five minutes of the last successful one, when offline, or
 * while a VPN is up, and turns a successful response into an IspBundle analytics event; any
 * failure just completes. getGeoIp returns an empty GetGeoIPResponseApiModel when offline or after
 * an error that is not retried.
 */
package app.vpn

import app.analytics.AppEvent
import app.analytics.IspBundle
import app.api.model.GetGeoIPResponseApiModel
import app.auth.IpInfoSource
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import app.api.model.GeoIpRequest as IpInfoRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.grpc.Status
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

class ServerInfoSync(
    private val networkProfiler: NetworkProfiler,
    private val api: IpInfoSource,
    private val cache: AppState,
    private val analyticsPipe: EventRelay,
) : ProxyStore {

    override fun refreshLocation(): Completable {
        val now = System.currentTimeMillis()

        // 300000 ms is five minutes: a sync stamped 4 minutes ago skips, one stamped 6 minutes ago
        // fetches again.
        if (now - cache.getGeoIpSyncedAt() <= 300000) return Completable.complete()
        if (!networkProfiler.isConnected()) return Completable.complete()
        if (networkProfiler.isVpnActive()) return Completable.complete()

        return api.fetchIpInfo(IpInfoRequest())
            .doOnSuccess {

                // Only success stamps the sync time, so a failed fetch is tried again on the next
                // call instead of waiting five minutes.
                cache.setGeoIpSyncedAt(System.currentTimeMillis())

                val isp = IspBundle(
                    clientIp = it.clientIp,
                    countryCode = it.countryCode,
                    countryName = it.countryName,
                    cityName = it.cityName,
                    isAnonymous = it.isAnonymousApiModel?.isAnonymous,
                    isAnonymousVpn = it.isAnonymousApiModel?.isAnonymousVpn,
                    isHostingProvider = it.isAnonymousApiModel?.isHostingProvider,
                    isTorExitNode = it.isAnonymousApiModel?.isTorExitNode,
                    autonomousSystemNumber = it.ispApiModel?.autonomousSystemNumber,
                    autonomousSystemOrganization = it.ispApiModel?.autonomousSystemOrganization,
                    isp = it.ispApiModel?.isp,
                    organization = it.ispApiModel?.organization,
                    latitude = it.latitude,
                    longitude = it.longitude
                )
                analyticsPipe.send(AppEvent.BundleReceived(isp))
            }
            .ignoreElement()
            .onErrorComplete()
    }

    override fun getGeoIp(): Single<GetGeoIPResponseApiModel> {
        val defaultResponse = GetGeoIPResponseApiModel()

        if (!networkProfiler.isConnected()) {
            return Single.just(defaultResponse)
        }

        // defer builds a new request on each subscription, so every retry sends a fresh call.
        return Single.defer { api.fetchIpInfo(IpInfoRequest()) }
            .retryWhen { errors -> errors.flatMap { throwable -> retryOnDeviceUnavailableError(throwable) } }
            .onErrorReturnItem(defaultResponse)
    }
}

/**
 * A lookup that failed because the service was unavailable (gRPC UNAVAILABLE) is tried again a
 * second later; any other error ends the retries and reaches onErrorReturnItem.
 */
private fun retryOnDeviceUnavailableError(throwable: Throwable): Flowable<Long> =
    if (ErrorMatcher.hasStatusCode(throwable, Status.Code.UNAVAILABLE)) Flowable.timer(1, TimeUnit.SECONDS)
    else Flowable.error(throwable)
