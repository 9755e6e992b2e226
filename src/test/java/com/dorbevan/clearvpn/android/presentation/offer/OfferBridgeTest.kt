/*
 * Tests the JavaScript bridge that OfferFragment registers on its WebView. bridge() starts Koin
 * with only the given OfferViewModel and adds the fragment to a plain activity. It then attaches a
 * NavController whose graph holds offer and main destinations run by Recorder, and returns the
 * object registered as OfferJavascriptInterface. Tests call that object's methods by reflection,
 * as the page would, and then check Recorder's visits and the view model's state.
 */
package com.dorbevan.clearvpn.android.presentation.offer

import com.dorbevan.clearvpn.android.presentation.connectedBilling
import com.dorbevan.clearvpn.android.presentation.fake
import android.app.Application
import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.connection.PromoBundleStream
import app.connection.PromoCodeUseCase
import app.connection.PurchaseFlow2
import app.core.EventRelay
import app.model.PreparedOfferBundle
import app.vpn.SubscriptionSettings
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Offer page bridge: skip leaves for the main screen; confirm reaches the billing stand-in and ends unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferBridgeTest {


    /** Records where the screen navigates. */
    @Navigator.Name("record")
    private class Recorder : Navigator<NavDestination>() {
        /**
         * Destination ids in the order they were navigated to.
         */
        val visited = mutableListOf<Int>()
        override fun createDestination() = NavDestination(this)
        /**
         * Returning the destination tells NavController the navigation happened, so the back stack
         * updates as for a real screen.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
            visited += destination.id
            return destination
        }
        /**
         * Every pop succeeds.
         */
        override fun popBackStack() = true
    }

    @After
    fun reset() {
        BillingClient.resetTestState()
        stopKoin()
    }

    private fun bridge(viewModel: OfferViewModel, recorder: Recorder): Any {
        stopKoin()
        startKoin { modules(module { viewModel { viewModel } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OfferFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The controller is built only after commitNow, because it is attached to the fragment's
        // root view below.
        val nav = NavController(activity).apply {
            navigatorProvider.addNavigator(recorder)
            // Setting the graph navigates to its start destination, offerFragment. Recorder logs
            // that visit, which is why visited is cleared afterwards.
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(NavDestination(recorder).apply { id = R.id.offerFragment })
                addDestination(NavDestination(recorder).apply { id = R.id.mainFragment })
                setStartDestination(R.id.offerFragment)
                // action_global_main leads to mainFragment, the only other destination.
                putAction(R.id.action_global_main, NavAction(R.id.mainFragment))
            }
        }
        recorder.visited.clear()
        // View-based navigation lookups from inside the fragment then find this controller.
        Navigation.setViewNavController(fragment.requireView(), nav)
        val webView = activity.findViewById<WebView>(R.id.wvOffer)
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface under
        // its name. The type is not referenced here, hence Any and reflection.
        return shadowOf(webView).getJavascriptInterface("OfferJavascriptInterface")
    }

    private fun offerViewModel(purchase: PurchaseFlow2) = OfferViewModel(
        PromoBundleStream(fake(), fake()), PromoCodeUseCase(fake()), purchase, stub(), stub(), EventRelay())

    @Test
    fun skipGoesToMainScreen() {
        val recorder = Recorder()
        val viewModel = offerViewModel(stub())
        val js = bridge(viewModel, recorder)
        // Calls the bridge method the way the page's script would.
        js.javaClass.getMethod("onSkip").invoke(js)
        ShadowLooper.idleMainLooper()
        // Skip must make exactly one visit, to mainFragment.
        assertEquals(listOf(R.id.mainFragment), recorder.visited)
    }

    @Test
    fun confirmEndsUnpaidWithAnError() {
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        // The product id and price match the PreparedOfferBundle set below.
        val billing = connectedBilling(context, "vpn.offer", priceMicros = 4_990_000L)
        // Lets the billing connection's main-looper callbacks run before the screen is built.
        ShadowLooper.idleMainLooper()
        val recorder = Recorder()
        val viewModel = offerViewModel(PurchaseFlow2(billing, fake<SubscriptionSettings>()))
        val js = bridge(viewModel, recorder)
        // The state holds the bundle confirm will buy, so it is set before onConfirm.
        viewModel.state.value = OfferViewModel.State(PreparedOfferBundle("https://offer.example/?platform=android", "vpn.offer", 0L, 4_990_000L, "USD"))
        js.javaClass.getMethod("onConfirm").invoke(js)
        // Waits up to 60 × 50 ms = 3 s for ErrorState, idling the main looper between checks.
        repeat(60) { if (viewModel.stateLiveData.value !is OfferViewModel.OfferState.ErrorState) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertTrue(viewModel.stateLiveData.value is OfferViewModel.OfferState.ErrorState)
        // An unpaid end leaves the screen where it is: no navigation is recorded.
        assertEquals(emptyList<Int>(), recorder.visited)
    }
}
