package app.di

import app.auth.RemoteCallHandler
import org.koin.dsl.module

/**
 * Service for [RemoteCallHandler]
 */

val seventhService = module { single { RemoteCallHandler(get(), get(), get(), get(), get()) } }
