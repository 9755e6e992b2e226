/*
 * Shared no-op callback, which the welcome error states use as onClose.
 */
package com.dorbevan.clearvpn.android.presentation.welcome

internal object EmptyAction : (() -> Unit) {

    override fun invoke() = Unit

}
