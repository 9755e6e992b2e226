/*
 * A single test builds BuyNowViewModel on ProductIdsUseCase over a BillingBackend made as a
 * dynamic proxy. In that proxy, getDeviceId answers a payment URL and every other method returns
 * null. Clicking pay with card must post a command whose content is BUY_NOW and whose bundle
 * carries that URL under "actionUrl".
 */
package com.dorbevan.clearvpn.android.presentation.issue

import app.connection.ProductIdsUseCase
import app.vpn.BillingBackend
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Payment issue: "pay with card" sends the billing backend's payment link to the screen as BUY_NOW. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuyNowViewModelTest {

    @Test
    fun payWithCardOpensThePaymentLink() {
        // The method is matched by name only, and its arguments are ignored.
        val billing = Proxy.newProxyInstance(BillingBackend::class.java.classLoader, arrayOf(BillingBackend::class.java)) { _, m, _ ->
            if (m.name == "getDeviceId") Single.just("https://pay.example/d1") else null
        } as BillingBackend
        val viewModel = BuyNowViewModel(ProductIdsUseCase(billing))
        viewModel.onPayWithCardClick()
        // Polls up to 60 × 50 ms = 3 s for the command, idling the main looper so posted values
        // land.
        repeat(60) { if (viewModel.commands.value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        val command = viewModel.commands.value!!
        assertEquals(BillingRetryFragment.Event.BUY_NOW, command.content)
        assertEquals("https://pay.example/d1", command.bundle?.getString("actionUrl"))
    }
}
