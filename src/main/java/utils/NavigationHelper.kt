package utils

import android.content.Context
import android.os.Bundle
import app.support.openCustomTabThemed

/** Opening links from a screen's command bundle. */
object NavigationHelper {

    /** Opens the bundle's "actionUrl" in a themed custom tab; without one nothing opens. */
    fun openUrl(context: Context, bundle: Bundle? = null) = context.openCustomTabThemed(bundle)
}
