/*
 * Receives the attribution SDK's callbacks and turns auto-login deep links into parsed results. A
 * conversion success or failure runs the one-shot pendingCallback and then clears it, so a later
 * callback cannot run it again. Attribution data is only logged. processAutoLogin picks a token
 * from the link and appends it to the link's deep link value. It parses that link through the
 * delegate's deepLinkService and sends any result into deepLinkPipe.
 */
package app.api

import android.net.Uri
import app.core.DeepLinkRelay
import app.core.RefreshSignals
import app.support.logDebug
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.deeplink.DeepLink

class AppsFlyerListener(
    deepLinkDelegate: DeepLinkDelegate,
    val deepLinkPipe: DeepLinkRelay,
    val autologinWallCancelPipe: RefreshSignals
): AppsFlyerConversionListener {

    val deepLinkDelegate = deepLinkDelegate

    /**
     * Run at most once, on whichever conversion callback arrives first; null means nothing is
     * waiting.
     */
    var pendingCallback: (() -> Unit)? = null

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
        pendingCallback?.invoke()
        pendingCallback = null
        conversionData?.let { attribution ->
            if (attribution.isNotEmpty()) {
                attribution.entries.forEach { logDebug("AppsFlyerInitializer -> conversion data : ${it.key} = ${it.value}") }
            }
        }
    }

    override fun onConversionDataFail(errorMessage: String?) {
        logDebug("AppsFlyerInitializer -> onConversionDataFail : $errorMessage")
        pendingCallback?.invoke()
        pendingCallback = null
    }

    override fun onAppOpenAttribution(attribution: MutableMap<String, String>?) {
        attribution?.let { attrOpen ->
            if (attrOpen.isNotEmpty()) {
                attrOpen.entries.forEach { logDebug("AppsFlyerInitializer -> attribution data : ${it.key} = ${it.value}") }
            }
        }
    }

    override fun onAttributionFailure(errorMessage: String?) {
        logDebug("AppsFlyerInitializer -> onAttributionFailure : $errorMessage")
    }

    fun processAutoLogin(link: DeepLink) {
        logDebug("AppsFlyerInitializer -> processAutoLogin : $link")
        try {
            var token = link.getStringValue("deep_link_sub1")
            val permanentToken = link.getStringValue("permanent_token")
            // A non-empty deep_link_sub1 wins; otherwise permanent_token is used. If both are null
            // or empty, the method returns without sending anything.
            token = when {
                token.isNullOrEmpty() && !permanentToken.isNullOrEmpty() ->
                    permanentToken

                token.isNullOrEmpty() && permanentToken.isNullOrEmpty() ->
                    return

                else ->
                    token
            }
            val preParsedLink = Uri.parse(link.deepLinkValue).buildUpon()
                .appendQueryParameter("permanent_token", token)
                .build()
                .toString()
            logDebug("AppsFlyerInitializer -> processAutoLogin preparedLink : $preParsedLink")
            // If parsing gives null, nothing is sent.
            deepLinkDelegate.deepLinkService.parseDeepLink(preParsedLink)?.let { result ->
                deepLinkPipe.send(result)
            }
        } catch (e: Exception) {}
    }
}
