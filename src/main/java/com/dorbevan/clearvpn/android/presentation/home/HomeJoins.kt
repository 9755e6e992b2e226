/*
 * Small adapters that connect the home screen's LiveData and callbacks to HomeViewModel.
 * SyncStateObserver only moves the shortcuts part of homeState between loading and error.
 * SelectionObserver forwards a picked shortcut after a delay through the view model's mainHandler.
 * HomePaywallHandler maps the paywall check's target to the native paywall, the web billing flow
 * or nothing.
 */
package com.dorbevan.clearvpn.android.presentation.home

import android.content.Context
import androidx.lifecycle.Observer
import app.analytics.AppEvent
import app.common.ViewEvent
import app.connection.ShortcutSelection
import app.model.NavigationTarget
import app.support.routeViaWebHandler
import app.work.WorkState
import app.work.WorkStatus
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel.ShortcutsState

/** An event the screen sends to its view model: each dispatch runs the view model's action. */
class HomeEvent(private val action: () -> Unit) {
    /**
     * The Unit value is ignored; the stored action runs once for each dispatch.
     */
    fun dispatch(value: Unit) = action()
}

/**
 * Follows the shortcut sync work: a failure before any shortcut arrived shows the error state, and
 * a new run after a failure shows loading again. Loaded shortcuts stay as they are.
 */
class SyncStateObserver(private val viewModel: HomeViewModel) : Observer<WorkState> {
    override fun onChanged(value: WorkState) {
        // With no home state yet there is nothing to update.
        val state = viewModel.homeState.value ?: return
        val shortcuts = when {
            // ERROR while loading gives the error state, and PROGRESS while in error gives loading
            // again. Any other pair returns without a change, for example ERROR after shortcuts
            // loaded.
            value.status == WorkStatus.ERROR && state.shortcuts is ShortcutsState.LoadingShortcuts -> ShortcutsState.ErrorShortcuts
            value.status == WorkStatus.PROGRESS && state.shortcuts is ShortcutsState.ErrorShortcuts -> ShortcutsState.LoadingShortcuts
            else -> return
        }
        // copy changes only the shortcuts and keeps the rest of the home state.
        viewModel.homeState.value = state.copy(shortcuts = shortcuts)
    }
}

/** A shortcut picked on another screen reaches the view model once, 300 ms later. */
class SelectionObserver(private val viewModel: HomeViewModel) : Observer<ViewEvent<ShortcutSelection>> {
    override fun onChanged(value: ViewEvent<ShortcutSelection>) {
        // A null from consume ends the handling here.
        val selection = value.consume() ?: return
        // Posted on the view model's mainHandler, so onShortcutSelected runs 300 ms later rather
        // than inside this callback.
        viewModel.mainHandler.postDelayed({ viewModel.onShortcutSelected(selection) }, 300)
    }
}

/**
 * The paywall check's answer: the native paywall (onDismiss opens it), the web billing page, or
 * nothing.
 */
class HomePaywallHandler(
    private val viewModel: HomeViewModel,
    private val context: Context,
    private val source: String,
    private val onDismiss: () -> Unit,
) : (NavigationTarget) -> Unit {
    override fun invoke(target: NavigationTarget) {
        when (target) {
            NavigationTarget.DefaultTarget -> onDismiss()
            is NavigationTarget.WebTarget -> {
                // The paywall-shown event is sent, with its source, only for the web target and
                // before routing.
                viewModel.analyticsPipe.send(AppEvent.PaywallShown(source))
                // Both handlers hold the view model, so whichever path routeViaWebHandler takes
                // reports back to it.
                context.routeViaWebHandler(target.url, BillingWebHandler(viewModel), BillingWebResultHandler(viewModel))
            }
            NavigationTarget.NoTarget -> Unit
        }
    }
}
