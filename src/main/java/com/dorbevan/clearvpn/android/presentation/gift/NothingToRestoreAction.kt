/*
 * No-op callback serving as the action of NothingToRestoreState.
 */
package com.dorbevan.clearvpn.android.presentation.gift

internal object NothingToRestoreAction : () -> Unit {
    override fun invoke() {
    }
}
