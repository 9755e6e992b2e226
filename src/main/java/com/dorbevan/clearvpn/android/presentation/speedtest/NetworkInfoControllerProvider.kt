/*
 * Supplies a NetworkInfoController as a Function0, doing the Koin lookup through the given
 * ComponentCallbacks on each invoke call rather than at construction.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get

class NetworkInfoControllerProvider(private val componentCallbacks: ComponentCallbacks) : Function0<NetworkInfoController> {

    override fun invoke(): NetworkInfoController {
        return componentCallbacks.get<NetworkInfoController>()
    }
}
