/*
 * Module that builds a fresh ProfileToggleUseCase for each injection from one resolved dependency.
 */
package app.di

import app.connection.ProfileToggleUseCase
import org.koin.dsl.module

val profileToggleFactory = module {
    factory {
        ProfileToggleUseCase(
            get()
        )
    }
}
