// Runs once NetworkProfiler and ServiceRepository are in the build (it passed against stand-ins
// of their called members); until then it waits here with AnalyticsRouter.
package app.analytics

import app.api.model.UserBundle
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

/** Events sent on EventRelay reach the trackers through AnalyticsRouter. */
class AnalyticsRouterTest {
    private val calls = mutableListOf<String>()

    /** A stand-in for an interface that records each call as "name(args)" and answers defaults. */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += "${T::class.java.simpleName}.${method.name}(${args.orEmpty().joinToString()})"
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

    private fun routed(relay: EventRelay) =
        AnalyticsRouter(recorder<UserAnalytics>(), recorder<Tracker>(), recorder<EventTracker>(), recorder<SdkTracker>(), recorder<IdentityUpdater>(), recorder<Logger2>(), recorder<ServiceRepository>(), relay, recorder<AppState>(), recorder<NetworkProfiler>())
            .onSessionEnd()

    @Test
    fun eventsReachEachTracker() {
        val relay = EventRelay()
        routed(relay)
        val bundle = UserBundle("u1", "email", "active", "user", false, true, true, "a@b.c", "A", true, "pro", 0L, true, 1, 0, 0L)

        relay.track(AppEvent.SortChanged("streaming", "ping"))
        relay.track(AppEvent.ContextReceived(bundle))

        val reached = calls.filterNot { it.startsWith("AppState.") }
        assertEquals(
            listOf("Tracker.trackSortingClick(streaming, ping)", "IdentityUpdater.updateIdentity($bundle)", "EventTracker.setUserBundle($bundle)",
                "Logger2.setSink($bundle)", "UserAnalytics.setUserBundle($bundle)", "SdkTracker.setUserBundle($bundle)", "ServiceRepository.updateUserContext($bundle)"),
            reached
        )
    }

    /** A removed event is passed over: the events after it still reach the trackers. */
    @Test
    fun theRoutingGoesOnAfterARemovedEvent() {
        val relay = EventRelay()
        routed(relay)
        relay.track(AppEvent.Removed)
        relay.track(AppEvent.SortChanged("streaming", "ping"))
        assertEquals(listOf("Tracker.trackSortingClick(streaming, ping)"), calls.filterNot { it.startsWith("AppState.") })
    }
}
