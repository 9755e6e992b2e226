/*
 * Context and Fragment helpers that open system screens, share links, show support requests and
 * launch URLs in Custom Tabs or in a chosen external app. URLs pass between helpers in a Bundle
 * under the key actionUrl, built by actionUrlBundle. The route functions look up a matching
 * activity; if one is found they add its ComponentName under component and call appAction,
 * otherwise they call webAction with only the URL. A bundle from appAction suits openComponentUrl,
 * one from webAction suits the openCustomTab helpers and shareUrl, and each reader returns
 * silently when its key is absent. Support tags follow the same pattern through supportTagsBundle
 * and openSupportRequests.
 */
package app.support

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.MainActivity
import java.util.Locale
import zendesk.support.Support
import zendesk.support.request.RequestConfiguration
import zendesk.support.requestlist.RequestListActivity

val browserPackages = listOf(
    "com.android.chrome",            // Google browser
    "com.chrome.beta",            // Google browser beta ver.
    "com.chrome.canary",          // Google browser developer ver.
    "org.mozilla.firefox",        // Mozilla Firefox
    "org.mozilla.focus",          // Mozilla Focus
    "com.opera.browser",          // Opera browser
    "com.opera.mini.native",      // Opera Mini
    "com.opera.touch",            // Opera Touch
    "com.sec.android.app.sbrowser",// Samsung browser
    "com.microsoft.emmx",         // Microsoft Edge
    "com.duckduckgo.mobile.android", // DuckDuckGo
    "com.brave.browser",          // Brave
    "com.transsion.phoenix",
)

// Help center content is shown in Ukrainian for Ukrainian users and in US English otherwise.
fun updateHelpCenterLocale() {
    val support = Support.INSTANCE
    val currentOverride = support.helpCenterLocaleOverride
    val locale = getCurrentLocale()
    // For Ukrainian only the language is kept, so any region or variant of the current locale is
    // dropped.
    val helpCenterLocale = if (locale.language == "uk") {
        Locale(locale.language)
    } else {
        Locale.US
    }
    // Skips the write when the stored override already has the same language, comparing language
    // only. For example, a stored en_GB override stays when Locale.US is chosen, since both are
    // en.
    if (currentOverride != null && currentOverride.language == helpCenterLocale.language) {
        return
    }
    support.helpCenterLocaleOverride = helpCenterLocale
}

/**
 * Finds the NavHostFragment in the activity's nav_host_fragment container rather than walking up
 * from this fragment. It throws if the fragment is not attached or if that container holds no
 * NavHostFragment.
 */
val Fragment.findNavController get() = (requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
fun Context.getAppLaunchIntent(): Intent {
        // The fallback intent and its task flags are built only when the package manager returns
        // no launch intent; a returned launch intent is used as is. Both branches leave intent
        // non-null before the !!.
        var intent = packageManager.getLaunchIntentForPackage(packageName)
        if(intent == null) {
            intent = Intent.makeMainActivity(ComponentName(this, MainActivity::class.java)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
        return intent!!
    }

fun Context.openAppSettings() {
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package: URI naming this app selects this app's own details page in system
            // settings.
            val uri = Uri.fromParts("package", packageName, null)
            data = uri
        }
    )
}

fun Context.shareUrl(actionBundle: Bundle?, @StringRes chooserTitle: Int) {
    // Returns without doing anything when the bundle, the actionUrl key or its string value is
    // missing.
    if (actionBundle == null || !actionBundle.containsKey("actionUrl")) {
        return
    }
    val url = actionBundle.getString("actionUrl") ?: return
    val intent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
        putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name))
        // Assigning flags replaces any earlier flags, leaving only the read-URI grant.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }

    // The share targets are offered through a chooser titled by the chooserTitle string resource.
    startActivity(Intent.createChooser(intent, getString(chooserTitle)))
}

fun Context.openSupportRequests(actionBundle: Bundle?) {
    if (actionBundle == null || !actionBundle.containsKey("support_tags")) {
        return
    }
    // Tags come from supportTagsBundle. A missing list returns early, while a present but empty
    // list opens the request list with no tags set.
    val supportTags = actionBundle.getStringArrayList("support_tags") ?: return
    val requestsConfig = RequestConfiguration.Builder()
    if (supportTags.isNotEmpty()) {
        requestsConfig.withTags(supportTags)
    }
    val config = requestsConfig.config()

    // The help center locale override is refreshed before the request list is shown.
    updateHelpCenterLocale()
    RequestListActivity.builder().show(this, config)
}

