/*
 * Checks that scheduling a revive through WorkManager ends with the shortcut saved to AppState and
 * a revival notified. Both are observed through recording proxies registered in Koin. The network
 * is marked validated and WorkManager is installed before anything is scheduled. The main looper
 * is then idled until a revival shows up.
 */
package app.vpn

import app.work.TestWorkManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.model.ServerShortcut
import app.prefs.AppState
import app.work.WorkScheduler
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class TunnelReviverSchedulerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun end() = stopKoin()

    @Test
    fun failedTunnelIsRevivedThroughWorkManager() {
        val saved = mutableListOf<Any?>()
        val revived = mutableListOf<ServerShortcut>()
        val store = Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, m, args ->
            if (m.name == "saveShortcut") saved.addAll(args)
            null
        } as AppState
        val notifier = Proxy.newProxyInstance(ReviveNotifier::class.java.classLoader, arrayOf(ReviveNotifier::class.java)) { _, m, args ->
            if (m.name == "notifyRevival") revived += args[0] as ServerShortcut
            null
        } as ReviveNotifier
        // startKoin throws if a global context is already running, so any earlier one is stopped
        // first.
        stopKoin()
        startKoin { modules(module { single { store }; single { notifier } }) }
        // WorkManager with a synchronous executor (work-testing is not on the class path).
        // The revive work waits for a validated network.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Installed with the default SynchronousExecutor, so the workers and WorkManager's
        // bookkeeping both run on the thread that drives them.
        TestWorkManager.install(context)

        val shortcut = ShortcutConnectionBundle(
            "group", "group-slug", GroupType.PICKER, "shortcut", "shortcut-slug", "Title", "node", "DE",
            "10.0.0.1", 443L, ProtocolType.IKev2, "berlin", 20, "", "", "", false, Enhancers.ClearWeb,
        )
        TunnelReviverScheduler(WorkScheduler(context)).scheduleRevive(shortcut)
        // At most 100 rounds of 20 ms. return@repeat ends only the current round, so once a
        // revival is recorded the remaining rounds idle the looper without sleeping.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (revived.isNotEmpty()) return@repeat
            Thread.sleep(20)
        }

        // saved holds the arguments of every saveShortcut call in order. This therefore means
        // exactly one call, carrying the bundle's shortcut id, node, protocol and port.
        assertEquals(listOf("shortcut", "node", ProtocolType.IKev2, 443L), saved)
        // single() fails on zero or several revivals.
        assertEquals("shortcut", (revived.single() as ServerShortcut.RevivalShortcut).shortcutId)
    }
}
