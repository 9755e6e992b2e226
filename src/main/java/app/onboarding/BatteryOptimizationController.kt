/*
 * Checks and requests the system exemption from battery optimization for a fixed package name.
 * registerLauncher must be called on a fragment before requestIgnoreBatteryOptimizations, which
 * does nothing without a launcher.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.vpn.CallbackAdapter

class BatteryOptimizationController(
    private val context: Context
) : BatteryOptimizationHandler {

    private val powerManager by lazy {
        context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    /**
     * Re-read from PowerManager on every access, so it reflects a change the user has made in
     * settings.
     */
    override val isIgnoringBatteryOptimizations: Boolean
        get() = powerManager.isIgnoringBatteryOptimizations("com.dorbevan.clearvpn.android")

    private var ignoreOptimizationLauncher: ActivityResultLauncher<Intent>? = null

    override fun registerLauncher(
        fragment: Fragment,
        resultFunc: () -> Unit
    ) {
        // Replaces any earlier launcher, so only the most recently registered fragment receives
        // the result.
        ignoreOptimizationLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackAdapter(
                resultFunc, 0
            )
        )
    }

    override fun requestIgnoreBatteryOptimizations() {
        ignoreOptimizationLauncher?.launch(
            Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:com.dorbevan.clearvpn.android")
            )
        )
    }

}
