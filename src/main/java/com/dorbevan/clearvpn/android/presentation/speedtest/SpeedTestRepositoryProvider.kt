/*
 * Supplies a NotificationPermissionHandler as a Function0, looking it up in Koin through the given
 * ComponentCallbacks whenever invoke is called, not at construction.
 */
package com.dorbevan.clearvpn.android.presentation.speedtest

import android.content.ComponentCallbacks
import app.onboarding.NotificationPermissionHandler
import org.koin.android.ext.android.get

class SpeedTestRepositoryProvider(private val componentCallbacks: ComponentCallbacks) : Function0<NotificationPermissionHandler> {

    override fun invoke(): NotificationPermissionHandler {
        return componentCallbacks.get<NotificationPermissionHandler>()
    }
}
