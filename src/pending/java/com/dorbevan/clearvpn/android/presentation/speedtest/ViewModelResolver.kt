package com.dorbevan.clearvpn.android.presentation.speedtest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.ext.android.getKoinScope

class ViewModelResolver(
    private val ownerProducer: Function0<Any>,
    private val fragment: Fragment,
) : Function0<Any> {

    override fun invoke(): Any {
        // ownerProducer must return a ViewModelStoreOwner, or the cast throws ClassCastException.
        return yq.a_2.a(
            ownerProducer.invoke() as ViewModelStoreOwner,
            SpeedTestViewModel::class,
            fragment.getKoinScope(),
        )
    }
}
