package app.di

import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel
import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouViewModel
import com.dorbevan.clearvpn.android.presentation.issue.BuyNowViewModel
import com.dorbevan.clearvpn.android.presentation.settings.debug.DebugModePresenter
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesViewModel
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.SplitTunnelViewModel
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models, each built by its definition (constructor arguments resolved by
 * type); those without a definition object are built inline.
 */
val viewModelModule: Module = module {
    viewModel(definition = AboutViewModelDefinition)
    viewModel(definition = EnhancersViewModelDefinition)
    viewModel(definition = FeaturesViewModelDefinition)
    viewModel(definition = GiftViewModelDefinition)
    viewModel(definition = HomeViewModelFactory)
    viewModel(definition = IntroductoryViewModelDefinition)
    viewModel(definition = KillSwitchViewModelDefinition)
    viewModel(definition = LanguageViewModelDefinition)
    viewModel(definition = NodesViewModelDefinition)
    viewModel(definition = OfferViewModelDefinition())
    viewModel(definition = OnboardingViewModelDefinition())
    viewModel(definition = PlansViewModelDefinition)
    viewModel(definition = PresentationViewModelFactory)
    viewModel(definition = ProductViewModelDefinition)
    viewModel(definition = ProtocolsViewModelDefinition)
    viewModel(definition = RateViewModelDefinition)
    viewModel(definition = ReportViewModelDefinition)
    viewModel(definition = ShortcutViewModelDefinition)
    viewModel(definition = ShortcutsExpandedViewModelDefinition)
    viewModel(definition = SignUpViewModelDefinition)
    viewModel(definition = SignUpViewModelFactory)
    viewModel(definition = ViewModelDefinitionW8)
    viewModel(definition = ViewModelDefinitionX8)
    viewModel(definition = ViewModelDefinitionY8)
    viewModel { DevicesViewModel(get(), get(), get(), get()) }
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ThankYouViewModel(get()) }
    viewModel { BuyNowViewModel(get()) }
    viewModel { DebugModePresenter(get(), get(), get(), get(), get(), get()) }
    viewModel { SplitTunnelViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SpeedTestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
