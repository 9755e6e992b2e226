package app.di

import app.connection.ShortcutSubscriptionStream
import org.koin.dsl.module

/**
 * First use case factory for [ShortcutSubscriptionStream]
 */

val firstUseCaseFactory = module { factory { ShortcutSubscriptionStream(get()) } }
