/*
 * Declares how Koin builds MainViewModel from connection status, shortcuts, location mapping and
 * the dashboard state publisher.
 */
package app.di

import app.connection.ConnectionStatusFlow
import app.connection.DashboardStatePublisher
import app.connection.LocationMappingUseCase
import app.connection.ShortcutsUseCase
import com.dorbevan.clearvpn.android.presentation.main.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mainViewModel = module {
    viewModel {
        // Arguments are positional, so the get calls must stay in the constructor's parameter
        // order.
        MainViewModel(
            get<ConnectionStatusFlow>(),
            get<ShortcutsUseCase>(),
            get<LocationMappingUseCase>(),
            get<DashboardStatePublisher>()
        )
    }
}
