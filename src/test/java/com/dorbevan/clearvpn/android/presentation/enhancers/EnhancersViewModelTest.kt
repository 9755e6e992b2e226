/*
 * Builds EnhancersViewModel from real use cases that share one dynamic proxy per interface. The
 * proxy answers by method name and logs its side calls in calls. The first test toggles an
 * enhancer and checks the order of connectTo, retry and handleEvent. The second sends
 * DefaultTarget through BillingResultHandler and reads the billing command. Both the Rx io and
 * main schedulers run on the calling thread, so most work finishes inside the triggering call.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import android.app.Application
import app.api.model.AccessLevel
import app.api.model.ConnectionState
import app.api.model.GroupType
import app.api.model.ProtocolType
import app.bundles.ClusterEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.EnhancerStateUseCase
import app.connection.ShortcutCountValue
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.core.EventRelay
import app.model.NavigationTarget
import app.model.ProtectionFeature
import app.navigation.ProductsNewFragmentArgs
import androidx.test.core.app.ApplicationProvider
import ui.listeners.BillingResultHandler
import app.model.ServerShortcut
import app.model.ToggleEnhancerRequest
import app.vpn.BillingBackend
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Enhancers: a toggle is saved through connectTo, then the current shortcut is reconnected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnhancersViewModelTest {
    /**
     * One IKev2 entry, reused as the shortcut's protocol data and as the single cluster's protocol
     * list.
     */
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    /**
     * Shortcut s1 in group g1 with one cluster c1 and shortcut slug germany; observeNode returns
     * it, and the reconnect is expected to carry that slug.
     */
    private val entity = ShortcutV2WithShortcutGroupWithClustersEntity(
        ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.FREE, "i", "r", "germany", "cd", "cc", "cn",
            "at", "aw", 0, setOf(ProtocolType.IKev2), 0, 0, "c1", ikev2),
        ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r", AccessLevel.FREE,
            GroupType.PICKER, 0, 0, 0, 0, "s1", setOf(ProtocolType.IKev2), "germany"),
        listOf(ClusterEntity("c1", "c1.host", listOf(ikev2), "DE", 0.0, 0.0, "Berlin", 10, 100, 30, "berlin", 0)),
    )
    /**
     * Holds the method name and first argument of connectTo, retry and handleEvent, in the order
     * the proxy receives them.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    @Before
    fun runOnCallingThread() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // AndroidSchedulers.mainThread() is mapped to trampoline as well.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * One handler serves every interface: observeStatusMessages reports g1/s1 connected,
     * observeNode returns the shortcut above, connectTo completes, and retry and handleEvent are
     * only logged; args may be null for calls without arguments.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        when (method.name) {
            "observeStatusMessages" -> Flowable.just(Triple("g1", "s1", ConnectionState.Connected()))
            "observeNode" -> Flowable.just(entity)
            "connectTo" -> Completable.complete().also { calls += "connectTo" to args[0] }
            "retry", "handleEvent" -> { calls += method.name to args?.get(0); null }
            else -> when (method.returnType) {
                // Unlisted methods with stream return types get streams that never emit, so
                // subscribers neither complete nor fail; any other return type gets null.
                Flowable::class.java -> Flowable.never<Any>()
                Single::class.java -> Single.never<Any>()
                else -> null
            }
        }
    } as T

    /**
     * The same MainViewModel proxy backs five use cases and the same SubscriptionSettings proxy
     * backs two, so all their calls land in one log.
     */
    private fun viewModel(): EnhancersViewModel {
        val shortcuts = proxy(MainViewModel::class.java)
        val profiles = proxy(SubscriptionSettings::class.java)
        return EnhancersViewModel(EnhancerStateUseCase(shortcuts, profiles), ShortcutParamsUseCase(shortcuts),
            ConnectionStatusFlow(shortcuts), ShortcutParamsUpdater(shortcuts),
            BillingStateUseCase(profiles, proxy(BillingBackend::class.java)), ShortcutCountValue(shortcuts), EventRelay())
    }

    @Test
    fun toggleIsSavedAndTheCurrentShortcutReconnected() {
        val viewModel = viewModel()
        viewModel.onEnter(null)

        viewModel.toggleEnhancer(ProtectionFeature.ClearShield, true)
        // Advances the main looper clock by 150 ms so work posted with a delay up to that long
        // runs.
        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS)

        // The save comes first, then retry, then handleEvent; a reconnect sent before connectTo
        // would reorder this list.
        assertEquals(listOf("connectTo", "retry", "handleEvent"), calls.map { it.first })
        assertEquals(ToggleEnhancerRequest(ProtectionFeature.ClearShield, true), calls[0].second)
        // handleEvent receives an InitialShortcut whose slug comes from the observed node,
        // germany.
        assertEquals("germany", (calls[2].second as ServerShortcut.InitialShortcut).shortcutSlug)
    }

    @Test
    fun lockedEnhancersOpenTheNativePaywallFromEnhancers() {
        val viewModel = viewModel()
        // The handler gets the view model and the application context and is invoked with
        // DefaultTarget; the expected outcome is a BILLING command.
        BillingResultHandler(viewModel, ApplicationProvider.getApplicationContext()).invoke(NavigationTarget.DefaultTarget)
        ShadowLooper.idleMainLooper()

        assertEquals(EnhancersFragment.Action.BILLING, viewModel.commands.value?.content)
        // The command's bundle must parse as ProductsNewFragmentArgs with caller enhancers.
        assertEquals("enhancers", ProductsNewFragmentArgs.fromBundle(viewModel.commands.value!!.bundle!!).caller)
    }
}
