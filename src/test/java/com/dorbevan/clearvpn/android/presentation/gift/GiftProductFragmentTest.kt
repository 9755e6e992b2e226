/*
 * Builds GiftProductViewModel around a PurchaseFlow2 on a billing client that connectedBilling
 * readies for the monthly product. It registers that exact instance in a fresh Koin graph and
 * hosts GiftProductFragment in a FragmentActivity. After setting a plan into the screen state, the
 * test opens the gift and presses purchase. It expects GenericErrorState, the generic error text
 * in a Snackbar and no navigation command.
 */
package com.dorbevan.clearvpn.android.presentation.gift

import com.dorbevan.clearvpn.android.presentation.connectedBilling
import android.app.Application
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.connection.PurchaseFlow2
import app.core.EventRelay
import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import app.vpn.SubscriptionSettings
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Gift offer: the opened gift shows the plan's prices; buying it reaches the billing stand-in and ends unpaid with the app's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftProductFragmentTest {


    @After
    fun reset() {
        BillingClient.resetTestState()
        stopKoin()
    }

    @Test
    fun purchaseOfTheGiftEndsUnpaidWithTheAppsMessage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val billing = connectedBilling(context, "vpn.subscription.monthly")
        ShadowLooper.idleMainLooper()
        // Only the purchase flow is real; every other dependency is a stub.
        val viewModel = GiftProductViewModel(stub(), stub(), PurchaseFlow2(billing, stub<SubscriptionSettings>()), stub(), stub(), stub(), EventRelay())
        stopKoin()
        // The graph holds just this view model, so the fragment receives the instance the test
        // controls.
        startKoin { modules(module { viewModel { viewModel } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, GiftProductFragment().apply { arguments = bundleOf("caller" to "push") }).commitNow()
        // Price micros follow the price strings, 9_990_000 for 9.99 and 4_990_000 for 4.99 USD;
        // the continue price is expected to show 9.99.
        val plan = InAppItem("vpn.subscription.monthly", "$9.99", "$4.99", "$9.99", "", PeriodUnit.Month(1), PeriodUnit.ZeroPeriod,
            PeriodUnit.ZeroPeriod, 0, "", "", false, "", emptyList(), "", "", ProductType.values()[0], 9_990_000L, 4_990_000L, "USD")
        viewModel.screenState.value = GiftProductViewModel.State(plan)
        assertEquals("$9.99", activity.findViewById<TextView>(R.id.tvGiftPlanPriceContinue)!!.text.toString())

        activity.findViewById<TextView>(R.id.btnGiftInitialOpen)!!.performClick()
        activity.findViewById<TextView>(R.id.btnGiftPurchase)!!.performClick()
        // Polls up to 60 times, 50 ms apart, until the state becomes an error, about three seconds
        // at most.
        repeat(60) { if (viewModel.state.value !is GiftProductViewModel.GiftState.ErrorState) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // One more drain so the fragment reacts to the error state before the views are read.
        ShadowLooper.idleMainLooper()
        assertEquals(GiftProductViewModel.GiftState.ErrorState.GenericErrorState, viewModel.state.value)
        // The Snackbar's text view is looked up by the Material library's id.
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(activity.getString(R.string.generic_error_msg), message.text.toString())
        // No command is issued, so the failed purchase leads to no navigation.
        assertEquals(null, viewModel.commands.value)
    }
}
