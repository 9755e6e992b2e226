/*
 * Passes each Bundle it is invoked with to owner.navigate under ShortcutCommand.BILLING_WEB.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.os.Bundle

class BillingWebBundleListener(
    val owner: ShortcutViewModel
) : Function1<Bundle, Unit> {

    override operator fun invoke(p0: Bundle) {
        owner.navigate(ShortcutCommand.BILLING_WEB, p0)
    }
}
