package app.vpn

import app.api.model.GeoIpRequest
import app.api.model.GetGeoIPResponseApiModel
import app.auth.IpInfoSource
import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

/** The geo-IP lookup: retried while the service is unavailable, an empty answer while offline. */
class ServerInfoSyncTest {
    @Suppress("UNCHECKED_CAST")
    private fun <T> answering(type: Class<T>, answer: Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> answer } as T

    @Test
    fun lookupIsRetriedWhileUnavailableAndEmptyOffline() {
        var calls = 0
        val api = object : IpInfoSource {
            // Single.defer counts each subscription, so a retry shows up as a second call.
            override fun fetchIpInfo(request: GeoIpRequest) = Single.defer {
                if (++calls == 1) Single.error(StatusRuntimeException(Status.UNAVAILABLE)) else Single.just(GetGeoIPResponseApiModel("1.2.3.4"))
            }
        }
        fun sync(online: Boolean) = ServerInfoSync(answering(NetworkProfiler::class.java, online), api,
            answering(AppState::class.java, null), EventRelay())

        assertEquals("1.2.3.4", sync(online = true).getGeoIp().blockingGet().clientIp)
        assertEquals(2, calls)
        assertEquals(GetGeoIPResponseApiModel(), sync(online = false).getGeoIp().blockingGet())
        // The count is still 2, so the offline lookup made no call.
        assertEquals(2, calls)
    }
}
