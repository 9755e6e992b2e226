/*
 * Registers ShortcutProfileStream as a factory, so every injection gets a fresh instance.
 */
package app.di

import app.connection.ShortcutProfileStream
import org.koin.dsl.module

val fifthUseCaseFactory = module { factory { ShortcutProfileStream(get(), get()) } }
