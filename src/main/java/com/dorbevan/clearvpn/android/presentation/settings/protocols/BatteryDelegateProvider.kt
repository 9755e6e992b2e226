/*
 * On each call, fetches a BatteryOptimizationHandler from the Koin container reachable from the
 * given callbacks, with no qualifier or parameters, and returns it as Any.
 */
package com.dorbevan.clearvpn.android.presentation.settings.protocols

import android.content.ComponentCallbacks
import app.onboarding.BatteryOptimizationHandler
import org.koin.android.ext.android.getKoin

class BatteryDelegateProvider(private val callbacks: ComponentCallbacks) : () -> Any {
	override fun invoke(): Any {
		return callbacks.getKoin().get(BatteryOptimizationHandler::class, null, null)
	}
}
