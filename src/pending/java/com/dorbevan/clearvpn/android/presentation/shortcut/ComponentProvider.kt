/*
 * Resolves a VpnPermissionHelper from Koin through the given ComponentCallbacks at call time, not
 * at construction.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import vpn.VpnPermissionHelper

class ComponentProvider(
    private val callbacks: ComponentCallbacks,
) : () -> VpnPermissionHelper {
    override fun invoke(): VpnPermissionHelper = callbacks.get()
}
