package app.di

import com.dorbevan.clearvpn.android.presentation.settings.devices.DevicesController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [DevicesController]
 */

val DevicesControllerDefinition: Scope.(ParametersHolder) -> DevicesController = { DevicesController() }
