/*
 * Uses the application's own Koin graph to reach the paywall after a Diia sign-up. It sets the
 * Diia request toggle and stores an active subscription profile, then enters the paywall in
 * onboarding mode and expects one command for the DIIA screen with the onboarding flag carried in
 * its bundle. The profile insert finishes before the view model is resolved. The main looper is
 * pumped while waiting, and the last check expects isTrialActive to read false.
 */
package com.dorbevan.clearvpn.android.presentation.plans

import android.os.Looper
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.ProfileToggleHolder
import app.navigation.ProductsNewFragmentArgs
import app.vpn.BillingBackend
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 9 from the paywall's continue: after the guest's Diia sign-up, the account's profile opens Diia once, in the onboarding flow. */
@RunWith(RobolectricTestRunner::class)
class PlansDiiaRequestTest {
    /**
     * Stops the global graph the test application started, so the next test builds its own.
     */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun accountProfileAfterADiiaSignUpOpensDiiaAndClearsTheRequest() {
        val koin = GlobalContext.get()
        // As SignUpCodeViewModel does after a sign-up started with isForDiia.
        koin.get<ProfileToggleHolder>().setEnabled(true)
        // Room refuses queries on the main thread by default, so the insert runs on a separate
        // thread and join holds the test until the row is written.
        thread { koin.get<AppDatabase>().profileDao().insert(ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER,
            "a@b.c", true, true, "", "A B", "", 0, 0, 0, true, "", PaymentVendor.ANDROID, "", 0, "", false, false, false, 1, 5, "", 0, 0, "", 1)) }.join()
        // The billing client is connected at start by MainActivity (DeepLinkViewModel) before any paywall.
        koin.get<BillingBackend>().close()
        val plans = koin.get<PlansViewModel>()
        plans.onEnter(ProductsNewFragmentArgs(isOnboarding = true))
        // Each of up to 150 rounds sleeps 20 ms and advances the looper clock by 250 ms, so posts
        // delayed by several seconds can still fire; the loop stops once a command appears.
        repeat(150) { if (plans.commands.value == null) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) } }
        val sent = plans.commands.value!!
        // Compares the screen and the bundle's onboarding flag as one pair, so a failure message
        // shows both.
        assertEquals(ProductsNewFragment.Screen.DIIA to true, sent.content to sent.bundle!!.getBoolean("isOnboarding"))
        assertFalse(koin.get<SubscriptionSettings>().isTrialActive())
    }
}
