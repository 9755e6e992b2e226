/*
 * Builds a TunBuilder from the injected Context plus one more dependency resolved by parameter
 * type.
 */
package app.di

import android.content.Context
import app.vpn.TunBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContextServiceDefinition: Scope.(ParametersHolder) -> TunBuilder = {
        TunBuilder(
            get<Context>(),
            get()
        )
}
