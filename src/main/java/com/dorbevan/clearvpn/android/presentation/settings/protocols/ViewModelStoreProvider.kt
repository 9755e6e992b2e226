/*
 * Yields the ViewModelStore of whichever owner the producer returns, calling the producer again on
 * each invoke.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = ownerProducer.invoke().viewModelStore
}
