package app.di

import com.dorbevan.clearvpn.android.presentation.shortcut.nodes.NodesController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for [NodesController]
 */

val NodesControllerDefinition: Scope.(ParametersHolder) -> NodesController = { NodesController() }
