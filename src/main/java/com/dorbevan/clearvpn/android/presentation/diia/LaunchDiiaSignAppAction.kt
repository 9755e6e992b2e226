/*
 * Opens the Bundle held from construction through openComponentUrl on the fragment's context;
 * requireContext throws if the fragment is not attached.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.os.Bundle
import app.support.openComponentUrl

class LaunchDiiaSignAppAction(
    private val fragmentObj: DiiaFragment,
    private val bundleObj: Bundle
) : () -> Unit {
    override fun invoke() {
        fragmentObj.requireContext().openComponentUrl(bundleObj)
    }
}
