/*
 * Asks the system to add the app's quick settings tile, and looks up drawable ids by resource
 * name.
 */
package app.support

import android.app.StatusBarManager
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.data.service.QuickTileService

fun Context.requestAddTile(onAdded: () -> Unit) {
    // The tile-add request exists only from Android 13, so older versions return without calling
    // onAdded.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

    val statusBarManager = getSystemService(Context.STATUS_BAR_SERVICE) as StatusBarManager
    // Results arrive on the main executor, so onAdded and any toast run on the main thread.
    statusBarManager.requestAddTileService(
        ComponentName(applicationContext, QuickTileService::class.java),
        getString(R.string.app_name),
        Icon.createWithResource(this, R.drawable.ic_quick),
        mainExecutor,
        AddTileCallback(onAdded, this),
    )
}

/**
 * Returns 0 when no drawable has that name.
 */
fun Context.getDrawableIdByName(iconResName: String) = resources.getIdentifier(
    iconResName, "drawable", packageName
)
