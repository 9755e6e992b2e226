/*
 * Runs SingBoxVPNService under Robolectric for a Hysteria2 shortcut and checks that it connects,
 * shows a foreground notification, and on the stop action stops itself and its foreground state.
 * graph() fills a fresh Koin context with network, config and resolver objects built over proxied
 * interfaces. The test binds to collect states, starts the service, and calls waitFor before each
 * check so the service's background work has finished.
 */
package com.dorbevan.clearvpn.android.data.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Logger2
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.core.ActionStore
import app.prefs.AppState
import app.vpn.DefaultNetworkListener
import app.vpn.DefaultNetworkMonitor
import app.vpn.Enhancers
import app.vpn.LocalResolver
import app.vpn.NotificationHelper
import app.vpn.PasswordStore
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import app.vpn.SingboxConfigFactory
import app.vpn.TagSource
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
class SingBoxVPNServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Interfaces whose calls the test does not look at; the config template is an empty box. */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun graph() {
        stopKoin()
        // decryptValue answers with the empty template, every method whose name starts with
        // getNode answers "node", and the rest return null.
        val store = answering<AppState> { if (it == "decryptValue") "{}" else if (it.startsWith("getNode")) "node" else null }
        startKoin {
            modules(module {
                single { DefaultNetworkMonitor(context, DefaultNetworkListener(context)) }
                single { SingboxConfigFactory(store, PasswordStore(store)) }
                single { ActionStore() }
                single { NotificationHelper(context) }
                single { answering<Logger2> { null } }
                single { answering<TagSource> { emptyList<String>() } }
                // get() resolves the constructor argument from this same module.
                single { LocalResolver(get()) }
            })
        }
    }

    @After
    fun end() = stopKoin()

    @Test
    fun startedAsTheAppStartsItConnectsShowsItsNotificationAndStopsOnStopService() {
        val shortcut = ShortcutConnectionBundle(
            "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
            "10.0.0.1", 443L, ProtocolType.Hysteria2, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
        )
        val start = Intent(context, SingBoxVPNService::class.java)
            .putExtra("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT", shortcut)
        // create() runs onCreate only; the start command is sent below with start id 1.
        val controller = Robolectric.buildService(SingBoxVPNService::class.java, start).create()
        val service = controller.get()
        val states = mutableListOf<ConnectionState>()
        (service.onBind(Intent(start).setAction("com.dorbevan.clearvpn.android.service.START_SERVICE")) as ServiceBinder)
            .setListener { states += it }

        controller.startCommand(0, 1)
        // Waits until any Connected state has arrived, not necessarily the last one, then checks
        // that the first state was Connecting.
        waitFor { states.any { it is ConnectionState.Connected } }
        assertTrue(states.first() is ConnectionState.Connecting)
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // The stop action goes through onStartCommand with start id 2; after it, both stopSelf and
        // the foreground stop are expected.
        service.onStartCommand(Intent(start).setAction("com.dorbevan.clearvpn.android.service.STOP_SERVICE"), 0, 2)
        waitFor { shadowOf(service).isStoppedBySelf }
        assertTrue(states.last() is ConnectionState.Disconnected)
        assertEquals(true, shadowOf(service).isForegroundStopped)
    }

    /** The service works on Dispatchers.IO and comes back to the main looper. */
    private fun waitFor(condition: () -> Boolean) {
        // Each round idles the main looper before checking, so results posted back there are seen;
        // 200 rounds of 25 ms give about five seconds before the AssertionError.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
