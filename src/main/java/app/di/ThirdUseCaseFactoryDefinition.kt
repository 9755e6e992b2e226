/*
 * Factory module producing a new ShortcutResolveUseCase per injection, with two dependencies
 * resolved by type.
 */
package app.di

import app.connection.ShortcutResolveUseCase
import org.koin.dsl.module

val shortcutResolveFactory = module { factory { ShortcutResolveUseCase(get(), get()) } }
