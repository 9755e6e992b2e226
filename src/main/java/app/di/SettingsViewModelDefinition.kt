/*
 * Tells Koin how to assemble SettingsViewModel from seventeen dependencies covering device state,
 * accounts, billing, promos, profiles, enhancer state, shortcut parameters, connection status and
 * the event relay.
 */
package app.di

import app.connection.AccountActionUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountSource
import app.connection.BillingAccountUseCase
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.DeviceStateStream
import app.connection.EnhancerStateUseCase
import app.connection.MarketingParamsUseCase
import app.connection.ProfileHolder
import app.connection.ProfileSetUseCase
import app.connection.ProfileToggleHolder
import app.connection.ProfileToggleUseCase
import app.connection.PromoFlow
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definition for [SettingsViewModel]
 */

val settingsViewModel = module {
    // viewModel ties creation to the Android ViewModel store, so one instance survives
    // configuration changes for its owner.
    viewModel {
        // Arguments are positional and must follow the constructor order; every listed type must
        // be registered in a loaded module, or Koin throws when this ViewModel is first requested.
        SettingsViewModel(
            get<DeviceStateStream>(),
            get<AccountRemoveUseCase>(),
            get<AccountSource>(),
            get<ProfileSetUseCase>(),
            get<MarketingParamsUseCase>(),
            get<AccountActionUseCase>(),
            get<BillingAccountUseCase>(),
            get<BillingStateUseCase>(),
            get<PromoFlow>(),
            get<ProfileToggleUseCase>(),
            get<ProfileHolder>(),
            get<ProfileToggleHolder>(),
            get<EnhancerStateUseCase>(),
            get<ShortcutParamsUseCase>(),
            get<ConnectionStatusFlow>(),
            get<ShortcutParamsUpdater>(),
            get<EventRelay>()
        )
    }
}
