/*
 * Takes any pending deep link from the API client and publishes it. When the VPN is inactive, it
 * first disables the profile and kill switch and runs postFunc. With the VPN active, postFunc is
 * not called for a pending link.
 */
package app.connection

import kotlin.Unit
import kotlin.jvm.functions.Function0

class DeepLinkLauncher(val checkDeepLinkUseCase: CheckDeepLinkUseCase, val pushDeepLinkUseCase: DeepLinkHolder, val syncProfileUseCase: ProfileToggleUseCase, val syncShortcutsUseCase: ShortcutStoreHolder) {
    /**
     * Hands a pending deep link over for delivery; without one, [postFunc] runs directly.
     */
    fun handleDeepLink(vpnActive: Boolean, postFunc: () -> Unit) {
        checkDeepLinkUseCase.deepLinkService.consumePendingResult()?.run {
            if (!vpnActive) {
                syncProfileUseCase.setProfileEnabled(false)
                syncShortcutsUseCase.shortcuts.setKillSwitch(false)
                postFunc()
            }
            pushDeepLinkUseCase.deepLinkService.publish(this@run)
            // Returning Unit keeps the run block non-null, so the elvis fallback never runs
            // postFunc a second time.
            Unit
        } ?: postFunc()
    }
}
