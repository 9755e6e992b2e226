// Runs once AppState, NetworkProfiler and ServiceRepository are in the build (it passed against
// stand-ins of their called members); until then it waits here with AnalyticsRouter.
package app.analytics

import app.auth.NetworkProfiler
import app.core.EventRelay
import app.prefs.AppState
import app.vpn.ServiceRepository
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** An event sent on EventRelay reaches the Datahub tracker through AnalyticsRouter. */
class AnalyticsRouterTest {
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface that records each call as "name(args)" and answers defaults. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += "${method.name}(${args.orEmpty().joinToString()})"
        when (method.returnType) {
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            java.lang.Long.TYPE -> 0L
            String::class.java -> ""
            else -> null
        }
    } as T

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun sortChangeReachesTheDatahubTracker() {
        val relay = EventRelay()
        AnalyticsRouter(recorder(), recorder<Tracker>(), recorder(), recorder(), recorder(), recorder(), recorder<ServiceRepository>(), relay, recorder<AppState>(), recorder<NetworkProfiler>())
            .onSessionEnd()

        relay.send(AppEvent.SortChanged("streaming", "ping"))

        assertEquals(listOf("trackSortingClick(streaming, ping)"), calls)
    }
}
