/*
 * Exercises ProductViewModel against a connected test billing client in two ways. The first calls
 * the restore flow directly, using a SubscriptionSettings fake that reports a paid Android
 * subscription profile. The billing client holds no purchase, so the events end in
 * NothingToRestoreError. The second hosts ProductFragment with the view model served by a
 * one-entry Koin module and sets a plan into its state. It then clicks purchase, which ends in
 * GenericError because the payment is unpaid, and clicks terms, which must start a VIEW intent for
 * the terms path. Each wait pumps the main looper because results arrive through posted callbacks.
 */
package com.dorbevan.clearvpn.android.presentation.product

import com.dorbevan.clearvpn.android.presentation.connectedBilling
import com.dorbevan.clearvpn.android.presentation.fake
import androidx.test.core.app.ApplicationProvider
import app.api.model.PaymentVendor
import app.bundles.ProfileEntity
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.connection.MarketingParamsUseCase
import app.vpn.FeatureRepository
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.dorbevan.clearvpn.android.R
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import app.core.EventRelay
import app.api.model.AccountType
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.prefs.AppState
import app.product.ProductErrorHandler
import app.vpn.SubscriptionSettings
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** Product screen: restoring with the billing stand-in (unpaid) ends in "nothing to restore"; purchase goes to Play Billing and terms opens the terms page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductRestoreTest {


    @After
    fun reset() {
        // Clears static billing test state and any Koin context the second test started.
        BillingClient.resetTestState()
        org.koin.core.context.GlobalContext.stopKoin()
    }

    @Test
    fun restoreOfUnpaidAccountFindsNothing() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val billing = connectedBilling(context)
        // A subscription profile with a sku, a subscription id and a price filled in, so the
        // restore path sees an account that claims a plan.
        val account = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true,
            "", "A B", "Monthly", 10, 0, 5, false, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)
        // The fake answers by method name: the profile for observeServerEvents, a completed
        // Completable for updateAutoConnect, and null for anything else.
        val profiles = fake<SubscriptionSettings> {
            when (it) { "observeServerEvents" -> Maybe.just(account); "updateAutoConnect" -> Completable.complete(); else -> null }
        }
        val viewModel = ProductViewModel(stub(), PurchaseFlow(billing, profiles), stub(), stub(), stub(), stub(), EventRelay())
        // The retry action and the error handler both report into this same view model, which is
        // where the result event lands. Adding the subscription to its disposables ties it to the
        // view model.
        viewModel.disposables.add(viewModel.restorePurchaseUseCase.runPurchaseFlow(false, RetryPurchaseAction(viewModel), ProductErrorHandler(viewModel)))
        // Up to 60 rounds of 50 ms while no event has arrived.
        repeat(60) { if (viewModel.events.value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(ProductViewModel.ProductEvent.ErrorEvent.NothingToRestoreError, viewModel.events.value)
    }

    @Test
    fun purchaseGoesToPlayBillingAndTermsOpensThePage() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Registers the sku used by the plan put into state below.
        val billing = connectedBilling(context, "vpn.monthly")
        // Builds the marketing links over a fake AppState, so the terms link is computed by the
        // real use case.
        val links = MarketingParamsUseCase(FeatureRepository(fake<AppState>(), context, stub(), Gson()))
        val viewModel = ProductViewModel(stub(), stub(), PurchaseFlow2(billing, fake<SubscriptionSettings>()), stub(), stub(), links, EventRelay())
        // The fragment takes its view model from Koin, so the global context is restarted with a
        // module that returns this exact instance.
        stopKoin()
        startKoin { modules(module { viewModel { viewModel } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the looper is
        // drained.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProductFragment().apply { arguments = bundleOf("caller" to "push") }).commitNow()
        ShadowLooper.idleMainLooper()
        // Setting the state after attach gives the purchase button a plan to buy.
        viewModel.state.value = ProductViewModel.State(InAppItem("vpn.monthly", "$9.99", "", "$9.99", "", PeriodUnit.Month(1), PeriodUnit.ZeroPeriod,
            PeriodUnit.ZeroPeriod, 0, "", "", false, "", emptyList(), "", "", ProductType.values()[0], 9_990_000L, 0L, "USD"))
        // Clears any event raised while the screen opened, so the wait below sees only the
        // purchase's result.
        viewModel.events.value = null

        // The stand-in's payment sheet is closed unpaid: the generic error shows, nothing is bought.
        activity.findViewById<View>(R.id.btnPurchase)!!.performClick()
        repeat(60) { if (viewModel.events.value !is ProductViewModel.ProductEvent.ErrorEvent) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(ProductViewModel.ProductEvent.ErrorEvent.GenericError, viewModel.events.value)

        activity.findViewById<View>(R.id.tvProductTerms)!!.performClick()
        var started: Intent? = null
        // nextStartedActivity consumes the recorded intent, so it is read inside the loop until
        // one shows up.
        repeat(60) { if (started == null) { Thread.sleep(50); ShadowLooper.idleMainLooper(); started = shadowOf(activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // Only the path is compared, so the link's host is not fixed by this test.
        assertEquals("/terms-of-service", started!!.data!!.path)
    }
}
