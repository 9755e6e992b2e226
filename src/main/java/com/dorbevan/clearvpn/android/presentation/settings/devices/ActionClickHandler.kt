/*
 * Callable with no arguments that, when invoked, posts ActionClicked to the view model's events.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

internal class ActionClickHandler(private val viewModel: DevicesViewModel) :
    Function0<Unit> by { viewModel.events.postValue(DevicesViewModel.UiEvent.ActionClicked) }
