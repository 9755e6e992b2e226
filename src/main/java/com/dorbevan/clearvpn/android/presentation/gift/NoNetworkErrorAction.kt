/*
 * No-op callback serving as the action of NoNetworkErrorState.
 */
package com.dorbevan.clearvpn.android.presentation.gift

internal object NoNetworkErrorAction : () -> Unit {
    override fun invoke() {
    }
}
