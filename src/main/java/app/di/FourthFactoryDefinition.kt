/*
 * Koin module giving a new ProfileShortcutHolder per request, both arguments resolved by type.
 */
package app.di

import app.connection.ProfileShortcutHolder
import org.koin.dsl.module

val fourthUseCaseFactory = module { factory { ProfileShortcutHolder(get(), get()) } }
