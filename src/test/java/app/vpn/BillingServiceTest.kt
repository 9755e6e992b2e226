/*
 * Drives BillingService against the test BillingClient, which answers unpaid unless a test
 * purchase is set. stub builds interface proxies that return a per-name answer or a default chosen
 * by return type. service wires one up and connects it on the main looper, and each test idles the
 * looper until the reactive result arrives. Three cases are covered: restore with no purchase, a
 * purchase attempt ending as user-cancelled, and a set test purchase registered with the backend.
 */
package app.vpn

import android.app.Activity
import backend.BackendRule
import app.auth.BillingRepository
import app.auth.NetworkProfiler
import com.android.billingclient.api.Purchase
import app.auth.ServiceApi
import app.auth.ServiceClient
import app.bundles.ProductEntity
import app.core.EventRelay
import app.prefs.AppState
import app.work.WorkScheduler
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.google.gson.Gson
import io.reactivex.Maybe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** The billing engine over the Play Billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BillingServiceTest {
    @get:Rule val backend = BackendRule()

    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>, answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            answer(method.name) ?: when (method.returnType) {
                // isConnected is the only boolean method that answers true, so the network reads
                // as online and every other flag reads false.
                java.lang.Boolean.TYPE -> method.name == "isConnected"
                java.lang.Long.TYPE -> System.currentTimeMillis()
                java.lang.Integer.TYPE -> 0
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                // Maybe methods complete empty, while Single methods never emit, which leaves any
                // chain waiting on one.
                Maybe::class.java -> Maybe.empty<Any>()
                io.reactivex.Single::class.java -> io.reactivex.Single.never<Any>()
                else -> null
            }
        } as T

    private fun service(state: AppState = stub(AppState::class.java), api: ServiceApi = stub(ServiceApi::class.java)): BillingService {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        return BillingService(Gson(), context, state, api, stub(ServiceClient::class.java),
            stub(NetworkProfiler::class.java), EventRelay(), WorkScheduler(context)).apply {
            // close and then connectIfNeeded start a fresh connection. Idling the main looper lets
            // its callbacks run before the test uses the service.
            close()
            connectIfNeeded()
            ShadowLooper.idleMainLooper()
        }
    }

    @After
    fun reset() {
        // The BillingClient test state is static, so a purchase set in one test would otherwise be
        // seen by the next.
        BillingClient.resetTestState()
        org.koin.core.context.GlobalContext.stopKoin()
    }

    @Test
    fun restoreFindsNothingForUnpaidUser() {
        val restore = service().observeAccount().test()
        ShadowLooper.idleMainLooper()
        // With no purchase to restore, the stream fails with StateException.
        restore.assertError(StateException::class.java)
    }

    @Test
    fun purchaseAttemptEndsUnpaid() {
        val json = "{\"productId\":\"vpn.subscription.monthly\",\"type\":\"subs\",\"price\":\"$9.99\"}"
        val product = ProductEntity("vpn.subscription.monthly", "subs", 9_990_000L, "$9.99", "", "USD", null, json,
            "", "P1M", "", 0L, "", "", 0, "")
        // Only getProduct answers, returning the monthly product so launchBilling has a product to
        // buy.
        val billing = service(stub(AppState::class.java) { if (it == "getProduct") Maybe.just(product) else null })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val purchase = billing.launchBilling(activity, "vpn.subscription.monthly", "test", "paywall") {}.test()
        // Up to 60 rounds of 50 ms (3 s) until an error arrives, idling the main looper each round
        // so billing callbacks run.
        repeat(60) { if (purchase.errorCount() == 0) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        purchase.assertError(UserCanceledException::class.java)
        // After the cancelled result, the flow is no longer marked active.
        assertTrue(!billing.purchaseFlowActive)
    }

    @Test
    fun testSetPurchaseIsRegisteredWithBackend() {
        backend.signInAsGuest("phone-1")
        BillingClient.setTestPurchase(Purchase("{\"productId\":\"vpn.subscription.monthly\",\"purchaseToken\":\"t-1\"}", ""))
        // The api is a real BillingRepository over the backend's handler and stub, so the test
        // purchase's token goes to the backend.
        val restore = service(api = BillingRepository(backend.handler, backend.api.stub)).observeAccount().test()
        // Waits the same 3 s for either a value or an error.
        repeat(60) { if (restore.valueCount() == 0 && restore.errorCount() == 0) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        restore.assertValue(Unit)
    }
}
