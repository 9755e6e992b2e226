/*
 * Supplies a view-model store lazily: each call invokes the owner function anew and returns that
 * owner's store.
 */
package com.dorbevan.clearvpn.android.presentation.nodes

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.invoke().viewModelStore
    }
}
