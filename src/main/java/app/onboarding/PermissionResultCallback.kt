/*
 * Handles the result of the VPN consent launch registered by VpnPermissionHandler. It first passes
 * the stored disclaimer view and anchors to ViewUtils.animateDisclaimer with a lambda that clears
 * them. Then it routes the result code to grantedFunc or deniedFunc.
 */
package app.onboarding

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.support.ViewUtils
import app.support.showToast
import com.dorbevan.clearvpn.android.R

class PermissionResultCallback(
    val owner: VpnPermissionHandler,
    val fragment: Fragment,
    val grantedFunc: () -> Unit,
    val deniedFunc: () -> Unit
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val disclaimer = owner.disclaimerView
        if (disclaimer != null) {
            val view = fragment.view
            // The lambda resets disclaimerView to null and both anchors to 0. When there is no
            // disclaimer or no fragment view, this step is skipped and the handler's fields stay
            // as they were.
            if (view != null) {
                ViewUtils.animateDisclaimer(
                    view,
                    disclaimer,
                    owner.anchorX,
                    owner.anchorY,
                    false
                ) {
                    owner.disclaimerView = null
                    owner.anchorX = 0
                    owner.anchorY = 0
                }
            }
        }

        // Only result code -1 calls grantedFunc. Any other code calls deniedFunc and shows the VPN
        // permission toast.
        if (result.resultCode == -1) {
            grantedFunc()
        } else {
            deniedFunc()
            fragment.requireContext()
                .showToast(R.string.shortcut_detail_msg_vpn_permissions)
        }
    }
}
