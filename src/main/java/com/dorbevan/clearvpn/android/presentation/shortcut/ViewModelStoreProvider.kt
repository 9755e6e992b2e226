/*
 * Calls the owner producer on each invoke and returns its ViewModelStore; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> Any?
): Function0<ViewModelStore> by {
    val ownerR = ownerProducer() as ViewModelStoreOwner
    ownerR.viewModelStore
}
