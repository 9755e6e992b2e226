/*
 * Builds a SearchStateStream by resolving a MainViewModel and a SubscriptionSettings from the Koin
 * scope and passing them as its shortcutService and profileService arguments.
 */
package app.di

import app.connection.SearchStateStream
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FactoryDefinitionW4 : Function2<Scope, ParametersHolder, SearchStateStream> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = SearchStateStream(
        shortcutService = p1.get(MainViewModel::class, null, null),
        profileService = p1.get(SubscriptionSettings::class, null, null)
    )
}
