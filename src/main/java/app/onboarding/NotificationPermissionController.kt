/*
 * Drives the notification-permission prompt in a fixed order. showRationale registers a result
 * launcher on the fragment, requestPermission fires it, and dismiss drops it. openSettings is the
 * fallback that opens the system notification page for this package. requestPermission does
 * nothing when called before showRationale or after dismiss, because the launcher is then null.
 */
package app.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.prefs.AppState

/**
 * Asks for POST_NOTIFICATIONS through the launcher that showRationale registers on the asking
 * screen (which is itself the rationale). Either answer ends the prompt (clearTimestamps), so the
 * launch routing stops sending the user to it, before the screen's callback runs.
 */
class NotificationPermissionController(
    private val context: Context,
    private val prefs: AppState
) : NotificationPermissionHandler {
    /**
     * Only the most recent registration is kept; each showRationale call replaces it.
     */
    private var launcher: ActivityResultLauncher<String>? = null

    override fun showRationale(rationaleRequired: Boolean, fragment: Fragment, onAccept: () -> Unit, onDecline: () -> Unit) {
        // registerForActivityResult must be called before the fragment is created, so this
        // belongs in its setup.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            prefs.clearTimestamps()
            if (granted) onAccept() else onDecline()
        }
    }

    override fun requestPermission() {
        launcher?.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun openSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the held context is not an
        // Activity.
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun dismiss() {
        launcher = null
    }
}
