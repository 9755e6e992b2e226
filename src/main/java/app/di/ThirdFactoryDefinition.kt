package app.di

import app.connection.LocationMappingUseCase
import org.koin.dsl.module

/**
 * Use case factory for [LocationMappingUseCase]
 */

val thirdUseCaseFactory = module { factory { LocationMappingUseCase(get()) } }
