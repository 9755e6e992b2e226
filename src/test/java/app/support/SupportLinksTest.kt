/*
 * Exercises the link routers, each of which hands a Bundle either to an app callback or to a web
 * callback. install registers a ResolveInfo with Robolectric's package manager, so an intent
 * resolves to a given package and activity. route records which callback fired, together with its
 * Bundle. A link goes to the app only when the expected package resolves it, and the Bundle then
 * carries that package's ComponentName under component.
 */
package app.support

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Store, subscription and Diia links open the installed app that handles them (its component in
 * the bundle) and fall back to the web otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportLinksTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each call adds another resolution for the intent. The store test shows the router still
     * finds the later store entry while the browser entry stays registered.
     */
    private fun install(intent: Intent, packageName: String, activity: String) {
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                name = activity
                this.packageName = packageName
                // The package name is set on both the ActivityInfo and its ApplicationInfo.
                applicationInfo = ApplicationInfo().apply { this.packageName = packageName }
            }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(intent, info)
    }

    /**
     * open receives two callbacks, and each one stores its label and Bundle in result. If both
     * fire, the later one wins. If neither fires, the !! throws and the test fails.
     */
    private fun route(open: (appAction: (Bundle) -> Unit, webAction: (Bundle) -> Unit) -> Unit): Pair<String, Bundle> {
        var result: Pair<String, Bundle>? = null
        open({ result = "app" to it }, { result = "web" to it })
        return result!!
    }

    @Test
    fun storeLinksOpenThePlayStoreOnlyWhenItHandlesThem() {
        val subscriptions = "https://play.google.com/store/account/subscriptions"
        install(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptions)), "org.other.browser", "Browser")
        // Only a browser handles the subscriptions URL, so the web callback fires.
        assertEquals("web", route { app, web -> context.routeToSubscriptions(app, web) }.first)

        install(Intent(Intent.ACTION_VIEW, Uri.parse(subscriptions)), "com.android.vending", "Store")
        val (opened, bundle) = route { app, web -> context.routeToSubscriptions(app, web) }
        assertEquals("app", opened)
        // The app route passes the original URL under actionUrl.
        assertEquals(subscriptions, bundle.getString("actionUrl"))
        assertEquals(ComponentName("com.android.vending", "Store"), bundle.getParcelable<ComponentName>("component"))
    }

    @Test
    fun diiaLinksFallBackToTheAppsLauncherThenTheWeb() {
        val link = "https://diia.example/auth"
        // Nothing handles the government app yet, so the link opens on the web.
        assertEquals("web", route { app, web -> context.routeToGovAppOrWeb(link, app, web) }.first)

        // The app is found through its launcher activity (ACTION_MAIN plus CATEGORY_LAUNCHER), not
        // through a VIEW intent for the link itself.
        install(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "ua.gov.diia.app", "Launcher")
        val (opened, bundle) = route { app, web -> context.routeToGovAppOrWeb(link, app, web) }
        assertEquals("app", opened)
        assertEquals(ComponentName("ua.gov.diia.app", "Launcher"), bundle.getParcelable<ComponentName>("component"))
    }
}
