package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.content.ComponentCallbacks
import kotlin.jvm.functions.Function0

/**
 * Resolves the list controller lazily from the scope of the given component callbacks.
 */
class InstalledAppsControllerProvider(val callbacks: ComponentCallbacks) : Function0<Any> {
    override fun invoke(): Any {
        return uq.a_2.a(callbacks).a(InstalledAppsController::class, null, null)
    }
}
