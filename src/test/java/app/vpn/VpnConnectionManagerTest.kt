/*
 * Drives VpnConnectionManager through starting and binding SingBoxVPNService under Robolectric,
 * then runs the service until the manager reports Connected. Koin supplies real helpers over a
 * proxied AppState, and interfaces the test ignores are proxies that answer by return type.
 * Robolectric delivers a binder only for a component registered with one, so the service's own
 * onBind result is registered before the connection starts.
 */
package app.vpn

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Logger2
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.auth.CompletableCalls
import app.auth.NetworkProfiler
import app.core.ActionStore
import app.core.EventRelay
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.service.SingBoxVPNService
import io.reactivex.Completable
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
class VpnConnectionManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Interfaces whose calls the test does not look at: answers by return type. */
    private inline fun <reified T> answering(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            when {
                // Checked before the String rule, so decryptValue answers an empty JSON object
                // rather than "node".
                m.name == "decryptValue" -> "{}"
                m.returnType == String::class.java -> "node"
                // ping never completes, so nothing waiting on it goes on; every other Completable
                // completes at once.
                m.returnType == Completable::class.java -> if (m.name == "ping") Completable.never() else Completable.complete()
                // Primitive returns must not be null, since a proxy unboxing null throws
                // NullPointerException.
                m.returnType == Int::class.javaPrimitiveType -> 0
                m.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as T

    /**
     * One AppState proxy backs both the Koin graph and the manager.
     */
    private val store = answering<AppState>()

    @Before
    fun graph() {
        stopKoin()
        startKoin {
            modules(module {
                single { DefaultNetworkMonitor(context, DefaultNetworkListener(context)) }
                single { SingboxConfigFactory(store, PasswordStore(store)) }
                single { ActionStore() }
                single { NotificationHelper(context) }
                single { answering<Logger2>() }
                single { answering<TagSource>() }
                single { LocalResolver(get()) }
            })
        }
    }

    @After
    fun end() = stopKoin()

    @Test
    fun connectingAShortcutStartsAndBindsTheChosenServiceAndRelaysConnected() {
        val shortcut = ShortcutConnectionBundle(
            "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
            "10.0.0.1", 443L, ProtocolType.Hysteria2, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
        )
        val relay = EventRelay()
        val reporter = ConnectionAnalyticsReporter(answering<CompletableCalls>(), relay, answering<NetworkProfiler>())
        // The same relay instance reaches the reporter, the server list source, the watchdog and
        // the manager.
        val manager = VpnConnectionManager(context, store, relay, ServerListSource(store, relay, reporter), reporter, ConnectionWatchdog(relay))
        // create() runs only onCreate; onStartCommand waits for startCommand below.
        val controller = Robolectric.buildService(SingBoxVPNService::class.java, shortcut.toIntent(context)).create()
        // The bind intent carries the START_SERVICE action, so the registered binder is the one
        // onBind returns for that action.
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, SingBoxVPNService::class.java), controller.get().onBind(shortcut.toIntent(context).setAction("com.dorbevan.clearvpn.android.service.START_SERVICE")))

        ServiceStartHandler(manager).invoke(shortcut)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService removes and returns the recorded start intent.
        assertEquals(SingBoxVPNService::class.java.name, shadowOf(context).nextStartedService.component!!.className)
        assertTrue(manager.binder != null)

        controller.startCommand(0, 1)
        // return@run leaves the whole loop, which runs at most 200 rounds of 25 ms. If the state
        // never turns Connected, the assertions below fail.
        run { repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (manager.currentState is ConnectionState.Connected) return@run
            Thread.sleep(25)
        } }
        // The last status destructures into group id, shortcut id and state.
        val (groupId, shortcutId, state) = manager.getLastStatus()
        assertEquals("group" to "shortcut", groupId to shortcutId)
        assertTrue(state is ConnectionState.Connected)
    }
}
