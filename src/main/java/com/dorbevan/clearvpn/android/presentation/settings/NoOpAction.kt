/*
 * Callback that does nothing, shared through the companion's single instance.
 */
package com.dorbevan.clearvpn.android.presentation.settings

class NoOpAction : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = NoOpAction()
    }
}
