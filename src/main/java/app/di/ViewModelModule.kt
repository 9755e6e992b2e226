package app.di

import com.dorbevan.clearvpn.android.presentation.gratitude.ThankYouViewModel
import com.dorbevan.clearvpn.android.presentation.issue.BuyNowViewModel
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
    viewModel(definition = AboutViewModelDefinition)
    viewModel(definition = IntroductoryViewModelDefinition)
    viewModel(definition = NodesViewModelDefinition)
    viewModel(definition = ProductViewModelDefinition)
    viewModel(definition = ViewModelDefinitionX8)
    viewModel { ThankYouViewModel(get()) }
    viewModel { BuyNowViewModel(get()) }
    viewModel { SpeedTestViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
