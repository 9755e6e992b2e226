/*
 * Drives CheckoutUseCase with interface fakes and checks which ProtectionState it emits for each
 * launch situation. route builds the four collaborators. Each one delegates to a throwing proxy
 * and overrides only the members the use case reads. route then runs createCompletable and blocks
 * for the result. Every test changes only the inputs it cares about from route's defaults. If the
 * use case calls anything else, it fails with UnsupportedOperationException naming that method.
 */
package app.connection

import app.api.ApiClient
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.model.CheckUserFlowRequest
import app.model.ProtectionState
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The launch routing: each state the use case gives is the one the start screen turns into
 * Welcome (Stopped), the deep-link check (Disabled), Onboarding (Connected), Paywall (Failure),
 * Permission (Paused) or Main (Connecting).
 */
class CheckoutUseCaseTest {

    /**
     * Builds a JDK dynamic proxy for T in which every method throws UnsupportedOperationException
     * carrying the method name. Reified T lets the class object be read at the call site. T must
     * be an interface, because Proxy.newProxyInstance rejects classes. As the delegate after "by",
     * it makes every member a fake does not override fail loudly.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as T

    /**
     * A fixed profile in which only the subscribed flag varies. The paywall test flips it to move
     * the same inputs from Failure.Timeout to Connecting.
     */
    private fun profile(subscribed: Boolean) = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE,
        UserRole.USER, "a@b.c", true, true, "", "A B", "Monthly", 10, 0, 5, subscribed, "sku1", PaymentVendor.ANDROID,
        "sub1", 999, "USD", false, false, false, 1, 5, "", 0, 3, "", 1)

    /**
     * With the defaults the user is signed in, a stored unsubscribed profile is present and every
     * flag is false. route() with nothing changed yields Connecting, as the last test shows.
     */
    private fun route(
        loggedIn: Boolean = true,
        authLink: Boolean = false,
        stored: ProfileEntity? = profile(subscribed = false),
        notOnboarded: Boolean = false,
        onboarding: Boolean = false,
        paywall: Boolean = false,
        notificationPrompt: Boolean = false,
    ): ProtectionState {
        val accounts = object : BillingApi by unused() {
            override fun observeLoggedIn() = Single.just(loggedIn)
        }
        val profiles = object : SubscriptionSettings by unused() {
            // A null stored profile becomes an empty Maybe, which the third test expects to route
            // to Stopped.
            override fun observeServerEvents(): Maybe<ProfileEntity> = stored?.let { Maybe.just(it) } ?: Maybe.empty()
            // The notOnboarded and onboarding parameters answer isKillSwitchEnabled and
            // isOnboarded. The tests rely on this wiring as it stands.
            override fun isKillSwitchEnabled() = notOnboarded
            override fun isOnboarded() = onboarding
        }
        val deepLinks = object : ApiClient by unused() {
            override fun hasPendingAuthLink() = authLink
        }
        val marketing = object : ServiceRepository by unused() {
            // The paywall parameter answers isFirstRun, and notificationPrompt answers
            // shouldShowNotificationPrompt.
            override fun isFirstRun() = paywall
            override fun shouldShowNotificationPrompt() = notificationPrompt
        }
        // blockingGet waits on the calling thread for the single state the use case produces.
        return CheckoutUseCase(accounts, profiles, deepLinks, marketing)
            .createCompletable(CheckUserFlowRequest()).blockingGet()
    }

    @Test
    fun signedOutUserGoesToWelcome() {
        assertEquals(ProtectionState.Stopped, route(loggedIn = false))
    }

    @Test
    fun signedOutUserWithAnAuthLinkGoesToTheDeepLink() {
        assertEquals(ProtectionState.Disabled, route(loggedIn = false, authLink = true))
    }

    @Test
    fun signedInUserWithoutAStoredProfileGoesToWelcome() {
        assertEquals(ProtectionState.Stopped, route(stored = null))
    }

    @Test
    fun onboardingComesBeforeThePaywall() {
        // With notOnboarded, onboarding and paywall all true, the result is Connected. So the
        // onboarding branch is taken before the paywall branch is looked at.
        assertEquals(ProtectionState.Connected, route(notOnboarded = true, onboarding = true, paywall = true))
    }

    @Test
    fun paywallIsOnlyForUsersWithoutAnActiveSubscription() {
        // These are the same inputs without onboarding. An unsubscribed stored profile gives
        // Failure.Timeout, while a subscribed one skips the paywall and reaches Connecting.
        assertEquals(ProtectionState.Failure.Timeout, route(notOnboarded = true, paywall = true))
        assertEquals(ProtectionState.Connecting, route(notOnboarded = true, paywall = true, stored = profile(subscribed = true)))
    }

    @Test
    fun permissionPromptWhenAskedOtherwiseMain() {
        // notificationPrompt alone gives Paused. With no flag set, the result is Connecting.
        assertEquals(ProtectionState.Paused, route(notificationPrompt = true))
        assertEquals(ProtectionState.Connecting, route())
    }
}
