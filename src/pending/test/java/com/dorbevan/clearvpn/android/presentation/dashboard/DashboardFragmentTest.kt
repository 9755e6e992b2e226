package com.dorbevan.clearvpn.android.presentation.dashboard

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.model.AccessLevel
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.EnhancerStateUseCase
import app.connection.MarketingParamsUseCase
import app.connection.NetworkStatusUseCase
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutResolveUseCase
import app.connection.ShortcutSubscriptionStream
import app.connection.ShortcutsUseCase
import app.connection.VpnStateUseCase
import app.connection.WeeklyUsageFlow
import app.core.EventRelay
import app.core.NetworkStatusState
import app.core.VpnStateProvider
import app.model.DashboardStatsModel
import app.model.StatsState
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The dashboard draws the connection status, IP and geo, and the offline notice from its state. */
@RunWith(RobolectricTestRunner::class)
class DashboardFragmentTest {
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    private val entity = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )
    private val stats = VpnStateProvider()
    private val network = NetworkStatusState()

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.name) {
            "observeStatusMessages" -> Flowable.just(Triple("g1", "s1", ConnectionState.Connected()))
            "getLastStatus" -> Triple("g1", "s1", ConnectionState.Connected())
            "observeNode" -> Flowable.just(entity)
            else -> when (method.returnType) {
                Flowable::class.java -> Flowable.never<Any>()
                Single::class.java -> Single.never<Any>()
                Maybe::class.java -> Maybe.never<Any>()
                else -> null
            }
        }
    } as T

    @Before
    fun ownGraph() {
        // The main thread stays the looper, so the first State the view model posts comes before updates.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val shortcuts = proxy(app.vpn.MainViewModel::class.java)
        val profiles = proxy(app.vpn.SubscriptionSettings::class.java)
        stopKoin()
        startKoin { modules(module { viewModel {
            DashboardViewModel(ShortcutsUseCase(shortcuts), NetworkStatusUseCase(network), VpnStateUseCase(stats),
                ShortcutSubscriptionStream(shortcuts), WeeklyUsageFlow(shortcuts), EnhancerStateUseCase(shortcuts, profiles),
                ConnectionStatusFlow(shortcuts), ShortcutParamsUpdater(shortcuts), ShortcutResolveUseCase(shortcuts, profiles),
                BillingStateUseCase(profiles, proxy(app.vpn.BillingBackend::class.java)),
                MarketingParamsUseCase(proxy(app.vpn.ServiceRepository::class.java)), EventRelay())
        } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun showsStatusGeoAndOffline() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DashboardFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        stats.connectionState.onNext(StatsState.StatsContent.Stats(DashboardStatsModel("10.0.0.7", "DE", "Berlin", false)))
        ShadowLooper.idleMainLooper()

        assertEquals(View.VISIBLE, fragment.binding.viewDashboardStatus.tvDashboardStatusOn.visibility)
        assertEquals("10.0.0.7, Berlin, DE", fragment.binding.viewDashboardStatus.tvDashboardGeoContent.text.toString())
        assertEquals(View.GONE, fragment.binding.viewDashboardOffline.root.visibility)

        network.state.onNext(app.model.ConnectionState.Offline)
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, fragment.binding.viewDashboardOffline.root.visibility)
    }
}
