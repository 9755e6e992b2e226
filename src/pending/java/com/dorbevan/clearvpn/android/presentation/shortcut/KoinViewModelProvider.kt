/*
 * Each invoke casts the producer's result to ViewModelStoreOwner, then requests ShortcutViewModel
 * for that owner with a scope taken from the fragment.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class KoinViewModelProvider(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment
): Function0<Any> by {
    val ownerR = ownerProducer() as ViewModelStoreOwner
    val scopeR = uq.a_2.a(fragment)
    val modelProviderValue = yq.a_2.a(ownerR, ShortcutViewModel::class, scopeR)
    modelProviderValue
}
