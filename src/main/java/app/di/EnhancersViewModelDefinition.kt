/*
 * Koin definition that assembles an EnhancersViewModel from seven unqualified scope lookups,
 * passed in constructor order.
 */
package app.di

import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.EnhancerStateUseCase
import app.connection.ShortcutCountValue
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutParamsUseCase
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A null qualifier and null parameters mean each of these types needs a default binding; Koin
 * throws if one is missing instead of passing null.
 */
val EnhancersViewModelDefinition: Scope.(ParametersHolder) -> EnhancersViewModel = {
    EnhancersViewModel(
        get(EnhancerStateUseCase::class, null, null),
        get(ShortcutParamsUseCase::class, null, null),
        get(ConnectionStatusFlow::class, null, null),
        get(ShortcutParamsUpdater::class, null, null),
        get(BillingStateUseCase::class, null, null),
        get(ShortcutCountValue::class, null, null),
        get(EventRelay::class, null, null)
    )
}
