package app.connection

import kotlin.Unit
import kotlin.jvm.functions.Function0

class DeepLinkLauncher(val checkDeepLinkUseCase: CheckDeepLinkUseCase, val pushDeepLinkUseCase: DeepLinkHolder, val syncProfileUseCase: ProfileToggleUseCase, val syncShortcutsUseCase: ShortcutStoreHolder) {
    /**
     * Hands a pending deep link over for delivery; without one, [postFunc] runs directly.
     */
    fun handleDeepLink(vpnActive: Boolean, postFunc: Function0<Unit>) {
        checkDeepLinkUseCase.deepLinkService.peek()?.run {
            if (!vpnActive) {
                syncProfileUseCase.setProfileEnabled(false)
                syncShortcutsUseCase.shortcuts.setEnabled(false)
                postFunc()
            }
            pushDeepLinkUseCase.deepLinkService.push(this@run)
            Unit
        } ?: postFunc()
    }
}
