package app.di

import app.auth.RemoteCallHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Service for [RemoteCallHandler]
 */

val SeventhServiceDefinition: Scope.(ParametersHolder) -> RemoteCallHandler = { RemoteCallHandler(get(), get(), get(), get(), get()) }
