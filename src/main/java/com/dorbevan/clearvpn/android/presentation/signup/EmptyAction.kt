/*
 * A no-op callback, used as the action of error states that have no button.
 */
package com.dorbevan.clearvpn.android.presentation.signup

object EmptyAction : () -> Unit {
    override fun invoke() { }
}
