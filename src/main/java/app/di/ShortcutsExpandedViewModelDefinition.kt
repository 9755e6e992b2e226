/*
 * Koin definition that assembles a ShortcutExpandedViewModel from seven default bindings looked up
 * in the current scope. The lookups are inline constructor arguments, so they resolve left to
 * right in the exact order the constructor declares its parameters, with EventRelay last.
 */
package app.di

import app.connection.BillingStateUseCase
import app.connection.ShortcutController
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutSelectPublisher
import app.connection.ShortcutsStateUseCase
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each get uses no qualifier and no parameters; if any of the seven types lacks a default binding,
 * Koin throws and no view model is created.
 */
val ShortcutsExpandedViewModelDefinition: Scope.(ParametersHolder) -> ShortcutExpandedViewModel = {
    ShortcutExpandedViewModel(
        get<ShortcutsStateUseCase>(
            ShortcutsStateUseCase::class,
            null,
            null
        ),
        get<ShortcutParamsUpdater>(
            ShortcutParamsUpdater::class,
            null,
            null
        ),
        get<ShortcutController>(
            ShortcutController::class,
            null,
            null
        ),
        get<ShortcutReconnector>(
            ShortcutReconnector::class,
            null,
            null
        ),
        get<BillingStateUseCase>(
            BillingStateUseCase::class,
            null,
            null
        ),
        get<ShortcutSelectPublisher>(
            ShortcutSelectPublisher::class,
            null,
            null
        ),
        get<EventRelay>(
            EventRelay::class,
            null,
            null
        )
    )
}
