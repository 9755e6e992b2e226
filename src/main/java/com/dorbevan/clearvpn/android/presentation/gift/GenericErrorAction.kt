/*
 * No-op callback serving as the action of GenericErrorState.
 */
package com.dorbevan.clearvpn.android.presentation.gift

internal object GenericErrorAction : () -> Unit {
    override fun invoke() {
    }
}
