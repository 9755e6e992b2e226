/*
 * Link-opening helpers that delegate to the context extensions in app.support and to the email app
 * opener.
 */
package utils

import android.content.Context
import android.os.Bundle
import app.support.openComponentUrl
import app.support.openCustomTabThemed
import com.dorbevan.clearvpn.android.presentation.forgot.openEmailApp

/** Opening links from a screen's command bundle. */
object NavigationHelper {

    /** Opens the bundle's "actionUrl" in a themed custom tab; without one nothing opens. */
    fun openUrl(context: Context, bundle: Bundle? = null) = context.openCustomTabThemed(bundle)
    /**
     * Same as openUrl, but the bundle argument must be given, even as null.
     */
    fun openLink(context: Context, bundle: Bundle?) = openUrl(context, bundle)

    /** Opens the bundle's url in the app its "component" names (see routeToStoreOrWeb). */
    fun openStoreApp(context: Context, bundle: Bundle?) = context.openComponentUrl(bundle)
    /**
     * Takes no bundle, so no address or text is passed to the email app.
     */
    fun openEmail(context: Context) = context.openEmailApp()
}
