package com.dorbevan.clearvpn.android.presentation.plans

import androidx.test.core.app.ApplicationProvider
import app.auth.NetworkProfiler
import app.auth.ServiceApi
import app.auth.ServiceClient
import app.api.model.PaymentVendor
import app.bundles.ProfileEntity
import app.connection.PurchaseFlow
import app.core.EventRelay
import app.api.model.AccountType
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.prefs.AppState
import app.connection.PurchaseFlow2
import app.bundles.ProductEntity
import app.model.InAppItem
import app.model.PeriodUnit
import app.model.ProductType
import android.app.Activity
import org.robolectric.Robolectric
import app.vpn.BillingService
import app.vpn.SubscriptionSettings
import app.work.WorkScheduler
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
import java.lang.reflect.Proxy

/** Paywall: buying a plan reaches the Play Billing stand-in, which answers unpaid: no thank-you, an error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlansPurchaseTest {

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                java.lang.Boolean.TYPE -> m.name == "isConnected"
                java.lang.Long.TYPE -> System.currentTimeMillis()
                java.lang.Integer.TYPE -> 0
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                Maybe::class.java -> Maybe.empty<Any>()
                io.reactivex.Single::class.java -> io.reactivex.Single.never<Any>()
                else -> null
            }
        } as T

    @After
    fun reset() {
        BillingClient.resetTestState()
        org.koin.core.context.GlobalContext.stopKoin()
    }

    @Test
    fun purchaseEndsUnpaidWithAnError() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val json = "{\"productId\":\"vpn.subscription.monthly\",\"type\":\"subs\",\"price\":\"$9.99\"}"
        val product = ProductEntity("vpn.subscription.monthly", "subs", 9_990_000L, "$9.99", "", "USD", null, json,
            "", "P1M", "", 0L, "", "", 0, "")
        val billing = BillingService(Gson(), context, fake<AppState> { if (it == "getProduct") Maybe.just(product) else null }, fake<ServiceApi>(),
            fake<ServiceClient>(), fake<NetworkProfiler>(), EventRelay(), WorkScheduler(context)).apply { close(); connectIfNeeded() }
        ShadowLooper.idleMainLooper()
        val viewModel = PlansViewModel(stub(), stub(), PurchaseFlow2(billing, fake<SubscriptionSettings>()), stub(), stub(), stub(), stub(),
            stub(), stub(), stub(), EventRelay())
        val plan = InAppItem("vpn.subscription.monthly", "$9.99", "", "$9.99", "", PeriodUnit.Month(1), PeriodUnit.ZeroPeriod,
            PeriodUnit.ZeroPeriod, 0, "", "", false, "", emptyList(), "", "", ProductType.values()[0], 9_990_000L, 0L, "USD")
        viewModel.purchasePlan(Robolectric.buildActivity(Activity::class.java).setup().get(), plan)
        repeat(60) { if (viewModel.effects.value !is PlansViewModel.PlansEffect.ErrorEffect) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertEquals(PlansViewModel.PlansEffect.ErrorEffect.GenericError, viewModel.effects.value)
        assertEquals(null, viewModel.commands.value)
    }
}
