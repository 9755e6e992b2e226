/*
 * A shared singleton callback that takes no arguments and does nothing when called.
 */
package com.dorbevan.clearvpn.android.presentation

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
