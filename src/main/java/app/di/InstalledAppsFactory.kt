/*
 * Definition lambda that builds an InstalledAppsController with no arguments; FactoryRegistrar
 * registers it as a factory.
 */
package app.di

import com.dorbevan.clearvpn.android.presentation.settings.splittunnel.InstalledAppsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val InstalledAppsFactory: Scope.(ParametersHolder) -> InstalledAppsController = {
    InstalledAppsController()
}
