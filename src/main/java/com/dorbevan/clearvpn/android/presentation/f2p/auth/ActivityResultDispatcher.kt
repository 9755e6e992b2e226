/*
 * Keeps one handler per request code in a map, so registering the same code again replaces the
 * earlier handler.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth

import android.content.Intent

/**
 * Passes a screen's old-style activity results on to the handler registered for their request
 * code; results of other codes are dropped.
 */
class ActivityResultDispatcher {

    private val handlers = HashMap<Int, (resultCode: Int, data: Intent?) -> Unit>()

    fun register(requestCode: Int, handler: (resultCode: Int, data: Intent?) -> Unit) {
        handlers[requestCode] = handler
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without a handler for the code, the safe call skips invoke.
        handlers[requestCode]?.invoke(resultCode, data)
    }
}
