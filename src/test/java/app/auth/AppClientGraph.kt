/*
 * A standalone Koin application, not the global one, supplies the channel, call credentials,
 * interceptor and stub; handler and api are then built by hand around them. signInAsGuest is the
 * usual first call: it records the device, creates a guest account and stores its tokens.
 */
package app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.model.CreateGuestAccountRequestApiModel
import app.billing.AppsServiceGrpc
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.ResetSignals
import app.di.ChannelHostBuilder
import app.di.ChannelSingletonFactory
import app.di.GrpcAnalyticsInterceptorDefinition
import app.prefs.AppState
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import io.grpc.CallCredentials
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Test helper: the app's client graph (channel of the LOCAL environment, call credentials,
 * interceptor, stub, RemoteCallHandler, AccountApiClient) over a session held in [stored]
 * (access, refresh, device) instead of the app's preferences; built on first use (backend.BackendRule
 * sets backend.port first) and closed by [close].
 */
open class AppClientGraph {
    val stored = HashMap<String, String>()

    /**
     * Setters write stored and getters read it, with missing keys as empty strings; resetToken
     * removes both tokens; isLoggedIn needs both keys present; any other String method returns
     * empty and every other method returns null.
     */
    val state = Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, method, args ->
        when (method.name) {
            "getEnv" -> Env.LOCAL
            "setAuthToken" -> stored.put("access", args[0] as String).let { Unit }
            "setRefreshToken" -> stored.put("refresh", args[0] as String).let { Unit }
            "getAccessToken" -> stored["access"].orEmpty()
            "getRefreshToken" -> stored["refresh"].orEmpty()
            "resetToken" -> { stored.remove("access"); stored.remove("refresh"); Unit }
            "getStoredDeviceId" -> stored["device"].orEmpty()
            "isLoggedIn" -> stored["access"] != null && stored["refresh"] != null
            else -> if (method.returnType == String::class.java) "" else null
        }
    } as AppState

    /**
     * koinApplication builds its own container, so these singles never enter the global Koin
     * context.
     */
    private val graph = lazy { koinApplication {
        modules(module {
            single { state }
            single { EventRelay() }
            single<Context> { ApplicationProvider.getApplicationContext() }
            single { TrafficStatsExecutor(SynchronousQueue(), Executors.defaultThreadFactory()) }
            single<CallCredentials> { CachedRequestExecutor(get()) }
            single<ClientInterceptor> { GrpcAnalyticsInterceptorDefinition(this, it) }
            single<ManagedChannel> { ChannelHostBuilder(this, it) }
            single { ChannelSingletonFactory(this, it) as AppsServiceGrpc.AppsServiceStub }
        })
    }.koin }
    /**
     * koin reads graph's value on first access, while graph itself stays reachable so close can
     * ask whether it was ever built.
     */
    private val koin by graph

    val channel: ManagedChannel by lazy { koin.get() }
    /**
     * handler receives the same state proxy, so session changes it makes land in stored.
     */
    val handler by lazy { RemoteCallHandler(koin.get(), state, NavigationRelay(), ResetSignals(), koin.get()) }
    val stub: AppsServiceGrpc.AppsServiceStub by lazy { koin.get() }
    val api by lazy { AccountApiClient(handler, koin.get()) }

    fun close() {
        // Checking isInitialized avoids building the whole graph just to shut it down when a test
        // never used it.
        if (graph.isInitialized()) channel.shutdownNow()
    }

    /** Opens a guest session from [device] and stores it; returns the guest id. */
    fun signInAsGuest(device: String): String {
        // Must come before the call, since the proxy's getStoredDeviceId reads the device from
        // stored.
        stored["device"] = device
        val guest = api.createGuestAccount(CreateGuestAccountRequestApiModel()).blockingGet()
        // Storing both tokens makes isLoggedIn true and lets later calls authenticate.
        stored["access"] = guest.accessToken
        stored["refresh"] = guest.refreshToken
        return guest.guestId
    }
}
