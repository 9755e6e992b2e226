/*
 * On every call, resolves an InstalledAppsController from Koin through the given component
 * callbacks and returns it typed as Any.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.get

class InstalledAppsControllerProvider(val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any {
        return callbacks.get<InstalledAppsController>()
    }
}
