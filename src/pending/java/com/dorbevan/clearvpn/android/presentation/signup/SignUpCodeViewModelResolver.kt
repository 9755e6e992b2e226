package com.dorbevan.clearvpn.android.presentation.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class SignUpCodeViewModelResolver(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment,
) : () -> Any {
    /**
     * The owner is asked for on each call, so the view model comes from whichever store is current
     * at resolve time.
     */
    override fun invoke(): Any {
        val owner = ownerProducer()
        val scope = uq.a_2.a(fragment)
        return yq.a_2.a(owner, SignUpCodeViewModel::class, scope)
    }
}
