/*
 * Registers DeepLinkStateSource as a Koin factory, so every injection site gets its own instance.
 */
package app.di

import app.connection.DeepLinkStateSource
import org.koin.dsl.module

val secondUseCaseFactory = module { factory { DeepLinkStateSource(get(), get()) } }
