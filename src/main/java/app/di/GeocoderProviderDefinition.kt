/*
 * Koin definition object that builds a GeocoderProvider from the scope.
 */
package app.di

import app.vpn.GeocoderProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GeocoderProvider from two dependencies, each resolved by its constructor type.
 */
object GeocoderProviderDefinition : Function2<Scope, ParametersHolder, GeocoderProvider> {
    /**
     * Both arguments come from scope.get() with types inferred from the constructor, and params is
     * never read.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GeocoderProvider = GeocoderProvider(
        scope.get(),
        scope.get()
    )

}
