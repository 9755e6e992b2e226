/*
 * Resolves a ProtocolsViewModel through resolveViewModel, using the owner returned by the producer
 * and the scope from fragment.koinScope(); both are fetched again on each invoke.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import di.koinScope
import vm.resolveViewModel

class ViewModelProvider(private val ownerProducer: () -> ViewModelStoreOwner, private val fragment: Fragment) : () -> ProtocolsViewModel {
	override fun invoke(): ProtocolsViewModel {
		val owner = ownerProducer.invoke()
		val scope = fragment.koinScope()
		return resolveViewModel(
				owner, ProtocolsViewModel::class, scope
		)
	}
}
