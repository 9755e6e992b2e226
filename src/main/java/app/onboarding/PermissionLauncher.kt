/*
 * Contract for getting VPN permission from a Fragment or a Context, either behind a disclaimer
 * view or by a direct check, with results delivered through granted and denied callbacks.
 */
package app.onboarding

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

interface PermissionLauncher {
    fun showPermissionDisclaimer(
        fragment: Fragment,
        permissionDisclaimer: View,
        anchorX: Int,
        anchorY: Int,
        grantedFunc: () -> Unit
    )

    fun requestVpnPermission(
        fragment: Fragment,
        grantedFunc: () -> Unit,
        deniedFunc: () -> Unit
    )

    fun checkVpnPermission(context: Context, grantedFunc: () -> Unit, deniedFunc: () -> Unit)
}
