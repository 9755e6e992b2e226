/*
 * Registers PaywallStateUseCase as a factory needing no dependencies; each request makes a new
 * one.
 */
package app.di

import app.connection.PaywallStateUseCase
import org.koin.dsl.module

val seventhUseCaseFactory = module { factory { PaywallStateUseCase() } }
