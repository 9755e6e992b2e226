/*
 * Supplies a ViewModelStore on demand by calling the owner producer and casting its result to
 * ViewModelStoreOwner. A result of any other type throws ClassCastException.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(val ownerProducer: Function0<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    }
}
