/*
 * Declares the steps of the notification permission prompt: a rationale with accept and decline
 * callbacks, the request itself, a settings shortcut and dismissal.
 */
package app.onboarding

import androidx.fragment.app.Fragment

interface NotificationPermissionHandler {

    fun showRationale(
        rationaleRequired: Boolean,
        fragment: Fragment,
        onAccept: () -> Unit,
        onDecline: () -> Unit
    )

    fun requestPermission()

    fun openSettings()

    fun dismiss()

}
