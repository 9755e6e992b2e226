/*
 * Koin module creating StartViewModel from the checkout use case and deep-link launcher, both
 * resolved by type.
 */
package app.di

import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import com.dorbevan.clearvpn.android.presentation.start.StartViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val startViewModel = module {
    viewModel {
        StartViewModel(
            get<CheckoutUseCase>(),
            get<DeepLinkLauncher>()
        )
    }
}
