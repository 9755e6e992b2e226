/*
 * Launches the main activity from the package's launch intent under Robolectric, with Koin modules
 * loaded per test, and records which screens the start flow navigates to. launch() builds an
 * AppState proxy that holds at most one pending link and loads the module over a router built on
 * it. It then creates the activity and replaces the "fragment" navigator with a recording one.
 * Last, it drives the lifecycle and pumps the main looper until a destination is recorded or the
 * rounds run out. The tests compare the recorded ids, and the link test also watches the relay's
 * stream.
 */
package com.dorbevan.clearvpn.android.presentation.start

import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.api.DeepLinkKind
import app.api.DeepLinkResult2
import app.api.DeepLinkRouter
import app.core.DeepLinkRelay
import app.prefs.AppState
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.dorbevan.clearvpn.android.presentation.stub
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the launcher, StartViewModel -> CheckoutUseCase picks the first screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchRoutingTest {

    /**
     * Clears the global Koin context after every test, so the next test's modules are not loaded
     * on top of this one's.
     */
    @After
    fun stopAppKoin() = stopKoin()

    /**
     * JUnit makes a new instance for each test, so each test's relay carries only the links
     * published during its own launch.
     */
    private val relay = DeepLinkRelay()

    // The account store answers as a new or a returning user's would; the deep link store is the
    // real router over a stored link.
    private fun launch(signedIn: Boolean, pendingLink: DeepLinkResult2? = null): List<Int> {
        // The proxy below reads and writes this variable, so a value set during the launch is what
        // later reads return.
        var stored = pendingLink
        // Only getNetworkInfo and setNetworkInfo are answered; every other AppState call returns
        // null.
        val prefs = Proxy.newProxyInstance(AppState::class.java.classLoader, arrayOf(AppState::class.java)) { _, m, args ->
            when (m.name) { "getNetworkInfo" -> stored; "setNetworkInfo" -> { stored = args!![0] as DeepLinkResult2?; null }; else -> null }
        } as AppState
        // The router is given this test's relay, so anything it publishes reaches the subscription
        // taken in the link test.
        loadKoinModules(launchModule(signedIn, DeepLinkRouter(prefs, relay, stub())))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Only create() runs here; the later lifecycle steps wait until the recording navigator is
        // in place.
        val launched = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).create()
        val opened = mutableListOf<Int>()
        // Set once the start screen stands: the screens it opens are recorded, not made.
        launched.get().navController.navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(this)
            // Returning the destination rather than null tells NavController the navigation took
            // place.
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
                opened += destination.id
                return destination
            }
            override fun popBackStack() = true
        })
        // Runs the rest of the lifecycle, up to a visible activity, now that the navigator is
        // swapped.
        launched.start().postCreate(null).resume().visible()
        // The use case runs on the io scheduler and answers on the main thread.
        repeat(100) { if (opened.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // Holds the first screen as soon as one is recorded, or stays empty after 100 rounds of a
        // 20 ms sleep and a looper idle; empty is the expected result when the launch hands a link
        // to the relay.
        return opened
    }

    @Test
    fun newUserReachesWelcome() {
        // A signed-out launch with no pending link must open exactly one screen, welcome.
        assertEquals(listOf(R.id.welcomeFragment), launch(signedIn = false))
    }

    @Test
    fun returningUserLandsOnMain() {
        assertEquals(listOf(R.id.mainFragment), launch(signedIn = true))
    }

    @Test
    fun pendingOauthLinkOfASignedOutUserIsHandedToTheDeepLinkPipe() {
        // A stored OAuth link whose target is welcome; while it is pending, the launch itself must
        // open no screen.
        val link = DeepLinkResult2("app://oauth?token=t", DeepLinkKind.OAUTH.code, R.id.welcomeFragment, hashMapOf("token" to "t"))
        // The subscription is taken before the launch, so a link published during it is captured.
        val published = relay.relay.test()
        assertEquals(emptyList<Int>(), launch(signedIn = false, pendingLink = link))
        // The stored link object itself must be the only value on the relay.
        published.assertValue(link)
    }
}
