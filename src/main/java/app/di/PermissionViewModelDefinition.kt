/*
 * Koin module supplying PermissionViewModel with a deep-link launcher, a checkout use case and the
 * event relay.
 */
package app.di

import app.connection.CheckoutUseCase
import app.connection.DeepLinkLauncher
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.permission.PermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val permissionViewModel = module {
    viewModel {
        // The viewModel block ties each instance to its owner's ViewModel lifecycle.
        PermissionViewModel(
            get<DeepLinkLauncher>(),
            get<CheckoutUseCase>(),
            get<EventRelay>()
        )
    }
}
