/*
 * Abstracts reading and requesting the battery optimization exemption; the launcher has to be
 * registered before a request is made.
 */
package app.onboarding

import androidx.fragment.app.Fragment

interface BatteryOptimizationHandler {

    val isIgnoringBatteryOptimizations: Boolean

    fun registerLauncher(
        fragment: Fragment,
        resultFunc: () -> Unit
    )

    fun requestIgnoreBatteryOptimizations()

}
