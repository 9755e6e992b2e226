/*
 * Forwards a Bundle to the owner's navigate as a BILLING_WEB shortcut command.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.os.Bundle

class BillingWebBundleCallback(
    val owner: ShortcutViewModel
) : Function1<Bundle, Unit> {

    override fun invoke(p1: Bundle) {
        owner.navigate(ShortcutCommand.BILLING_WEB, p1)
    }
}
