/*
 * Gets the sign-up code view model through Koin. Each call asks ownerProducer for the store owner
 * and builds a provider from the fragment's Koin scope.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory

class SignUpCodeViewModelResolver(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> Any {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): Any {
        val owner = ownerProducer()
        val scope = fragment.getKoinScope()
        // get returns the instance already held in the owner's store if one exists, so repeated
        // calls share one view model.
        return androidx.lifecycle.ViewModelProvider(owner, getViewModelFactory({ ViewModelOwner.from(owner) }, SignUpCodeViewModel::class, null, null, null, scope)).get(SignUpCodeViewModel::class.java)
    }
}
