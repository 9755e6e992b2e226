/*
 * Runs IKEv2VPNService under Robolectric with ShadowCharon standing in for its native charon
 * calls: the shadow records each builder and config it is handed, and on initiate it reports
 * status 1 through the service's private updateStatus. Before each test a fresh Koin graph is
 * started from proxies and a few real helpers, and the AppState proxy hands out the config
 * template asset from decryptValue. The test starts the service with a shortcut extra and collects
 * connection states through the bound listener, then sends STOP_SERVICE and checks that the
 * service stopped itself.
 */
package com.dorbevan.clearvpn.android.data.service

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.Logger2
import app.analytics.Tracker
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.core.ActionStore
import app.prefs.AppState
import app.vpn.Enhancers
import app.vpn.IkevConfigBuilder
import app.vpn.NotificationHelper
import app.vpn.PasswordStore
import app.vpn.ServiceBinder
import app.vpn.ShortcutConnectionBundle
import app.vpn.TagSource
import app.vpn.TunnelReviverScheduler
import app.work.WorkScheduler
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/** Stand-in for charon's JNI entry points: it comes up, and answers an initiate with CHILD_SA_UP. */
@Implements(IKEv2VPNService::class)
class ShadowCharon : org.robolectric.shadows.ShadowVpnService() {
    @RealObject
    lateinit var service: IKEv2VPNService

    @Implementation
    fun initializeCharon(builder: BuilderAdapter, logfile: String, appdir: String, byod: Boolean, ipv6: Boolean): Boolean {
        // Kept in the companion so the test can read the last builder's disallowedApps field after
        // the run.
        builders += builder
        return true
    }

    @Implementation
    fun initiate(config: String) {
        configs += config
        // The private updateStatus is called reflectively on the real service with 1, in place of
        // the native callback; the test then expects the last state to be Connected.
        IKEv2VPNService::class.java.getDeclaredMethod("updateStatus", Int::class.java).apply { isAccessible = true }.invoke(service, 1)
    }

    @Implementation
    fun deinitializeCharon() = Unit

    companion object {
        val configs = mutableListOf<String>()
        val builders = mutableListOf<BuilderAdapter>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCharon::class])
class IKEv2VPNServiceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Builds a proxy for interface T that answers every method from its name and return type
     * alone; arguments are ignored.
     */
    private inline fun <reified T> answering(crossinline answer: (String, Class<*>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name, m.returnType) } as T

    @Before
    fun graph() {
        // Stops any Koin context left running, so startKoin below can start a new one.
        stopKoin()
        val template = context.assets.open("conf_template_ikev").reader().readText()
        // decryptValue returns the template read above, so IkevConfigBuilder has a config to fill;
        // other String methods return empty and the rest return null.
        val store = answering<AppState> { name, type -> if (name == "decryptValue") template else if (type == String::class.java) "" else null }
        startKoin {
            modules(module {
                single { NotificationHelper(context) }
                // Every TagSource method answers with this one-package list, which the test later
                // expects to find as the builder's disallowed apps.
                single { answering<TagSource> { _, _ -> listOf("com.example.browser") } }
                single { TunnelReviverScheduler(WorkScheduler(context)) }
                single { answering<Tracker> { _, _ -> null } }
                single { answering<Logger2> { _, _ -> null } }
                single { ActionStore() }
                single { IkevConfigBuilder(context, store, PasswordStore(store)) }
            })
        }
    }

    @After
    fun end() = stopKoin()

    @Test
    fun startedAsTheAppStartsItConnectsThroughCharonAndStopsOnStopService() {
        val shortcut = ShortcutConnectionBundle(
            "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
            "10.0.0.1", 500L, ProtocolType.IKev2, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
        )
        val start = Intent(context, IKEv2VPNService::class.java)
            .putExtra("com.dorbevan.clearvpn.android.service.KEY_SHORTCUT", shortcut)
        // create() runs only onCreate; the start command comes later, after the listener is set.
        val controller = Robolectric.buildService(IKEv2VPNService::class.java, start).create()
        val service = controller.get()
        val states = mutableListOf<ConnectionState>()
        (service.onBind(Intent(start).setAction("com.dorbevan.clearvpn.android.service.START_SERVICE")) as ServiceBinder)
            .setListener { states += it }

        controller.startCommand(0, 1)
        // Idling the main looper runs the work the service posted, so the states and the
        // foreground notification are in place before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(states.toString(), states.first() is ConnectionState.Connecting && states.last() is ConnectionState.Connected)
        // single() also checks that charon was initiated exactly once, with the shortcut's address
        // in its config.
        assertTrue(ShadowCharon.configs.single().contains("10.0.0.1"))
        // The split tunnel's apps reach the tunnel's builder.
        assertEquals(listOf("com.example.browser"), BuilderAdapter::class.java.getDeclaredField("disallowedApps").apply { isAccessible = true }.get(ShadowCharon.builders.last()))

        service.onStartCommand(Intent(start).setAction("com.dorbevan.clearvpn.android.service.STOP_SERVICE"), 0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(states.last() is ConnectionState.Disconnected)
    }
}
