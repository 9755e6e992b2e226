/*
 * Resolves a NodesController through koinOf on the given component callbacks, once per call.
 */
package com.dorbevan.clearvpn.android.presentation.nodes

import android.content.ComponentCallbacks
import di.koinOf

/**
 * A factory for a [NodesController] instance.
 */
class NodesControllerProvider(
    private val callbacks: ComponentCallbacks
) : () -> NodesController {
    override fun invoke(): NodesController = callbacks.koinOf().get()
}
