/*
 * Opens the Bundle held from construction in a custom tab with default colors; requireContext
 * throws if the fragment is not attached.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Bundle
import app.support.openCustomTabWithDefaultColors

class LaunchDiiaSignWebAction(
    private val fragmentObj: DiiaFragment,
    private val bundleObj: Bundle
) : () -> Unit {
    override fun invoke() {
        fragmentObj.requireContext().openCustomTabWithDefaultColors(bundleObj)
    }
}
