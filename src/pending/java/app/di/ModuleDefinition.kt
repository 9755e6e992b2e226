/*
 * Registers onboarding, sign-in, validation, controller and chart-related types in a Koin module
 * by applying definition objects to it. Entries declared with single create one shared instance on
 * first lookup, because createdAtStart is false. Factory entries build a new instance on every
 * lookup. Several entries also bind a second type, so a lookup by either type reaches the same
 * registration.
 */
package app.di

import app.api.DeepLinkDelegate
import app.chart.ChartDataStore
import app.onboarding.AppRateController
import app.onboarding.AppRatePrompt
import app.onboarding.AppUpdateController
import app.onboarding.BatteryOptimizationController
import app.onboarding.BatteryOptimizationHandler
import app.onboarding.GoogleSignInHelper
import app.onboarding.InAppUpdateController
import app.onboarding.NotificationPermissionHandler
import app.onboarding.OnboardingStateStore
import app.onboarding.PermissionLauncher
import app.onboarding.SignInHandler
import app.onboarding.SummaryProvider
import app.onboarding.SummarySource
import app.onboarding.VpnPermissionHandler
import app.speedtest.chart.NiceStepAxisModel
import app.speedtest.chart.SeriesMerger
import app.support.EmailValidationStrategy
import app.support.OneTimeCodeValidationStrategy
import app.support.PasswordValidationStrategy
import com.dorbevan.clearvpn.android.presentation.plans.PlansController
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesController
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.InstalledAppsController
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutsController
import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutsControllerExpanded
import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesController
import com.dorbevan.clearvpn.android.presentation.speedtest.NetworkInfoController
import features.tabs.FeatureTabAdapter
import org.koin.core.module.Module
import org.koin.dsl.bind

object ModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.run {
            // The bind call adds SignInHandler as a secondary type, so injecting SignInHandler
            // also yields a new GoogleSignInHelper on each request.
            factory<GoogleSignInHelper>(
                definition = DependentServiceFactory,
            ) bind SignInHandler::class
            // One OnboardingStateStore is created on first use rather than at Koin start, and that
            // same instance answers requests for NotificationPermissionHandler.
            single<OnboardingStateStore>(
                createdAtStart = false,
                definition = OnboardingStateStoreDefinition,
            ) bind NotificationPermissionHandler::class
            // Factory, so each injection of VpnPermissionHandler or PermissionLauncher receives
            // its own instance.
            factory<VpnPermissionHandler>(definition = VpnPermissionHandlerDefinition) bind PermissionLauncher::class
            single<SummaryProvider>(
                createdAtStart = false,
                definition = SummaryProviderDefinition,
            ) bind SummarySource::class
            // AppUpdateController is produced by StorageSingleDefinition, and lookups by
            // InAppUpdateController share that single instance.
            single<AppUpdateController>(
                createdAtStart = false,
                definition = StorageSingleDefinition,
            ) bind InAppUpdateController::class
            // Each validation strategy is a factory, so every lookup runs its definition again and
            // callers never share an instance.
            factory<EmailValidationStrategy>(definition = EmptyFactoryDefinition)
            factory<PasswordValidationStrategy>(definition = EmptyFactoryWrapperDefinition)
            factory<OneTimeCodeValidationStrategy>(definition = OneTimeCodeValidationStrategyDefinition)
            // DeepLinkDelegate has no secondary binding, so it can be resolved only by its own
            // type.
            single<DeepLinkDelegate>(createdAtStart = false, definition = DeepLinkDelegateDefinition)
            single<AppRatePrompt>(
                createdAtStart = false,
                definition = AppRatePromptDefinition,
            ) bind AppRateController::class
            single<BatteryOptimizationController>(
                createdAtStart = false,
                definition = BatteryOptimizationControllerDefinition,
            ) bind BatteryOptimizationHandler::class
            // The screen controllers from here on are all factories, so each request creates a
            // fresh controller.
            factory<PlansController>(definition = PlansControllerDefinition)
            factory<ShortcutsController>(definition = ShortcutsControllerDefinition)
            factory<ShortcutsControllerExpanded>(definition = ShortcutsControllerExpandedDefinition)
            factory<DevicesController>(definition = DevicesControllerDefinition)
            factory<NodesController>(definition = NodesControllerDefinition)
            // FeatureTabAdapter and InstalledAppsController come from RouterFactory and
            // InstalledAppsFactory, whose names differ from the types they register.
            factory<FeatureTabAdapter>(definition = RouterFactory)
            factory<InstalledAppsController>(definition = InstalledAppsFactory)
            // These three chart types are factories, so each user gets its own data store, axis
            // model and merger.
            factory<ChartDataStore>(definition = ChartDataStoreDefinition)
            factory<NiceStepAxisModel>(definition = NiceStepAxisModelDefinition)
            factory<SeriesMerger>(definition = SeriesMergerDefinition)
            factory<NetworkInfoController>(definition = NetworkInfoControllerDefinition)
        }
    }
}
