/*
 * Runs OpenVPNService under Robolectric and checks its failure path. Because the management socket
 * cannot be bound here, a start ends in a failed disconnect, the service stops itself and a revive
 * job is queued. graph() installs a test WorkManager and fills a fresh Koin context. The test
 * binds to record each state together with the foreground notification current at that moment,
 * then starts the service, drains the main looper and sends the stop action.
 */
package com.dorbevan.clearvpn.android.data.service

import app.work.TestWorkManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Logger2
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.core.ActionStore
import app.core.MessageRelay
import app.core.SwipeDirectionState
import app.prefs.AppState
import app.vpn.Base64Decoder
import app.vpn.ConnectionNotifier
import app.vpn.Enhancers
import app.vpn.NotificationHelper
import app.vpn.PasswordStore
import app.vpn.ReconnectWatcher
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import app.vpn.TagSource
import app.vpn.TunnelReviverScheduler
import app.vpn.VpnConnectionController
import app.vpn.VpnServiceHolder
import app.work.WorkScheduler
import androidx.work.WorkManager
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
class OpenVPNServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun graph() {
        stopKoin()
        // Installed before the graph, because the revive scheduler enqueues through WorkManager
        // and the test later counts the unique work it queued.
        TestWorkManager.install(context)
        val template = context.assets.open("conf_template_ovpn").reader().readText()
        // Only decryptValue answers, with the OpenVPN config template from assets; every other
        // call returns null.
        val store = answering<AppState> { if (it == "decryptValue") template else null }
        val holder = VpnServiceHolder()
        // The same holder is given to the watcher and bound as a Koin single, so anything that
        // resolves VpnServiceHolder gets the watcher's instance.
        val watcher = ReconnectWatcher(emptyMap(), holder)
        startKoin {
            modules(module {
                single { MessageRelay() }
                single { ConnectionNotifier(context, VpnConnectionController(watcher), watcher) }
                single { NotificationHelper(context) }
                single { holder }
                single { answering<TagSource> { emptyList<String>() } }
                single { TunnelReviverScheduler(WorkScheduler(context)) }
                single { answering<Logger2> { null } }
                single { PasswordStore(store) }
                single { Base64Decoder(store) }
                single { ActionStore() }
                single { SwipeDirectionState() }
            })
        }
    }

    @After
    fun end() = stopKoin()

    /**
     * Robolectric's LocalSocket cannot bind the management socket, so the service takes the path of a
     * management interface that does not open: the session fails, the revive worker is scheduled.
     */
    @Test
    fun startedAsTheAppStartsItFailsWithoutManagementAndSchedulesRevive() {
        val shortcut = ShortcutConnectionBundle(
            "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
            "10.0.0.1", 1194L, ProtocolType.OpenVpnUDP, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
        )
        val start = Intent(context, OpenVPNService::class.java)
            .putExtra("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT", shortcut)
        val controller = Robolectric.buildService(OpenVPNService::class.java, start).create()
        val service = controller.get()
        val states = mutableListOf<ConnectionState>()
        // Each state change also records the last foreground notification, so the first entry
        // shows whether the service was already in the foreground when it reported Connecting.
        val notifications = mutableListOf<android.app.Notification?>()
        (service.onBind(Intent(start).setAction("com.dorbevan.clearvpn.android.service.START_SERVICE")) as ServiceBinder)
            .setListener { states += it; notifications += shadowOf(service).lastForegroundNotification }

        controller.startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(states.first() is ConnectionState.Connecting)
        assertNotNull(notifications.first())
        assertTrue(states.toString(), states.last() is ConnectionState.Disconnected.DisconnectedFailed)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Exactly one WorkInfo under the unique name "KEY_REVIVE_TUNNEL" shows that the revive was
        // scheduled once for this failure.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosForUniqueWork("KEY_REVIVE_TUNNEL").get().size)

        // No looper idle follows, so the state after the stop must be delivered inside
        // onStartCommand; it is expected to be a plain Disconnected that replaces the earlier
        // DisconnectedFailed.
        service.onStartCommand(Intent(start).setAction("com.dorbevan.clearvpn.android.service.STOP_SERVICE"), 0, 2)
        assertTrue(states.last() !is ConnectionState.Disconnected.DisconnectedFailed && states.last() is ConnectionState.Disconnected)
    }
}
