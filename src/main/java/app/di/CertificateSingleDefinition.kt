/*
 * Builds AuthInterceptor with its one dependency resolved from the Koin scope by constructor type.
 */
package app.di

import app.auth.AuthInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CertificateSingleDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
    AuthInterceptor(get())
}
