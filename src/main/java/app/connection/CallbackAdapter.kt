/*
 * Adapts one target object to three callback roles: an RxJava three-argument combiner, an
 * AppsFlyer deep-link listener and a window-insets listener. Each callback casts target to the
 * type that role needs. Deep-link results go to the initializer's pipes. An auto-login link
 * signals the auto-login wall and may go to processAutoLogin, and other links are parsed and sent
 * to deepLinkPipe. Inset callbacks apply the top and bottom insets to either the permission views
 * or the kill-switch views, depending on kind.
 */
package app.connection

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.model.ProductSelection
import app.startup.AppsFlyerInitializer
import app.support.logDebug
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.dorbevan.clearvpn.android.databinding.FragmentKillSwitchBinding
import com.dorbevan.clearvpn.android.presentation.permission.PermissionFragment
import app.support.applyTopInset
import app.support.applyBottomInset
import app.support.dpToPx
import app.api.AutoLoginLinkMatcher as DeepLinkFilter
import app.insets.topInset as g
import app.insets.bottomInset as d
import io.reactivex.functions.Function3

/**
 * target's type must match the callback used: a three-argument function for apply, an
 * AppsFlyerInitializer for onDeepLinking, and for insets a PermissionFragment when kind is 2 or a
 * FragmentKillSwitchBinding otherwise. A mismatch throws ClassCastException.
 */
class CallbackAdapter(private val target: Any,
                      private val kind: Int) : Function3<Any, Any, Any, ProductSelection>, DeepLinkListener,
    OnApplyWindowInsetsListener {
    /**
     * Lets a Kotlin lambda serve as an RxJava Function3 combiner; the cast is unchecked, so the
     * lambda's parameter types are only checked when it runs.
     */
    override fun apply(p1: Any, p2: Any, p3: Any): ProductSelection {
        return (target as (Any, Any, Any) -> ProductSelection)(p1, p2, p3)
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        val initializer = target as AppsFlyerInitializer
        logDebug("AppsFlyerInitializer -> subscribeForDeepLink $result")

        // For an auto-login link this start signal is sent first, and the same callback sends the
        // cancel signal further down.
        if (result.status == DeepLinkResult.Status.FOUND && result.deepLink != null && DeepLinkFilter.isAutoLoginLink(
                result.deepLink!!
            )
        ) {
            initializer.autologinWallStartPipe.relay.onNext(Unit)
        }

        val deepLinkHandler = initializer.conversionListener
        logDebug("AppsFlyerInitializer -> checkDeeplinkResult : $result")

        // Any found link with a non-null deep link, auto-login or not, sends the cancel signal
        // before its value is examined.
        if (result.status == DeepLinkResult.Status.FOUND) {
            val deepLink = result.deepLink
            if (deepLink != null) {
                logDebug("AppsFlyerInitializer -> checkDeepLink : $deepLink")
                deepLinkHandler.autologinWallCancelPipe.relay.onNext(Unit)
                try {
                    val link = deepLink.deepLinkValue
                    if (!link.isNullOrEmpty() && link != "exampleapp://") {
                        // Forced handling needs an auto-login link plus a non-empty deep_link_sub1
                        // or permanent_token value. For example, an auto-login link with only
                        // deep_link_sub1 set goes to processAutoLogin, while one with neither
                        // value is parsed like any other link.
                        val shouldForce = DeepLinkFilter.isAutoLoginLink(deepLink) && (
                                deepLink.getStringValue("deep_link_sub1").isNullOrEmpty().not() ||
                                        deepLink.getStringValue("permanent_token").isNullOrEmpty().not()
                                )
                        if (shouldForce) {
                            deepLinkHandler.processAutoLogin(deepLink)
                        } else {
                            val sheet = deepLinkHandler.deepLinkDelegate.deepLinkService.parseDeepLink(link)
                            // When parseDeepLink returns null, nothing is sent.
                            if (sheet != null) {
                                deepLinkHandler.deepLinkPipe.send(sheet)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures while handling the deep link are ignored.
                }
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // kind picks the screen: 2 means the permission screen and any other value means the
        // kill-switch screen.
        when (kind) {
            2 -> {
                val binding = (target as PermissionFragment).binding
                binding.tvPermissionsHeader.applyTopInset(insets.g())
            }

            else -> {
                val binding = target as FragmentKillSwitchBinding
                binding.ivKillSwitchClose.applyTopInset(insets.g())
                // The bottom inset gets an extra 20 dp, converted by dpToPx, on top of the system
                // bottom inset.
                binding.llKillSwitch.applyBottomInset(
                    insets.d() + dpToPx(
                        20
                    )
                )
            }
        }
        // The insets are returned as received; only the bound views are changed here.
        return insets
    }
}
