/*
 * Creates the AppRateViewModel for Koin. Each scope lookup is bound to its constructor parameter
 * by name, so the order of these three arguments can change without altering which dependency goes
 * where.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.rate.AppRateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RateViewModelDefinition : Function2<Scope, ParametersHolder, AppRateViewModel> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AppRateViewModel = AppRateViewModel(
        appRateDelegate = scope.get(),
        setRatingUseCase = scope.get(),
        prepareSupportTagsUseCase = scope.get()
    )
}
