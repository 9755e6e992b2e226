/*
 * Builds ReportViewModel, supplying its composerHolder from the Koin scope; parameters passed at
 * lookup are unused.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.report.ReportViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ReportViewModelDefinition: Scope.(ParametersHolder) -> ReportViewModel = {
    ReportViewModel(
        composerHolder = get()
    )
}
