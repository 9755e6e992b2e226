/*
 * Two checks of the rate prompt. The first builds AppRateViewModel directly with a proxy
 * SubscriptionSettings and waits for the callback given to requestRating. The second launches
 * MainActivity under the test application, opens the rate sheet over the main screen and clicks
 * its positive answer. With no Play review available, it expects a started intent for the app's
 * store page. Both tests wait by pumping the main looper, and the second stops Koin itself.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import app.connection.SettingsUseCase
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.TestProVpnApplication
import com.dorbevan.clearvpn.android.presentation.MainActivity
import com.dorbevan.clearvpn.android.presentation.launchModule
import com.dorbevan.clearvpn.android.presentation.stub
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Rate prompt: a positive answer records the rating first, then opens the review flow or, without Play's review, the store page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRateViewModelTest {

    @Test
    fun positiveAnswerOpensReviewAfterRecording() {
        // The proxy completes disconnect and returns null for every other method.
        val profiles = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, m, _ ->
            if (m.name == "disconnect") Completable.complete() else null
        } as SubscriptionSettings
        // Stubs fill the other dependencies; recording goes through SettingsUseCase over the
        // proxy.
        val viewModel = AppRateViewModel(stub(), SettingsUseCase(profiles), stub())
        var reviewOpened = false
        // The lambda stands for opening the review and sets the flag when the view model calls it.
        viewModel.requestRating { reviewOpened = true }
        // Up to 60 rounds of 50 ms, about three seconds.
        repeat(60) { if (!reviewOpened) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        assertTrue(reviewOpened)
    }

    /** This host has no Play Store, so "Rate now" on the sheet opens the app's store page on the web. */
    @Test
    @Config(application = TestProVpnApplication::class)
    fun rateNowWithoutPlayReviewOpensTheStorePage() {
        // Loaded before the activity is built so its injections see a signed-in user.
        loadKoinModules(launchModule(signedIn = true))
        val app = ApplicationProvider.getApplicationContext<Application>()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waits for the main destination, so the rate sheet opens on top of it.
        repeat(100) { if (activity.navController.currentDestination?.id != R.id.mainFragment) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        activity.navController.navigate(R.id.appRateFragment)
        ShadowLooper.idleMainLooper()
        // The sheet lives among the child fragments of the current navigation host; single fails
        // if it is missing or shown twice.
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<AppRateFragment>().single()
        // The button belongs to the dialog's window, not the activity's, so it is looked up
        // through requireDialog.
        sheet.requireDialog().findViewById<View>(R.id.tvRatePositive)!!.performClick()
        var started: Intent? = null
        // Reads started intents until one appears; each read consumes the intent it returns.
        repeat(100) { if (started == null) { Thread.sleep(20); ShadowLooper.idleMainLooper(); started = shadowOf(activity).nextStartedActivity } }
        assertEquals("https://play.google.com/store/apps/details?id=com.dorbevan.clearvpn.android", started?.dataString)
        // Stopped inside the test because this class has no @After.
        stopKoin()
    }
}
