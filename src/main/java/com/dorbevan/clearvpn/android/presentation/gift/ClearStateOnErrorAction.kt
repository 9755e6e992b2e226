/*
 * Error callback that replaces an existing screen state with an empty State, dropping the loaded
 * product whatever the throwable.
 */
package com.dorbevan.clearvpn.android.presentation.gift

internal class ClearStateOnErrorAction(private val viewModel: GiftProductViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.screenState.value?.let {
            viewModel.screenState.postValue(GiftProductViewModel.State())
        }
    }
}
