/*
 * Registers one EventRelay shared by every injection of that type in this container.
 */
package app.di

import app.core.EventRelay
import org.koin.dsl.module

val singleHttpModule = module {
    single { EventRelay() }
}
