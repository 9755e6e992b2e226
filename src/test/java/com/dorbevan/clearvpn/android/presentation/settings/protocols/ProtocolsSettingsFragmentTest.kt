/*
 * Hosts ProtocolsSettingsFragment in a FragmentActivity. Koin is built from the app's
 * viewModelModule and shortcut factories, plus one reflection proxy per repository interface. The
 * proxy reports shortcut s1 of group g1 as connected and returns a fixed shortcut with one IKEv2
 * cluster and a default app mode. It records switchAppMode, retry and handleEvent into `calls` and
 * returns a never-emitting Flowable for every other method. Tapping the second protocol row must
 * publish one ProtocolPreferenceChanged event on the shared EventRelay. It must then call
 * switchAppMode, retry and handleEvent in that order, carrying the IKEv2 preference and the
 * germany shortcut slug.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import app.analytics.AppEvent
import org.koin.core.context.GlobalContext
import android.app.Application
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccessLevel
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.core.EventRelay
import app.di.BatteryOptimizationControllerDefinition
import app.di.WaitingFactoryRegistrar
import app.di.MarketingFlowUseCaseDefinition
import app.di.shortcutResolveFactory
import app.di.viewModelModule
import app.model.ApiConfig
import app.model.ServerShortcut
import app.onboarding.BatteryOptimizationHandler
import app.vpn.MainViewModel
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job 32: a protocol row stores the choice in the app mode, then the connected shortcut is connected again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProtocolsSettingsFragmentTest {
    /**
     * One IKEv2 entry, port 500, shared by the shortcut and its cluster, so both offer the same
     * protocol.
     */
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    /**
     * Shortcut, group and cluster agree on ids s1, g1 and c1 and on the slug germany, which the
     * reconnect call is expected to carry.
     */
    private val entity = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )
    /**
     * Every proxied interface writes into this one list, so its order is the order of calls across
     * all of them.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * Proxy hands back Object, hence the unchecked cast. Proxy passes args as null for methods
     * without parameters, which is why the retry branch reads it through `?.` while switchAppMode
     * indexes it directly.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when (method.name) {
            "observeStatusMessages" -> Flowable.just(Triple("g1", "s1", ConnectionState.Connected()))
            "observeNode" -> Flowable.just(entity)
            "observeAppMode" -> Flowable.just(AppModeEntity())
            "getAppMode" -> Single.just(AppModeEntity())
            "switchAppMode" -> Completable.fromAction { calls += method.name to args[0] }
            "retry", "handleEvent" -> { calls += method.name to args?.get(0); null }
            else -> Flowable.never<Any>()
        }
    } as T

    @Before
    fun graph() {
        // Stops any context left running beforehand, since Koin cannot start twice.
        stopKoin()
        // Trampoline runs io work on the calling thread, so the click's chain finishes within the
        // looper drain.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        startKoin {
            modules(
                module {
                    single { proxy(MainViewModel::class.java) }
                    single { proxy(ServiceRepository::class.java) }
                    single { proxy(SubscriptionSettings::class.java) }
                    single { EventRelay() }
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    // The app's own definitions are reused here. `bind` also exposes the battery
                    // controller as BatteryOptimizationHandler.
                    single(definition = BatteryOptimizationControllerDefinition) bind BatteryOptimizationHandler::class
                    factory(definition = MarketingFlowUseCaseDefinition)
                },
                module(moduleDeclaration = WaitingFactoryRegistrar),
                shortcutResolveFactory,
                viewModelModule,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun chosenProtocolIsReportedStoredAndTheShortcutReconnected() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProtocolsSettingsFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        val rows = activity.findViewById<LinearLayout>(R.id.llProtocolsSettings)!!
        assertEquals(listOf("Auto", "IKEv2", "Hysteria2"),
            rows.children.map { it.findViewById<TextView>(R.id.tvSettingsProtocolPreferenceLabel)!!.text.toString() }.toList())
        // Subscribes before the tap so the click's event is captured. The relay comes from the
        // same Koin single handed out to the rest of the graph.
        val events = GlobalContext.get().get<EventRelay>().relay.test()
        // Index 1 is the IKEv2 row, per the label order asserted above.
        rows.getChildAt(1).performClick()
        // Advancing 150 ms also lets work that was delayed after the click run.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        // single() fails on zero or several events, so exactly one change must be reported.
        assertEquals("ikev2", (events.values().single() as AppEvent.ProtocolPreferenceChanged).protocolPreference)

        assertEquals(listOf("switchAppMode", "retry", "handleEvent"), calls.map { it.first })
        // calls[0] holds switchAppMode's argument, the app config carrying the chosen preference.
        assertEquals(ProtocolPreference.IKEv2, (calls[0].second as ApiConfig).protocolPreference)
        // calls[2] holds handleEvent's argument, the shortcut to reconnect, identified by its
        // slug.
        assertEquals("germany", (calls[2].second as ServerShortcut.InitialShortcut).shortcutSlug)
    }
}
