/*
 * A single Robolectric test hosts IntroProductFragment alone in a plain FragmentActivity, with a
 * Koin graph holding only a hand-built IntroProductViewModel. The view model is wired to
 * PurchaseFlow and PurchaseFlow2 over a billing client from connectedBilling, to a
 * SubscriptionSettings from fake that answers two calls, and to MarketingParamsUseCase for links.
 * The test sets the offer state directly, then clicks restore, terms and purchase in turn. After
 * each click it polls the main looper until the result shows: a snackbar message, a started view
 * intent and an ErrorEvent.
 */
package com.dorbevan.clearvpn.android.presentation.introductory

import com.dorbevan.clearvpn.android.presentation.connectedBilling
import com.dorbevan.clearvpn.android.presentation.fake
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.MarketingParamsUseCase
import app.connection.PurchaseFlow
import app.connection.PurchaseFlow2
import app.core.EventRelay
import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import app.prefs.AppState
import app.vpn.FeatureRepository
import app.vpn.SubscriptionSettings
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Maybe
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Intro-price offer: restore of an unpaid account shows "nothing to restore"; terms opens the terms page; purchase goes to Play Billing, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroProductFragmentTest {


    /**
     * Clears the billing client's test state and Koin's global context, so neither leaks into the
     * next test.
     */
    @After
    fun reset() {
        BillingClient.resetTestState()
        stopKoin()
    }

    @Test
    fun restoreTermsAndPurchaseGoThroughTheirFlows() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The same product id is set on the InAppItem in the view state below.
        val billing = connectedBilling(context, "vpn.intro.monthly")
        // The account is built unpaid, which leads restore to the nothing-to-restore message.
        val account = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c", true, true,
            "", "A B", "Monthly", 10, 0, 5, false, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)
        // Answers observeServerEvents with that account and updateAutoConnect with success. Every
        // other method returns null.
        val profiles = fake<SubscriptionSettings> {
            when (it) { "observeServerEvents" -> Maybe.just(account); "updateAutoConnect" -> Completable.complete(); else -> null }
        }
        val links = MarketingParamsUseCase(FeatureRepository(fake<AppState>(), context, stub(), Gson()))
        val viewModel = IntroProductViewModel(stub(), PurchaseFlow(billing, profiles), PurchaseFlow2(billing, profiles), stub(), stub(), links, EventRelay())
        // stopKoin comes first because startKoin refuses to start while a global context is
        // running. The module then returns this exact instance to the fragment's lookup.
        stopKoin()
        startKoin { modules(module { viewModel { viewModel } }) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist once this returns. The
        // caller argument is "push".
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, IntroProductFragment().apply { arguments = bundleOf("caller" to "push") }).commitNow()
        ShadowLooper.idleMainLooper()
        // Set after the fragment is attached, so the screen renders this item. The long amounts
        // match the price texts in millionths: 9_990_000 for $9.99 and 4_990_000 for $4.99.
        viewModel.state.value = IntroProductViewModel.IntroProductViewState(InAppItem("vpn.intro.monthly", "$9.99", "$4.99", "$9.99", "",
            PeriodUnit.Month(1), PeriodUnit.ZeroPeriod, PeriodUnit.ZeroPeriod, 1, "", "", false, "", emptyList(), "", "",
            ProductType.values()[0], 9_990_000L, 4_990_000L, "USD"))

        activity.findViewById<TextView>(R.id.tvIntroProductRestore)!!.performClick()
        // Waits up to 60 × 50 ms = 3 s for an ErrorEvent, idling the main looper between checks.
        repeat(60) { if (viewModel.resultLiveData.value !is IntroProductViewModel.PurchaseEvent.ErrorEvent) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // One more idle lets the snackbar posted for the error appear.
        ShadowLooper.idleMainLooper()
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(activity.getString(R.string.billing_error_msg_nothing_to_restore), message.text.toString())

        activity.findViewById<TextView>(R.id.tvIntroProductTerms)!!.performClick()
        var started: Intent? = null
        // nextStartedActivity dequeues as it reads, so the loop stops at the first started
        // activity.
        repeat(60) { if (started == null) { Thread.sleep(50); ShadowLooper.idleMainLooper(); started = shadowOf(activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // The terms link's host comes from MarketingParamsUseCase over FeatureRepository.
        assertEquals("www.app-vendor.example", started!!.data!!.host)

        // Purchase goes to Play Billing, whose stand-in answers unpaid: the generic error shows.
        viewModel.resultLiveData.value = null
        // The restore's ErrorEvent was cleared just above. Without that, the loop below would exit
        // at once instead of waiting for the purchase's own result.
        activity.findViewById<TextView>(R.id.btnIntroPurchase)!!.performClick()
        repeat(60) { if (viewModel.resultLiveData.value !is IntroProductViewModel.PurchaseEvent.ErrorEvent) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // The purchase must end in the generic error, not the restore message.
        assertEquals(IntroProductViewModel.PurchaseEvent.ErrorEvent.GenericErrorEvent, viewModel.resultLiveData.value)
    }
}
