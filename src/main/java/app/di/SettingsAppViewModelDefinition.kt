/*
 * Koin module for AppSettingsViewModel, wiring device state, account sync, sign-out and the shared
 * event relay.
 */
package app.di

import app.connection.AccountSignOutUseCase2 as AccountSignOutUseCase
import app.connection.AccountSyncAction
import app.connection.DeviceStateStream
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.settings.app.AppSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsAppViewModel = module {
    viewModel {
        // AccountSignOutUseCase here is the import alias of AccountSignOutUseCase2, so Koin
        // resolves that class.
        AppSettingsViewModel(
            get<DeviceStateStream>(),
            get<AccountSyncAction>(),
            get<AccountSignOutUseCase>(),
            get<EventRelay>()
        )
    }
}
