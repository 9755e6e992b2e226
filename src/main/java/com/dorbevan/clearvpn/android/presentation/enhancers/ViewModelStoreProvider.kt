/*
 * Resolves the ViewModelStore lazily: each call produces the owner again through ownerProducer and
 * returns that owner's store.
 */
package com.dorbevan.clearvpn.android.presentation.enhancers

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
