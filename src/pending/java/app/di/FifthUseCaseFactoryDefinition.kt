package app.di

import app.connection.ServerSelectionUseCase
import org.koin.dsl.module

/**
 * Use case factory for [ServerSelectionUseCase]
 */

val serverSelectionFactory = module { factory { ServerSelectionUseCase(get(), get()) } }
