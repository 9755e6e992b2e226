/*
 * Each invoke resolves an instance for PermissionLauncher::class from the component callbacks,
 * with both remaining arguments null.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.ComponentCallbacks
import app.onboarding.PermissionLauncher

class KoinPrimaryServiceProvider(
    private val callbacks: ComponentCallbacks
): Function0<Any> by {
    val koinServiceR = uq.a_2.a(callbacks).a(PermissionLauncher::class, null, null)
    koinServiceR
}
