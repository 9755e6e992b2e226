/*
 * Returns the view-model store of whatever owner ownerProducer yields at call time, so the owner
 * is resolved lazily.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
