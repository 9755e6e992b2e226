/*
 * Runs the whole app under Robolectric against the BackendRule server to check the settings hub.
 * openHub signs in through the e-mail code flow, stores a profile with the chosen verified and
 * paid flags, and marks it as just synced. It then launches MainActivity and opens the hub from
 * Home's view model, waiting for the header to show the e-mail and the progress view to hide. The
 * first test swaps the fragment navigator for a recorder and clicks upgrade, kill switch, a locked
 * enhancer and log out. The others check the verify-email message and a paid account's unlocked
 * switch. Koin and the test WorkManager reset after each test, while the backend lasts for the
 * whole class.
 */
package com.dorbevan.clearvpn.android.presentation.settings

import app.work.TestWorkManager
import android.os.Bundle
import android.os.Looper
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProfileEntity
import app.prefs.AppState
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.connection.AccountActionUseCase2
import app.model.RequestOneTimeCodeRequest
import app.model.VerifyOneTimeCodeRequest
import app.vpn.AccountRepository
import app.vpn.BillingApi
import org.robolectric.shadows.ShadowNetworkCapabilities
import backend.BackendRule
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.home.HomeFragment
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.launchModule
import kotlin.concurrent.thread
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29 and the log-out half of job 10: Home opens the settings hub, which shows the profile and plan,
 *  routes to the paywall and a sub-screen, and logs out (SignOut on the stand-in backend) to Welcome. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    /**
     * Being a class rule, one server instance, with the codes it has issued, is shared by all
     * three tests.
     */
    companion object {
        // Up before the Application starts, which builds the app's channel to the backend.
        @ClassRule @JvmField val backend = BackendRule()
    }

    /**
     * Runs after each test; the backend itself is left running until the class ends.
     */
    @After
    fun close() {
        stopKoin()
        TestWorkManager.reset()
    }

    /**
     * Up to 150 rounds of a 20 ms sleep plus a main-looper drain; on timeout it returns without
     * failing, leaving the next assertion to report.
     */
    private fun settle(until: () -> Boolean) {
        repeat(150) { if (!until()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
    }

    /** Signs in on the stand-in backend with a stored profile (e-mail verified or not, paid or free), starts the app
     *  and opens the hub from Home; returns the activity and the hub. */
    private fun openHub(emailVerified: Boolean = true, paid: Boolean = false): Pair<MainActivity, SettingsFragment> {
        // The application's own graph, already started; an app mode with the LOCAL environment is
        // saved before any request is made.
        val koin = GlobalContext.get()
        val store = koin.get<AppState>().apply { saveAppEntity(AppModeEntity(envType = Env.LOCAL.valueType)) }
        val connectivity = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // Reports the active network as validated Wi-Fi with internet, so the app's online checks
        // pass.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // Signed in on the stand-in backend with an e-mail code, as the sign-up screens do.
        val accounts = koin.get<BillingApi>() as AccountRepository
        // Asks the server for a one-time code for the address; blockingAwait makes the request
        // finish before the code is read back.
        AccountActionUseCase2(accounts).createObservable(RequestOneTimeCodeRequest("a@b.c")).blockingAwait()
        // issuedCode returns the code the server generated for the address, and sending it back
        // completes the sign-in.
        accounts.sendReceipt(VerifyOneTimeCodeRequest("a@b.c", backend.server.issuedCode("a@b.c"))).blockingAwait()
        // A non-empty refresh token shows the session was stored before the app launches.
        assertTrue(store.getRefreshToken().isNotEmpty())
        // emailVerified and paid fill the profile's corresponding columns. The insert runs on
        // another thread because Room refuses main-thread queries by default, and join waits for
        // it.
        thread { koin.get<AppDatabase>().profileDao().insert(ProfileEntity("p1", AccountType.FREE, SubscriptionState.ACTIVE, UserRole.USER,
            "a@b.c", emailVerified, true, "", "A B", "", 0, 0, 0, paid, "", PaymentVendor.UNKNOWN, "", 0, "", false, false, false, 1, 5, "", 0, 0, "", 1)) }.join()
        store.setProfileSyncedAt(System.currentTimeMillis()) // the stored profile is fresh: Home's resume syncs none
        // Loaded after sign-in and before the activity is built, so the launch sees a signed-in
        // user.
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Installed before the activity starts, so any work queued during launch uses it.
        TestWorkManager.install(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Home sits two hosts deep: the outer host's primary fragment holds an inner host, and the
        // inner host's primary fragment is Home.
        fun home() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.findFragmentById(R.id.nav_host_fragment_main)?.childFragmentManager?.primaryNavigationFragment
        // The hub is the outer host's primary fragment, which takes the place of the screen that
        // holds Home.
        fun hub() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment
        settle { home() is HomeFragment }
        (home() as HomeFragment).getViewModel<HomeViewModel>().onSettingsClicked()
        settle { hub() is SettingsFragment }
        val header = (hub() as SettingsFragment).binding.viewAccountPlanContainer
        // The e-mail reaches the header asynchronously from the stored profile.
        settle { header.tvAccountEmailPlaceholder.text.toString() == "a@b.c" }
        assertEquals("a@b.c", header.tvAccountEmailPlaceholder.text.toString())
        // Waits until the progress overlay is hidden, so the clicks in the tests reach a loaded
        // hub.
        settle { !(hub() as SettingsFragment).binding.viewSettingsProgress.root.isShown }
        assertFalse((hub() as SettingsFragment).binding.viewSettingsProgress.root.isShown)
        return activity to hub() as SettingsFragment
    }

    @Test
    fun homeOpensTheHubWhichShowsThePlanRoutesAndLogsOut() {
        val (activity, hub) = openHub()
        val nav = activity.navController
        // The same AppState instance the app uses, read again after log-out to check the session.
        val store = GlobalContext.get().get<AppState>()

        // From here the screens opened are recorded instead of built, so the hub stays on screen.
        val opened = mutableListOf<Int>()
        // Registering under the name "fragment" replaces the stock navigator for every fragment
        // destination in the graph.
        nav.navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(this)
            // Returning the destination tells the controller that navigation happened, so each
            // click adds a back-stack entry.
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
                destination.also { opened += it.id }
            // Reports every pop as done without doing any work.
            override fun popBackStack() = true
        })
        hub.binding.viewAccountPlanContainer.tvAccountSubscriptionUpgrade.performClick()
        settle { opened.size == 1 }
        // Pops the recorded entry so the next click starts again from the hub.
        nav.popBackStack()
        // The kill-switch section is the sub-screen route and records killSwitchFragment.
        hub.binding.clSectionKillSwitch.performClick()
        settle { opened.size == 2 }
        nav.popBackStack()
        // A free account's enhancers are locked: the lock opens the paywall.
        hub.binding.ivSectionEnhancerLockWeb.performClick()
        settle { opened.size == 3 }
        nav.popBackStack()
        // Log-out calls SignOut on the server before it navigates, so the fourth entry appears
        // only after that call finishes.
        hub.binding.tvLogout.performClick()
        settle { opened.size == 4 }
        // The upgrade link and the enhancer lock both record productsNewFragment; log-out records
        // welcomeFragment.
        assertEquals(listOf(R.id.productsNewFragment, R.id.killSwitchFragment, R.id.productsNewFragment, R.id.welcomeFragment), opened)
        // After SignOut the app holds no session any more.
        assertEquals("", store.getRefreshToken())
    }

    @Test
    fun verifyEmailAsksForTheMailAgainAndShowsItsMessage() {
        // With an unverified address the header offers the verify-email action.
        val (activity, hub) = openHub(emailVerified = false)
        hub.binding.viewAccountPlanContainer.tvAccountVerifyEmail.performClick()
        // Looks the Snackbar's text up by Material's id anywhere in the activity; it reads null
        // until a Snackbar is shown.
        fun message() = activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
        // The message appears only after the resend request to the server returns.
        settle { message() != null }
        assertEquals(activity.getString(R.string.settings_account_email_success_msg), message())
        // ResendVerificationEmail mailed a new code (the one signed in with was used up).
        assertTrue(backend.server.issuedCode("a@b.c") != null)
    }

    @Test
    fun aPaidAccountsEnhancersAreUnlocked() {
        // paid = true fills the profile's paid column; the hub must then unlock the enhancers.
        val hub = openHub(paid = true).second
        // The switch is enabled only once the profile has been applied, which happens
        // asynchronously.
        settle { hub.binding.switchSectionEnhancerWeb.isEnabled }
        assertTrue(hub.binding.switchSectionEnhancerWeb.isEnabled)
        // isShown is false when the lock view or any of its parents is hidden.
        assertFalse(hub.binding.ivSectionEnhancerLockWeb.isShown)
    }
}
