/*
 * Handles VPN consent through VpnService.prepare, which returns null when consent is already held.
 * requestVpnPermission registers a launcher with PermissionResultCallback as its callback.
 * showPermissionDisclaimer stores the disclaimer view and anchors in shared fields and hands the
 * launch to ViewUtils.animateDisclaimer. The callback later reads and clears those fields.
 * Registration must come before the disclaimer is shown; otherwise launcher is null and nothing
 * launches.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.support.ViewUtils
import app.support.showToast
import com.dorbevan.clearvpn.android.R

class VpnPermissionHandler : PermissionLauncher {
    /**
     * Null until requestVpnPermission runs, and replaced on each call.
     */
    var launcher: ActivityResultLauncher<Intent>? = null
    var disclaimerView: View? = null
    var anchorX = 0
    var anchorY = 0

    override fun showPermissionDisclaimer(
        fragment: Fragment,
        permissionDisclaimer: View,
        anchorX: Int,
        anchorY: Int,
        grantedFunc: () -> Unit
    ) {
        val intent = VpnService.prepare(fragment.requireActivity())
        if (intent == null) {
            grantedFunc()
            return
        }

        disclaimerView = permissionDisclaimer
        this.anchorX = anchorX
        this.anchorY = anchorY

        val launchPermission: () -> Unit = {
            launcher?.launch(intent)
        }

        // With no fragment view, this returns with the disclaimer fields already set and nothing
        // launched.
        ViewUtils.animateDisclaimer(
            fragment.view ?: return,
            permissionDisclaimer,
            this.anchorX,
            this.anchorY,
            true,
            launchPermission
        )
    }

    override fun requestVpnPermission(
        fragment: Fragment,
        grantedFunc: () -> Unit,
        deniedFunc: () -> Unit) {
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PermissionResultCallback(this, fragment, grantedFunc, deniedFunc)
        )
    }

    override fun checkVpnPermission(
        context: Context,
        grantedFunc: () -> Unit,
        deniedFunc: () -> Unit
    ) {
        // Never asks for consent here: a non-null intent counts as denied and shows the toast.
        val mayOnly = VpnService.prepare(context)
        if (mayOnly == null) {
            grantedFunc()
        } else {
            deniedFunc()

            context.showToast(R.string.shortcut_detail_msg_vpn_permissions)
        }
    }
}
