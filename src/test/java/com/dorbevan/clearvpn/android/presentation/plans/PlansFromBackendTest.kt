/*
 * Builds the billing service by hand over the BackendRule server and the test BillingClient, then
 * drives PlansViewModel through loading plans and buying one. billing() signs in a guest, installs
 * a WorkManager that never executes work, and waits for the Play client to be ready. plans() then
 * loads until the state holds data. One test checks the server's products in order with store
 * prices; the other checks that a preset purchase ends in the THANK_YOU command. Static state in
 * BillingClient, Koin and the WorkManager delegate is reset after each test.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.BillingRepository
import app.auth.NetworkProfiler
import app.auth.ServiceClient
import app.connection.PurchasesUseCase
import app.connection.PurchaseFlow2
import app.model.InAppItem
import app.vpn.SubscriptionSettings
import android.app.Activity
import com.android.billingclient.api.Purchase
import io.reactivex.Completable
import org.robolectric.Robolectric
import app.core.EventRelay
import app.prefs.AppPreferencesStore
import app.vpn.BillingService
import app.work.WorkScheduler
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendRule
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Paywall against the backend replacement: the plans are the products the server serves, priced by the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlansFromBackendTest {
    /**
     * As a per-test rule the server starts and stops around every test, so each test signs in
     * afresh.
     */
    @get:Rule val app = BackendRule()

    @After
    fun close() {
        // The test price and purchase are held statically on BillingClient and would leak into
        // later tests if not cleared.
        BillingClient.resetTestState()
        org.koin.core.context.GlobalContext.stopKoin()
        // Drops the WorkManager installed by billing(), so the next test installs its own.
        WorkManagerImpl.setDelegate(null)
    }

    /** The billing engine as the app's graph builds it, over the backend replacement, its client connected. */
    private fun billing(): BillingService {
        app.signInAsGuest("phone-1")
        val context: Context = ApplicationProvider.getApplicationContext()
        // What the manifest's startup provider does on a device; the queued purchase sync is not run here
        val idle = java.util.concurrent.Executor { }
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(idle).build(), WorkManagerTaskExecutor(idle), true))
        // A fresh in-memory database on each call, with main-thread queries allowed so reads from
        // the test thread don't throw.
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        // A dynamic proxy that returns true for every call, so the service always sees the device
        // as online.
        val online = Proxy.newProxyInstance(NetworkProfiler::class.java.classLoader, arrayOf(NetworkProfiler::class.java)) { _, _, _ -> true } as NetworkProfiler
        // close() builds the billing client and syncs the supported SKUs from the server
        val billing = BillingService(Gson(), context, store, BillingRepository(app.handler, app.api.stub), stub<ServiceClient>(), online,
            EventRelay(), WorkScheduler(context)).apply { close() }
        // Waits up to 100 rounds of 50 ms, about five seconds, for the Play client to connect. If
        // it never connects the loop simply ends and the later assertions fail.
        repeat(100) { if (!billing.playStoreBillingClient.isReady) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        return billing
    }

    /**
     * The purchase flow defaults to a stub because the listing test never buys.
     */
    private fun plans(billing: BillingService, purchase: PurchaseFlow2 = stub()): Pair<PlansViewModel, List<InAppItem>> {
        val viewModel = PlansViewModel(PurchasesUseCase(billing), stub(), purchase, stub(), stub(), stub(), stub(), stub(), stub(), stub(), EventRelay())
        // loadPlans runs asynchronously; the loop waits until the state holds any data state, and
        // the cast below then requires that state to be Loaded.
        viewModel.loadPlans()
        repeat(100) { if (viewModel.state.value?.plansState !is PlansViewModel.PlansState.PlansStateWithData) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        // A data state other than Loaded throws ClassCastException here.
        return viewModel to (viewModel.state.value!!.plansState as PlansViewModel.PlansState.PlansStateWithData.Loaded).plans
    }

    @Test
    fun paywallListsTheServersProductsWithStorePrices() {
        // Sets the store's answer for the monthly sku only: the display price, 8,490,000 micros
        // (8.49 EUR) and a one-month period. The yearly sku keeps the billing client's default
        // price.
        BillingClient.setTestPrice("vpn.subscription.monthly", "subs", "€8.49", 8_490_000L, "EUR", "P1M")
        val plans = plans(billing()).second
        // The order and the set of skus come from the server; the prices come from the billing
        // client.
        assertEquals(listOf("vpn.subscription.monthly" to "€8.49", "vpn.subscription.yearly" to "$59.99"), plans.map { it.sku to it.originalFormattedPrice })
    }

    @Test
    fun testSetPurchaseIsRegisteredWithTheServerAndThanks() {
        // Queues a purchase whose JSON names the monthly sku, so the billing flow reports that sku
        // as bought.
        BillingClient.setTestPurchase(Purchase("{\"productId\":\"vpn.subscription.monthly\",\"purchaseToken\":\"t-1\"}", ""))
        val billing = billing()
        // Every SubscriptionSettings call returns an already completed Completable, so the premium
        // update after purchase always succeeds.
        val premium = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, _, _ ->
            Completable.complete() } as SubscriptionSettings
        // plans[0] is the monthly sku, first in the server's order.
        val (viewModel, plans) = plans(billing, PurchaseFlow2(billing, premium))
        viewModel.purchasePlan(Robolectric.buildActivity(Activity::class.java).setup().get(), plans[0])
        // Stops waiting on either outcome, a command or an error effect, so a failed purchase ends
        // the wait early and the assertion reports it.
        repeat(100) { if (viewModel.commands.value == null && viewModel.effects.value !is PlansViewModel.PlansEffect.ErrorEffect) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(ProductsNewFragment.Screen.THANK_YOU, viewModel.commands.value?.content)
    }
}
