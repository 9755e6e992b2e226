/*
 * Callback that calls logOut on the fragment's view model when invoked.
 */
package com.dorbevan.clearvpn.android.presentation.settings

class LogOutAction(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel().logOut()
    }
}
