package app.di

import app.auth.AppsServiceClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Service for [AppsServiceClient]
 */

val EighthServiceDefinition: Scope.(ParametersHolder) -> AppsServiceClient = { AppsServiceClient(get()) }
