/*
 * Koin definition that resolves eight unqualified dependencies into locals and then hands them to
 * a ProtocolsViewModel constructor. The locals are fetched in one order and passed in another, so
 * the constructor's parameter order is what governs the final call. Every lookup uses the default
 * binding, and the lambda's ParametersHolder is never consulted.
 */
package app.di

import app.connection.ConnectionStatusFlow
import app.connection.MarketingFlowUseCase
import app.connection.PromoFlow
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutReconnector
import app.connection.ShortcutResolveUseCase
import app.core.EventRelay
import app.onboarding.BatteryOptimizationHandler
import com.dorbevan.clearvpn.android.presentation.settings.protocols.ProtocolsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lookups run top to bottom in val order, which differs from the argument order below; for example
 * connectionStatusFlow is fetched sixth but passed third, right after marketingFlowUseCase.
 */
val ProtocolsViewModelDefinition: Scope.(ParametersHolder) -> ProtocolsViewModel = {
    val promoFlow = get<PromoFlow>(
        PromoFlow::class,
        null,
        null
    )
    val marketingFlowUseCase = get<MarketingFlowUseCase>(
        MarketingFlowUseCase::class,
        null,
        null
    )
    val shortcutParamsUpdater = get<ShortcutParamsUpdater>(
        ShortcutParamsUpdater::class,
        null,
        null
    )
    val shortcutReconnector = get<ShortcutReconnector>(
        ShortcutReconnector::class,
        null,
        null
    )
    val shortcutResolveUseCase = get<ShortcutResolveUseCase>(
        ShortcutResolveUseCase::class,
        null,
        null
    )
    val connectionStatusFlow = get<ConnectionStatusFlow>(
        ConnectionStatusFlow::class,
        null,
        null
    )
    val batteryOptimizationHandler = get<BatteryOptimizationHandler>(
        BatteryOptimizationHandler::class,
        null,
        null
    )
    val eventRelay = get<EventRelay>(
        EventRelay::class,
        null,
        null
    )
    ProtocolsViewModel(
        promoFlow,
        marketingFlowUseCase,
        connectionStatusFlow,
        shortcutResolveUseCase,
        shortcutParamsUpdater,
        shortcutReconnector,
        batteryOptimizationHandler,
        eventRelay
    )
}
