/*
 * Follows deep links through a launched MainActivity with the real link parser and
 * DeepLinkViewModel, over proxy account, profile and marketing services whose answers come from
 * mutable fields. A custom "fragment" navigator records each screen opened, and the BillingApi
 * proxy logs every call. Tests therefore assert on destinations, arguments, started activities and
 * dialogs rather than on rendered fragments. Each test sets its fields, calls launch, then calls
 * follow, which polls the main looper until a condition holds.
 */
package com.dorbevan.clearvpn.android.presentation

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.api.ApiClient
import app.auth.NetworkProfiler
import app.bundles.OfferEntity
import app.bundles.ProfileEntity
import app.di.PresentationViewModelFactory
import app.di.waitingModules
import app.model.ApiConfig
import app.model.AutoSignInRequest
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.MainViewModel
import app.vpn.ProxyStore
import app.vpn.ServiceRepository
import app.vpn.ServiceStateException
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Deep links as MainActivity handles them: the real registry, view model, use cases and handlers
 * over stand-ins for the account, profile and marketing stores.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkViewModelTest {

    /**
     * getAppMode reads this on every call; 1 grants the debug link and 0 does not, per the debug
     * test.
     */
    private var appModeType = 1
    /**
     * The kind returned for any offer request; 2 leads to the product screen and 0 to the intro
     * offer screen.
     */
    private var offerKind = 2
    /**
     * When true, BillingApi.launch fails with ServiceStateException.
     */
    private var atDeviceLimit = false
    /**
     * Each ApiConfig passed to switchAppMode, in order.
     */
    private val switched = mutableListOf<ApiConfig>()
    /**
     * Every BillingApi method name with its first argument, or null when the call has no
     * arguments.
     */
    private val accountCalls = mutableListOf<Pair<String, Any?>>()
    /**
     * The destination id and arguments of each navigation the recording navigator receives.
     */
    private val opened = mutableListOf<Pair<Int, Bundle?>>()

    /**
     * The application starts Koin for each test, so Koin must be stopped before the next test.
     */
    @After
    fun stopAppKoin() = stopKoin()

    private fun launch(): MainActivity {
        // These modules are loaded into the application's Koin before the activity is built, so
        // the activity resolves them. signedIn = null makes the launch screen's account check
        // never answer.
        loadKoinModules(waitingModules + launchModule(signedIn = null) + module {
            single { standIn<SubscriptionSettings> { name, _ -> if (name == "observeServerEvents") Maybe.just(stub<ProfileEntity>()) else null } }
            single {
                // The lambda reads appModeType and offerKind on each call, so a test that changes
                // them between links changes the answers.
                standIn<ServiceRepository> { name, args ->
                    when (name) {
                        "observeRequest" -> Maybe.just(OfferEntity(offerKind, null, "pro_1y", null, 0, 0, 0))
                        "favorites" -> Single.just(emptySet<String>())
                        "getAppMode" -> Single.just(AppModeEntity(modeType = appModeType))
                        "switchAppMode" -> Completable.complete().also { switched += args[0] as ApiConfig }
                        "siteUrl" -> Single.just("https://site.example/devices")
                        "buildUtmLink" -> Single.just(args[0] as String)
                        else -> null
                    }
                }
            }
            // Logs every call first, then fails only launch, and only at the device limit; all
            // other calls get standIn's idle defaults.
            single { standIn<BillingApi> { name, args -> accountCalls += name to args.firstOrNull(); if (atDeviceLimit && name == "launch") Completable.error(ServiceStateException()) else null } }
            single { standIn<MainViewModel>() }
            single { standIn<BillingBackend>() }
            single { standIn<ProxyStore>() }
            single { standIn<NetworkProfiler>() }
            viewModel(definition = PresentationViewModelFactory)
        })
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // setup takes the activity through create, start and resume; the !! requires the manifest
        // to declare a launcher activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup().get()
        // Records the screens opened instead of instantiating their fragments.
        activity.navController.navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
            override fun createDestination() = NavDestination(this)
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
                opened += destination.id to args
                return destination
            }
            override fun popBackStack() = true
        })
        return activity
    }

    private fun follow(activity: MainActivity, link: String, until: () -> Boolean) {
        // The link must parse; !! fails the test on any link the parser rejects.
        val result = GlobalContext.get().get<ApiClient>().parseDeepLink(link)!!
        activity.deepLinkViewModel.routeDeepLink(activity, result)
        // Runs up to 100 rounds of 20 ms of looper time plus a 20 ms sleep, about 4 seconds at
        // most. If the condition never holds, follow returns quietly and leaves the failure to the
        // assertions.
        repeat(100) { if (!until()) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) } }
    }

    @Test
    fun offerLinkForAStoreOfferOpensItsProductScreen() {
        val activity = launch()
        // offerKind is 2 here; the product comes from the link, and the caller marks the visit as
        // an external link.
        follow(activity, "tunnelapp://go/offer?product=pro_1y&utm_source=mail") { opened.isNotEmpty() }
        assertEquals(R.id.productFragment, opened.single().first)
        assertEquals("pro_1y", opened.single().second!!.getString("product"))
        assertEquals("external_link", opened.single().second!!.getString("caller"))
    }

    @Test
    fun offerLinkForATrialOfferOpensTheIntroOfferScreen() {
        offerKind = 0
        follow(launch(), "tunnelapp://go/offer?product=pro_1y") { opened.isNotEmpty() }
        assertEquals(R.id.introProductFragment, opened.single().first)
        assertEquals("pro_1y", opened.single().second!!.getString("product"))
    }

    @Test
    fun settingsLinkOpensItsScreenWithTheLinkParameters() {
        val activity = launch()
        follow(activity, "tunnelapp://go/settings?utm_source=push") { opened.isNotEmpty() }
        assertEquals(R.id.settingsFragment, opened.single().first)
        assertEquals("push", opened.single().second!!.getString("utm_source"))
    }

    @Test
    fun oneTimeCodeLinkOutsideTheCodeScreenAsksToVerify() {
        val activity = launch()
        val state = { activity.deepLinkViewModel.stateLiveData.value }
        follow(activity, "tunnelapp://go/auth?otc=123456") { state() != null }
        // The code screen is not open, so the one-time code is refused and submitOtc is never
        // sent.
        assertTrue(state() is DeepLinkViewModel.ViewState.ErrorState.NotVerifiedError)
        assertTrue(accountCalls.none { it.first == "submitOtc" })
    }

    @Test
    fun autoLoginLinkWithoutAStoredAccountSignsInWithItsToken() {
        val activity = launch()
        follow(activity, "tunnelapp://go/register?permanent_token=t1") { accountCalls.any { it.first == "launch" } }
        // launch receives the link's token. With no failure set, the call gets the idle default,
        // so the state stays Loading.
        assertEquals(AutoSignInRequest("t1"), accountCalls.single { it.first == "launch" }.second)
        assertEquals(DeepLinkViewModel.ViewState.Loading, activity.deepLinkViewModel.stateLiveData.value)
    }

    @Test
    fun autoLoginPastTheDeviceLimitOffersTheDevicesPage() {
        atDeviceLimit = true
        val activity = launch()
        // The dialog appears once launch fails with ServiceStateException.
        follow(activity, "tunnelapp://go/register?permanent_token=t1") { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Gives the positive button up to 50 rounds to start the browser activity with the devices
        // page address.
        repeat(50) { if (shadowOf(activity).peekNextStartedActivity() == null) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals("https://site.example/devices", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun supportLinkOpensTheRequestsTaggedWithTheAccount() {
        val activity = launch()
        follow(activity, "tunnelapp://go/support") { shadowOf(activity).peekNextStartedActivity() != null }
        val tags = shadowOf(activity).nextStartedActivity.getStringArrayListExtra("tags")!!
        // The tags come from the idle account proxy: no user id and both flags false.
        assertEquals(listOf("userId->null", "guest->false", "premium->false"), tags)
    }

    @Test
    fun debugLinkSwitchesTheAppModeOnlyWithDebugAccess() {
        appModeType = 0
        val activity = launch()
        // The condition never holds, so all 100 rounds run before the assertion checks that
        // nothing was switched.
        follow(activity, "tunnelapp://go/debug?action=enable") { false }
        assertTrue(switched.isEmpty())
        appModeType = 1
        follow(activity, "tunnelapp://go/debug?action=disable") { switched.isNotEmpty() }
        // With debug access, a disable action switches to the default UserConfig.
        assertEquals(ApiConfig.UserConfig(), switched.single())
    }
}
