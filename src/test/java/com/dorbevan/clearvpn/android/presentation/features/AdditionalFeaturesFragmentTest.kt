/*
 * Starts its own Koin graph with standIn objects for MainViewModel, SubscriptionSettings and
 * BillingApi, plus the app's factory and view-model modules. It then hosts
 * AdditionalFeaturesFragment in a FragmentActivity. The test sets an extension tab into the view
 * model's state and clicks the features action. It checks the view intent that starts and the
 * markChromeExtOpened call recorded by the settings object.
 */
package com.dorbevan.clearvpn.android.presentation.features

import android.app.Application
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.connection.ProtocolRouteAction
import app.core.EventRelay
import app.di.FactoryRegistrar
import app.di.WaitingFactoryRegistrar
import app.di.profileToggleFactory
import app.di.viewModelModule
import app.model.FeatureTab
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.standIn
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Additional features through the graph's view model: the extension tab opens the account's extension link and marks it opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdditionalFeaturesFragmentTest {
    /**
     * Names of the settings calls recorded during the test; only markChromeExtOpened is ever
     * added.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun graph() {
        // Clears any graph still running, because startKoin below refuses to start while one
        // exists.
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // standIn takes a handler of method name and arguments; here only markChromeExtOpened is
        // recorded, and every other call returns null.
        val settings = standIn<SubscriptionSettings> { name, _ -> if (name == "markChromeExtOpened") calls.add(name) else null }
        // observeServerToken answers a link ending in guest= and its first argument, so the
        // argument the view model passes shows up in the opened URL.
        val billing = standIn<BillingApi> { name, args -> if (name == "observeServerToken") Single.just("https://portal.example/ext?guest=${args[0]}") else null }
        startKoin {
            modules(
                module {
                    // Each object is a single, so the fragment's view model receives these exact
                    // instances.
                    single { standIn<MainViewModel>() }; single { settings }; single { billing }; single { EventRelay() }
                    factory { ProtocolRouteAction(get(), standIn()) }
                },
                module(moduleDeclaration = FactoryRegistrar),
                module(moduleDeclaration = WaitingFactoryRegistrar),
                profileToggleFactory,
                viewModelModule,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun extensionTabOpensTheExtensionLink() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = AdditionalFeaturesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        // Replacing the state after the first drain overrides whatever the view model loaded,
        // leaving exactly one extension tab for a non-guest account.
        fragment.viewModel.state.value = AdditionalFeaturesViewModel.State(listOf(FeatureTab.LimitedFeatureTab.ExtensionTab(isGuest = false)))
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.tvFeaturesAction)!!.performClick()
        ShadowLooper.idleMainLooper()

        // The activity's shadow records the started intent instead of launching it.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // With isGuest false the link ends in guest=false, taken unchanged from
        // observeServerToken.
        assertEquals("https://portal.example/ext?guest=false", opened.dataString)
        assertTrue(calls.contains("markChromeExtOpened"))
    }
}
