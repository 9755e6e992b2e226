/*
 * Koin module that wires SupportViewModel with profile fetching, marketing parameters, the
 * purchase flow and the event relay.
 */
package app.di

import app.connection.MarketingParamsUseCase
import app.connection.ProfileFetchUseCase
import app.connection.PurchaseFlow
import app.core.EventRelay
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val supportViewModel = module {
    viewModel {
        // Each get resolves by its explicit type argument, in constructor order.
        SupportViewModel(
            get<ProfileFetchUseCase>(),
            get<MarketingParamsUseCase>(),
            get<PurchaseFlow>(),
            get<EventRelay>()
        )
    }
}
