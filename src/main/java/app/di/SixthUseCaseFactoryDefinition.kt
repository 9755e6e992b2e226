package app.di

import app.connection.ShortcutFlagValue
import org.koin.dsl.module

/**
 * Sixth use case factory for [ShortcutFlagValue]
 */

val sixthUseCaseFactory = module { factory { ShortcutFlagValue(get()) } }
