/*
 * Creates KillSwitchViewModel with no injected dependencies; the scope and any supplied parameters
 * are ignored.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.settings.killswitch.KillSwitchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val KillSwitchViewModelDefinition: Scope.(ParametersHolder) -> KillSwitchViewModel = {
    KillSwitchViewModel()
}
