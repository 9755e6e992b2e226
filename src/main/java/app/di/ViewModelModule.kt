/*
 * Registers the screens' view models in one Koin module. viewModel creates each through the
 * Android ViewModel machinery, so an instance lives as long as its owner. Most entries point at
 * definition values. The rest call constructors inline, and each get() resolves its argument by
 * the parameter's type.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardViewModel
import com.dorbevan.clearvpn.android.presentation.f2p.auth.AuthViewModel
import com.dorbevan.clearvpn.android.presentation.forgot.ForgotPasswordViewModel
import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouViewModel
import com.dorbevan.clearvpn.android.presentation.home.HomeViewModel
import com.dorbevan.clearvpn.android.presentation.issue.BuyNowViewModel
import com.dorbevan.clearvpn.android.presentation.signin.CredentialsValidator
import com.dorbevan.clearvpn.android.presentation.signin.SignInViewModel
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordViewModel
import com.dorbevan.clearvpn.android.presentation.settings.debug.DebugModePresenter
import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesViewModel
import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.SplitTunnelViewModel
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The screens' view models, each built by its definition (constructor arguments resolved by
 * type); those without a definition object are built inline. Each screen joins the list once
 * its view model compiles; startViewModel and permissionViewModel are modules of their own.
 */
val viewModelModule: Module = module {
    // Each definition is a Scope.(ParametersHolder) -> T; values given at the call site with
    // parametersOf arrive in the holder.
    viewModel(definition = EnhancersViewModelDefinition)
    viewModel(definition = AboutViewModelDefinition)
    viewModel(definition = IntroductoryViewModelDefinition)
    viewModel(definition = GiftViewModelDefinition)
    viewModel(definition = KillSwitchViewModelDefinition)
    viewModel(definition = NodesViewModelDefinition)
    viewModel(definition = ShortcutViewModelDefinition)
    viewModel(definition = ViewModelDefinitionW8)
    viewModel(definition = PresentationViewModelFactory)
    viewModel(definition = ProductViewModelDefinition)
    viewModel(definition = ViewModelDefinitionX8)
    // The parentheses mean the definition value comes from a call made once when the module is
    // built, unlike the objects around it.
    viewModel(definition = OnboardingViewModelDefinition())
    viewModel(definition = ReportViewModelDefinition)
    // Twelve arguments resolved by type; a missing binding fails when the screen first asks for
    // this view model, not when the module loads.
    viewModel { DashboardViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel(definition = LanguageViewModelDefinition)
    viewModel(definition = RateViewModelDefinition)
    viewModel(definition = PlansViewModelDefinition)
    // Same pattern as the onboarding entry: a value made by a call when the module is built.
    viewModel(definition = OfferViewModelDefinition())
    viewModel(definition = SignUpViewModelFactory)
    viewModel(definition = SignUpViewModelDefinition)
    viewModel { DevicesViewModel(get(), get(), get(), get()) }
    viewModel { ThankYouViewModel(get()) }
    // Nineteen arguments typed by position: adding a constructor parameter needs one more get()
    // here, while reordering needs none.
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { BuyNowViewModel(get()) }
    viewModel { AuthViewModel(get(), get()) }
    // CredentialsValidator is constructed here rather than resolved, so each SignInViewModel gets
    // its own validator.
    viewModel { SignInViewModel(get(), get(), CredentialsValidator()) }
    viewModel { SignUpPasswordViewModel(get(), get()) }
    viewModel { ForgotPasswordViewModel(get()) }
    viewModel { SplitTunnelViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { DebugModePresenter(get(), get(), get(), get(), get(), get()) }
    viewModel(definition = FeaturesViewModelDefinition)
    viewModel(definition = ShortcutsExpandedViewModelDefinition)
    viewModel(definition = ProtocolsViewModelDefinition)
    viewModel { SpeedTestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel(definition = ViewModelDefinitionY8)
}