fun Context.openCustomTab(uri: Uri,
                          @ColorRes toolbarColorRes: Int,
                          @ColorRes navigationBarColorRes: Int,
                          colorScheme: Int) {
    val toolbarColor = ContextCompat.getColor(this, toolbarColorRes)
    val navigationBarColor = ContextCompat.getColor(this, navigationBarColorRes)
    // ORing with 0xFF000000 sets the alpha byte to FF and keeps the RGB bytes, so 0x80336699
    // becomes 0xFF336699.
    val builder = CustomTabsIntent.Builder().apply {
        // colors are forced to be opaque
        setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(0xFF000000.toInt() or toolbarColor)
                .setNavigationBarColor(0xFF000000.toInt() or navigationBarColor)
                .build()
        )
        // The scheme value comes from the caller: openCustomTabFromBundle passes 1 and
        // openCustomTabWithDefaultColors passes 2.
        setColorScheme(colorScheme)
        setShareState(CustomTabsIntent.SHARE_STATE_ON)
    }
    val customTabsIntent = builder.build()
    // These extras are added by raw string key to the intent after build(), on top of the
    // builder's own settings.
    customTabsIntent.intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true)
    customTabsIntent.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
    // The exit animation is nav_default_enter_anim with slide_out_down, packed as an
    // ActivityOptions bundle.
    val exitAnimationOptions = ActivityOptions.makeCustomAnimation(this@openCustomTab, R.anim.nav_default_enter_anim, R.anim.slide_out_down)
    customTabsIntent.intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimationOptions.toBundle())
    // Extra request headers for the browser, with accept-language taken from getLanguageCode.
    val headers = Bundle().apply {
        putString("accept-language", getLanguageCode())
    }
    customTabsIntent.intent.putExtra("com.android.browser.headers", headers)
    // The URI is set as the intent data, and the activity is started directly with no options
    // bundle.
    customTabsIntent.intent.data = uri
    startActivity(customTabsIntent.intent, null)
}

fun Context.openCustomTabFromBundle(actionBundle: Bundle?,
                                    @ColorRes toolbarColorRes: Int,
                                    @ColorRes navigationBarColorRes: Int,
) {
    if (actionBundle == null || !actionBundle.containsKey("actionUrl")) {
        return
    }
    val urlStr = actionBundle.getString("actionUrl") ?: return
    val url = Uri.parse(urlStr)

    // Color scheme 1 is fixed here, so callers choose only the two color resources.
    openCustomTab(url, toolbarColorRes, navigationBarColorRes, 1)
}

fun Context.openCustomTabThemed(actionBundle: Bundle?) {
    // Passes the app's status bar and navigation bar color resources, with scheme 1 applied by
    // openCustomTabFromBundle.
    openCustomTabFromBundle(
        actionBundle,
        R.color.colorStatusBar_alpha_100_new,
        R.color.colorNavBar_alpha_100_new
    )
}

fun Context.openCustomTabWithDefaultColors(actionBundle: Bundle?) {
    // Repeats the bundle checks instead of calling openCustomTabFromBundle because it needs scheme
    // 2; both bars use white.
    if (actionBundle == null || !actionBundle.containsKey("actionUrl")) {
        return
    }
    val urlStr = actionBundle.getString("actionUrl") ?: return
    val url = Uri.parse(urlStr)

    openCustomTab(url, R.color.white, R.color.white, 2)
}

fun Context.openVpnSettings() {
    // Below API 24 the wireless settings screen is opened instead of the VPN settings screen.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    } else {
        startActivity(Intent(Settings.ACTION_VPN_SETTINGS))
    }
}

fun Context.routeToStoreOrWeb(url: String,
                              appAction: (Bundle) -> Unit,
                              webAction: (Bundle) -> Unit) {
    // Lists every activity that can VIEW the URL, with flags 0, and keeps only one from package
    // com.android.vending; other handlers are ignored.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    val resolveInfoList = packageManager.queryIntentActivities(intent, 0)
    val playStoreInfo = resolveInfoList.find { it.activityInfo.applicationInfo.packageName == "com.android.vending" }

    val componentName: ComponentName? = playStoreInfo?.let { info ->
        ComponentName(
            info.activityInfo.applicationInfo.packageName,
            info.activityInfo.name
        )
    }

    // The bundle always carries actionUrl. component is added only when a match is found, and
    // openComponentUrl requires it.
    val bundle = url.actionUrlBundle()

    if (componentName != null) {
        bundle.putParcelable("component", componentName)
        appAction(bundle)
    } else {
        webAction(bundle)
    }
}

