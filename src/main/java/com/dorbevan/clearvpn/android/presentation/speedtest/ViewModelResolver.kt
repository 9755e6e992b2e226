package com.dorbevan.clearvpn.android.presentation.speedtest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.android.ext.android.getKoinScope

/**
 * Builds a ViewModelProvider.Factory for SpeedTestViewModel through Koin's getViewModelFactory,
 * which needs the KoinInternalApi opt-in, with the fragment's Koin scope supplying dependencies.
 * The owner lambda casts whatever ownerProducer returns to ViewModelStoreOwner, so a value of
 * another type throws ClassCastException when Koin calls it.
 */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class ViewModelResolver(
    private val ownerProducer: Function0<Any>,
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(
            { ViewModelOwner.from(ownerProducer.invoke() as ViewModelStoreOwner) },
            SpeedTestViewModel::class, null, null, null,
            fragment.getKoinScope(),
        )
    }
}
