package app.di

import app.auth.IpInfoRepository
import org.koin.dsl.module

/**
 * Service for [IpInfoRepository]
 */

val sixthService = module { single { IpInfoRepository(get()) } }
