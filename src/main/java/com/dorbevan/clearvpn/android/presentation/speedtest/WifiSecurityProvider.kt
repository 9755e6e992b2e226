/*
 * Supplies a NiceStepAxisModel as a module-internal Function0, resolving it from Koin through the
 * given ComponentCallbacks each time invoke runs.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import app.speedtest.chart.NiceStepAxisModel
import org.koin.android.ext.android.get

internal class WifiSecurityProvider(private val componentCallbacks: ComponentCallbacks) : Function0<NiceStepAxisModel> {

    override fun invoke(): NiceStepAxisModel {
        return componentCallbacks.get<NiceStepAxisModel>()
    }
}
