/*
 * Drives QuickTileService under Robolectric, with its view model and settings interfaces answered
 * by one dynamic proxy, and checks what the tile shows and which calls a click makes. graph()
 * builds the Koin singles the service resolves from those two proxies. Each test sets status or
 * profile first, since the proxy reads them when a call arrives, then creates the service and
 * either polls the tile or clicks it. Every proxied call's method name is appended to calls, and
 * the tests assert the order of the few names they filter for.
 */
package com.dorbevan.clearvpn.android.data.service

import android.os.Looper
import android.service.quicksettings.Tile
import app.api.model.AccessLevel
import app.api.model.AccountType
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.PaymentVendor
import app.api.model.ProtocolType
import app.api.model.ShortcutSettings
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ClusterEntity
import app.bundles.CountryGroup
import app.bundles.ProfileEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithClustersEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.connection.ConnectionStatusFlow
import app.connection.ProfileFlagUpdater
import app.connection.ProfileSettingsValue
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutProfileStream
import app.connection.ShortcutReconnector
import app.vpn.MainViewModel
import app.vpn.OptimalLocationMeta
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickTileServiceTest {

    /**
     * Method names of every proxied call from both proxies, in call order.
     */
    private val calls = mutableListOf<String>()
    /**
     * What observeStatusMessages emits; the default Initial state is why the first test's tile
     * turns inactive.
     */
    private var status: Triple<String, String, ConnectionState> = Triple("", "", ConnectionState.Initial())
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    private val germany = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )

    /** A stored profile of a subscriber, which makes Germany the optimal location. */
    private var profile: ProfileEntity? = null

    /** No connection, a guest-less profile (LaterUpgrade) and no optimal location unless [profile] is set. */
    private inline fun <reified T> answering(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            calls += m.name
            // Order matters: named methods are answered first, and only then by return type. For
            // example, with profile null, observeServerEvents skips its branch, falls to the Maybe
            // rule and returns Maybe.empty().
            when {
                m.name == "observeStatusMessages" -> Flowable.just(status)
                m.name == "observeNode" -> Flowable.just(germany)
                m.name == "observeServerEvents" && profile != null -> Maybe.just(profile!!)
                m.name == "observeNodeList" && profile != null ->
                    Maybe.just(listOf(CountryGroup(germany.group, listOf(ShortcutV2WithClustersEntity(germany.shortcut, germany.clusters)))))
                m.name == "getCredentials" -> OptimalLocationMeta()
                m.name == "getPreferences" -> ShortcutSettings()
                m.name == "getCachedEntity" -> ProtocolPreference.Auto
                m.name == "getNodeStatus" -> ProtocolType.IKev2
                m.returnType == Maybe::class.java -> Maybe.empty<Any>()
                // A proxy that returns null for a primitive return type throws
                // NullPointerException, so methods returning boolean get false.
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    @Before
    fun graph() {
        stopKoin()
        val shortcuts = answering<MainViewModel>()
        // This local shares the field's name only inside graph(); the proxy still reads the
        // profile field, so a value a test sets takes effect.
        val profile = answering<SubscriptionSettings>()
        startKoin {
            modules(module {
                single { ConnectionStatusFlow(shortcuts) }
                single { ShortcutProfileStream(shortcuts, profile) }
                single { ProfileSettingsValue(profile) }
                single { ShortcutReconnector(shortcuts) }
                single { ShortcutParamsUpdater(shortcuts) }
                single { ProfileFlagUpdater(profile) }
            })
        }
    }

    @After
    fun end() = stopKoin()

    @Test
    fun tileShowsTheInactiveStateAndAClickOnAnActiveTileReconnects() {
        val service = Robolectric.buildService(QuickTileService::class.java).create().get()
        service.qsTile.state = Tile.STATE_ACTIVE
        service.onStartListening()
        // Polls up to 200 times, idling the main looper and sleeping 25 ms between checks (about
        // five seconds), because the state arrives asynchronously; return@run leaves the whole
        // loop once the tile is inactive.
        run { repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.qsTile.state == Tile.STATE_INACTIVE) return@run
            Thread.sleep(25)
        } }
        assertEquals(Tile.STATE_INACTIVE, service.qsTile.state)

        // The state is forced back to active so that onClick takes the active-tile path, which
        // must call resume before start.
        service.qsTile.state = Tile.STATE_ACTIVE
        service.onClick()
        assertEquals(listOf("resume", "start"), calls.filter { it == "resume" || it == "start" })
    }

    /** A connected VPN shows its shortcut on an active tile (not the connecting label). */
    @Test
    fun aConnectedShortcutIsNamedOnTheActiveTile() {
        // A Connected status for "g1" and "s1" matches the germany fixture, and the label must
        // start with that shortcut's title.
        status = Triple("g1", "s1", ConnectionState.Connected())
        val service = Robolectric.buildService(QuickTileService::class.java).create().get()
        service.onStartListening()
        run { repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (service.qsTile.label?.startsWith("Germany") == true) return@run
            Thread.sleep(25)
        } }
        assertEquals(Tile.STATE_ACTIVE, service.qsTile.state)
        assertTrue(service.qsTile.label.toString(), service.qsTile.label.startsWith("Germany"))
    }

    /** A click on the inactive tile connects the optimal location that the plan unlocks. */
    @Test
    fun aClickOnAnInactiveTileConnectsTheOptimalLocation() {
        // Setting profile turns on the observeServerEvents and observeNodeList answers, which
        // offer the germany group as a location.
        profile = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true, "",
            "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)
        val service = Robolectric.buildService(QuickTileService::class.java).create().get()
        service.qsTile.state = Tile.STATE_INACTIVE
        service.onClick()
        // Waits until handleEvent is recorded, after which the remaining iterations do nothing;
        // the check expects retry to come before it.
        repeat(200) { if ("handleEvent" !in calls) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("retry", "handleEvent"), calls.filter { it == "retry" || it == "handleEvent" })
    }
}
