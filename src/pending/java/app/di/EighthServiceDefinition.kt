package app.di

import app.auth.AppsServiceClient
import org.koin.dsl.module

/**
 * Service for [AppsServiceClient]
 */

val eighthService = module { single { AppsServiceClient(get()) } }
