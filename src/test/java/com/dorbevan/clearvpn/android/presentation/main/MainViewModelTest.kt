/*
 * A single test of MainViewModel checks that, after onEnter, the dashboard's stats pipes in
 * VpnStateProvider receive the active shortcut's place and the geo-IP answer.
 * app.vpn.MainViewModel, imported as ShortcutService, is a dynamic proxy. It emits one Connected
 * status for g1/s1, the entity below and one retry. ProxyStore answers a fixed geo-IP result.
 * ConnectionStatusFlow, ShortcutsUseCase, LocationMappingUseCase and DashboardStatePublisher are
 * the real classes feeding the pipes.
 */
package com.dorbevan.clearvpn.android.presentation.main

import android.app.Application
import app.api.model.AccessLevel
import app.api.model.ConnectionState
import app.api.model.GetGeoIPResponseApiModel
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.connection.ConnectionStatusFlow
import app.connection.DashboardStatePublisher
import app.connection.LocationMappingUseCase
import app.connection.ShortcutsUseCase
import app.core.VpnStateProvider
import app.model.DashboardStatsModel
import app.model.StatsState
import app.vpn.ProxyStore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import app.vpn.MainViewModel as ShortcutService

/** Main screen: the active shortcut's place and the geo-IP answer reach the dashboard stats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    /**
     * Shortcut s1 in group g1 with a single cluster c1. The cluster's country code DE and city
     * Berlin are what the connection stats must show.
     */
    private val entity = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )

    @Test
    fun activeShortcutAndRetryFeedTheDashboardStats() {
        // Any method not listed returns null.
        val service = Proxy.newProxyInstance(ShortcutService::class.java.classLoader, arrayOf(ShortcutService::class.java)) { _, method, _ ->
            when (method.name) {
                "observeStatusMessages" -> Flowable.just(Triple("g1", "s1", ConnectionState.Connected()))
                "observeNode" -> Flowable.just(entity)
                "observeRetries" -> Flowable.just(Unit)
                else -> null
            }
        } as ShortcutService
        val geoIp = object : ProxyStore {
            override fun refreshLocation() = Completable.complete()
            override fun getGeoIp() = Single.just(GetGeoIPResponseApiModel("1.2.3.4", "NL", cityName = null))
        }
        // The test keeps this instance so it can read both pipes after the run.
        val pipes = VpnStateProvider()
        val viewModel = MainViewModel(ConnectionStatusFlow(service), ShortcutsUseCase(service),
            LocationMappingUseCase(geoIp), DashboardStatePublisher(pipes))

        viewModel.onEnter(null)
        // Runs a fixed 50 rounds (about 1 s) with no condition, so the Rx chains and the posts to
        // the main looper finish.
        repeat(50) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

        // The connection stats take their place from the entity's cluster: country DE, city
        // Berlin.
        assertEquals(StatsState.StatsContent.Stats(DashboardStatsModel(countryCode = "DE", cityName = "Berlin")), pipes.connectionState.value)
        // The proxy stats take the geo-IP answer. Its null city shows here as "" and the flag as
        // false.
        assertEquals(StatsState.StatsContent.Stats(DashboardStatsModel("1.2.3.4", "NL", "", false)), pipes.proxyState.value)
    }
}
