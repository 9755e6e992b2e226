/*
 * Each invoke resolves a ShortcutsController instance from the component callbacks, passing null
 * for both remaining arguments.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.ComponentCallbacks

class ShortcutsControllerProvider(
    private val callbacks: ComponentCallbacks
): Function0<Any> by {
    val koinServiceR = uq.a_2.a(callbacks).a(ShortcutsController::class, null, null)
    koinServiceR
}
