/*
 * Returns the ViewModelStore of whatever ownerProducer yields, casting it on each call; a value
 * that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Function0<Any>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
