/*
 * Connects a billing client through the connectedBilling helper for the monthly sku and wires a
 * PlansViewModel in which only PurchaseFlow2 is real. It then buys a plan from a freshly built
 * activity. The test billing client closes the payment unpaid, so the view model must publish
 * GenericError as its effect and send no command. Static billing test state and Koin are reset
 * after the test.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import com.dorbevan.clearvpn.android.presentation.connectedBilling
import com.dorbevan.clearvpn.android.presentation.fake
import androidx.test.core.app.ApplicationProvider
import app.core.EventRelay
import app.connection.PurchaseFlow2
import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import android.app.Activity
import org.robolectric.Robolectric
import app.vpn.SubscriptionSettings
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.presentation.stub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Paywall: buying a plan reaches the Play Billing stand-in, which answers unpaid: no thank-you, an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansPurchaseTest {


    @After
    fun reset() {
        // Test purchases and prices live statically on BillingClient and must not carry over to
        // another test.
        BillingClient.resetTestState()
        org.koin.core.context.GlobalContext.stopKoin()
    }

    @Test
    fun purchaseEndsUnpaidWithAnError() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Registers the monthly sku with the billing client; the plan bought below uses the same
        // sku.
        val billing = connectedBilling(context, "vpn.subscription.monthly")
        // Drains posted work so the client's connection callback has run before the purchase
        // starts.
        ShadowLooper.idleMainLooper()
        // Every other dependency is a stub, so the outcome depends on the billing path alone.
        val viewModel = PlansViewModel(stub(), stub(), PurchaseFlow2(billing, fake<SubscriptionSettings>()), stub(), stub(), stub(), stub(),
            stub(), stub(), stub(), EventRelay())
        val plan = InAppItem("vpn.subscription.monthly", "$9.99", "", "$9.99", "", PeriodUnit.Month(1), PeriodUnit.ZeroPeriod,
            PeriodUnit.ZeroPeriod, 0, "", "", false, "", emptyList(), "", "", ProductType.values()[0], 9_990_000L, 0L, "USD")
        // The billing flow launches from an activity; a blank, fully set-up Activity is enough.
        viewModel.purchasePlan(Robolectric.buildActivity(Activity::class.java).setup().get(), plan)
        // Up to 60 rounds of 50 ms, about three seconds, waiting for any error effect.
        repeat(60) { if (viewModel.effects.value !is PlansViewModel.PlansEffect.ErrorEffect) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(PlansViewModel.PlansEffect.ErrorEffect.GenericError, viewModel.effects.value)
        // No command means no navigation followed the failed purchase.
        assertEquals(null, viewModel.commands.value)
    }
}
