/*
 * Launches MainActivity from the package's launcher intent and checks its navigation: the graph's
 * start destination, and where handleCommand sends the paywall and deep-link commands. A navigator
 * registered under the name "fragment" replaces the fragment navigator. As a result, each
 * destination is recorded with its arguments rather than created.
 */
package com.dorbevan.clearvpn.android.presentation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.test.core.app.ApplicationProvider
import app.api.DeepLinkResult2
import app.navigation.ProductsNewFragmentArgs
import com.dorbevan.clearvpn.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityNavigationTest {

    // Each test's Application starts Koin again; the global context must go with the test.
    @After
    fun stopAppKoin() = stopKoin()

    /**
     * setup drives the activity to resumed, which inflates the navigation graph the tests read.
     */
    private fun launch(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun launchGraphStartsAtTheStartScreen() {
        val graph = launch().navController.graph
        // The graph must begin at the start screen, and that screen must be backed by
        // StartFragment, checked by class name.
        assertEquals(R.id.startFragment, graph.startDestination)
        val start = graph.findNode(R.id.startFragment) as FragmentNavigator.Destination
        assertEquals("com.dorbevan.clearvpn.android.presentation.start.StartFragment", start.className)
    }

    // Records the screens opened instead of instantiating their fragments.
    private fun recordOpened(activity: MainActivity): List<Pair<Int, Bundle?>> {
        // The list fills as navigation happens; the caller holds this same list and reads it after
        // handleCommand.
        val opened = mutableListOf<Pair<Int, Bundle?>>()
        activity.navController.navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
            // NavDestination(this) ties the destinations built from the graph to this navigator.
            override fun createDestination() = NavDestination(this)
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
                opened += destination.id to args
                return destination
            }
            // Reports every pop as done, so no real fragment transaction is needed.
            override fun popBackStack() = true
        })
        return opened
    }

    @Test
    fun paywallCommandOpensThePaywallWithItsBundle() {
        val activity = launch()
        val opened = recordOpened(activity)

        // The paywall's argument bundle reaches the destination unchanged, so fromBundle reads
        // back the caller.
        activity.handleCommand(MainActivity.Destination.PAYWALL, ProductsNewFragmentArgs(caller = "external_link").toBundle())

        assertEquals(R.id.productsNewFragment, opened.single().first)
        assertEquals("external_link", ProductsNewFragmentArgs.fromBundle(opened.single().second!!).caller)
    }

    @Test
    fun deepLinkCommandOpensTheLinksDestinationWithItsParameters() {
        val activity = launch()
        val opened = recordOpened(activity)
        // The link's parameter map is what arrives as the destination's arguments, so caller
        // "push" is expected in the bundle; the third argument is the destination id.
        val link = DeepLinkResult2("app://offer?caller=push", 0, R.id.offerFragment, hashMapOf("caller" to "push"))

        // handleCommand reads the link from the bundle under the key "arg_deep_link".
        activity.handleCommand(MainActivity.Command.DEEPLINK, Bundle().apply { putParcelable("arg_deep_link", link) })

        assertEquals(R.id.offerFragment, opened.single().first)
        assertEquals("push", opened.single().second!!.getString("caller"))
    }
}
