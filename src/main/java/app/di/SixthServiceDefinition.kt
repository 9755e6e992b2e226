package app.di

import app.auth.IpInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Service for [IpInfoRepository]
 */

val SixthServiceDefinition: Scope.(ParametersHolder) -> IpInfoRepository = { IpInfoRepository(get()) }
