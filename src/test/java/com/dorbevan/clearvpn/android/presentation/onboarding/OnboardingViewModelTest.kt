/*
 * A single test of OnboardingViewModel.onOnboardingCompleted, built from real use cases over one
 * reflective proxy factory. Before the test, the io and main-thread Rx schedulers are swapped for
 * trampoline so each chain runs synchronously on the calling thread; afterwards they are reset.
 * Every proxied service answers the same small set of method names. reconnect and requestSync
 * record themselves in calls, so the test can check that both ran, in that order, before the
 * command to MAIN.
 */
package com.dorbevan.clearvpn.android.presentation.onboarding

import android.app.Application
import app.api.ApiClient
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.connection.CheckDeepLinkUseCase
import app.connection.CheckoutUseCase
import app.connection.DeepLinkHolder
import app.connection.DeepLinkLauncher
import app.connection.ProfileIdSource
import app.connection.ProfileSyncAction
import app.connection.ProfileToggleUseCase
import app.connection.ShortcutStoreHolder
import app.core.EventRelay
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The tour page's finish call (the JS bridge's onOnboardingCompleted): the tour is completed,
 * then the user flow sends a logged-in user with nothing pending to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {
    /**
     * Shared by every proxy, so it records calls in the order they reach any of the services.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun runOnCallingThread() {
        // Trampoline runs scheduled work on the subscribing thread, so the chain has finished when
        // onOnboardingCompleted returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Restores the default schedulers so other tests are unaffected.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> proxy(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        when (method.name) {
            "observeLoggedIn" -> Single.just(true)
            "observeServerEvents" -> Maybe.just(ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
                true, true, "", "A B", "Monthly", 10, 0, 5, false, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1))
            "reconnect", "requestSync" -> Completable.complete().also { calls += method.name }
            "isFirstRun", "hasPendingAuthLink", "shouldShowNotificationPrompt", "isKillSwitchEnabled" -> false
            else -> null
        }
    } as T

    @Test
    fun finishingTheTourCompletesItAndLeadsToMain() {
        val profiles = proxy(SubscriptionSettings::class.java)
        val links = proxy(ApiClient::class.java)
        // ServiceRepository is proxied twice; both instances record into the same calls list.
        val viewModel = OnboardingViewModel(ProfileIdSource(profiles), ProfileSyncAction(profiles, proxy(ServiceRepository::class.java)),
            CheckoutUseCase(proxy(BillingApi::class.java), profiles, links, proxy(ServiceRepository::class.java)),
            DeepLinkLauncher(CheckDeepLinkUseCase(links), DeepLinkHolder(links), ProfileToggleUseCase(profiles),
                ShortcutStoreHolder(proxy(MainViewModel::class.java))), EventRelay())

        viewModel.onOnboardingCompleted()
        // Delivers the command value that was posted to the main looper.
        ShadowLooper.idleMainLooper()

        // Completing the tour reconnects first and then requests a sync.
        assertEquals(listOf("reconnect", "requestSync"), calls)
        assertEquals(OnboardingFragment.Destination.MAIN, viewModel.commands.value?.content)
    }
}
