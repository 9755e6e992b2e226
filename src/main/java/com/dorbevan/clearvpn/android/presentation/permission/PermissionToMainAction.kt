/*
 * Callable that moves the permission view model to MAIN; handed to handleDeepLink on Connecting.
 */
package com.dorbevan.clearvpn.android.presentation.permission

/**
 * Navigates to the main screen.
 */
class PermissionToMainAction(
    private val viewModel: PermissionViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(PermissionFragment.Destination.MAIN)
    }
}