fun Context.routeViaWebHandler(actionUrl: String,
                               appAction: (Bundle) -> Unit,
                               webAction: (Bundle) -> Unit) {
    val bundle = actionUrl.actionUrlBundle()

    // A plain https URL is resolved to find the default browser; when no default is set, the first
    // MATCH_DEFAULT_ONLY result is taken as that browser.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"))
    val resolveInfoLis = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

    // resolveActivity's answer is kept only if it matches one of the query results by package and
    // activity name; otherwise the first result is used. With no results, componentName is null
    // and webAction runs.
    val defaultInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        ?.takeIf { resolved ->
            resolveInfoLis.any {
                it.activityInfo.packageName == resolved.activityInfo.packageName &&
                    it.activityInfo.name == resolved.activityInfo.name
            }
        } ?: resolveInfoLis.firstOrNull()

    // The component is chosen for the fixed https URL, but the bundle carries actionUrl, so
    // openComponentUrl later sends actionUrl to that component.
    val componentName: ComponentName? = defaultInfo?.let { info ->
        ComponentName(
            info.activityInfo.applicationInfo.packageName,
            info.activityInfo.name
        )
    }

    if (componentName != null) {
        bundle.putParcelable("component", componentName)
        appAction(bundle)
    } else {
        webAction(bundle)
    }
}


fun Context.routeToGovAppOrWeb(
    destUrl: String,
    appAction: (Bundle) -> Unit,
    webAction: (Bundle) -> Unit
) {
    // Both lookups below match this value against each activity's application package name.
    val appPackageName = "ua.gov.diia.app"

    val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(destUrl))
    val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_LAUNCHER)
    }

    // First, the activities that can VIEW destUrl are searched for that package.
    val urlResolveInfos = packageManager.queryIntentActivities(urlIntent, 0)

    var appResolveInfo = urlResolveInfos.find {
        it.activityInfo.applicationInfo.packageName == appPackageName
    }

    // If none belongs to it, the package's launcher activity is used instead. openComponentUrl
    // then sends the VIEW intent with destUrl to that launcher activity.
    if (appResolveInfo == null) {
        val launcherResolveInfos = packageManager.queryIntentActivities(launcherIntent, 0)
        appResolveInfo = launcherResolveInfos.find {
            it.activityInfo.applicationInfo.packageName == appPackageName
        }
    }

    val componentName: ComponentName? = appResolveInfo?.let { info ->
        ComponentName(
            info.activityInfo.applicationInfo.packageName,
            info.activityInfo.name
        )
    }

    val bundle = destUrl.actionUrlBundle()
    if (componentName != null) {
        bundle.putParcelable("component", componentName)
        appAction(bundle)
    } else {
        webAction(bundle)
    }
}

fun Context.routeToAppOrStore(appId: String,
                              appAction: (Bundle) -> Unit,
                              webAction: (Bundle) -> Unit) {
    // Builds a store details URL from appId and routes it through routeToStoreOrWeb.
    routeToStoreOrWeb("https://play.google.com/store/apps/details?id=$appId",
        appAction, webAction)
}

fun Context.routeToOwnAppOrStore(appAction: (Bundle) -> Unit,
                                 webAction: (Bundle) -> Unit) {
    // Passes a fixed application id as appId.
    routeToAppOrStore("com.dorbevan.clearvpn.android",
        appAction, webAction)
}

fun Context.routeToSubscriptions(appAction: (Bundle) -> Unit,
                                 webAction: (Bundle) -> Unit) {
    // Routes the store's subscriptions page through the same store lookup.
    routeToStoreOrWeb("https://play.google.com/store/account/subscriptions",
        appAction, webAction)
}

fun String.actionUrlBundle(): Bundle {
    // Every reader in this file checks the actionUrl key written here.
    val bundle = Bundle()
    bundle.putString("actionUrl", this)
    return bundle
}

fun Context.openComponentUrl(actionBundle: Bundle?) {
    // Both actionUrl and component must be present, as set by the route functions on the appAction
    // path.
    if (actionBundle == null || !actionBundle.containsKey("actionUrl") || !actionBundle.containsKey("component")) {
        return
    }
    val urlStr = actionBundle.getString("actionUrl") ?: return
    val componentName = actionBundle.getParcelable<ComponentName>("component") ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)).apply {
        // Assigning flags clears any earlier flags, and the explicit component sends the URL
        // straight to that activity with no chooser.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
        addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        component = componentName
    }
    startActivity(intent)
}

fun ArrayList<String>.supportTagsBundle(): Bundle {
    // support_tags is the key that openSupportRequests reads.
    val bundle = Bundle()
    bundle.putStringArrayList("support_tags", this)
    return bundle
}

fun Context.restartApp() {
    // The restart task is requested first and the process exits with status 0 right after. In the
    // reverse order the process would end before any activity is started.
    startActivity(Intent.makeRestartActivityTask(ComponentName(this, MainActivity::class.java)))
    Runtime.getRuntime().exit(0)
}

fun Context.showToast(@StringRes messageId: Int) {
    Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show()
}
