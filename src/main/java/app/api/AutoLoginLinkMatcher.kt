/*
 * Tells whether a deep link equals the auto-login route's template with its query removed.
 */
package app.api

import android.net.Uri
import com.appsflyer.deeplink.DeepLink

internal object AutoLoginLinkMatcher {
    fun isAutoLoginLink(link: DeepLink): Boolean {
        val deepLinkValue = link.deepLinkValue
        // App routes are searched before web routes, and first throws if neither list holds an
        // AUTO_LOGIN route.
        val autoLoginRoute = (DeepLinkRegistry2.appRoutes + DeepLinkRegistry2.webRoutes)
            .first { it.kind == DeepLinkKind.AUTO_LOGIN }
        val uriTemplate = autoLoginRoute.uriTemplate
        val templateUri = Uri.parse(uriTemplate)
        val builder = templateUri.buildUpon()
        return deepLinkValue.equals(builder.clearQuery().build().toString())
    }
}
