/*
 * Creates a ProfileSyncAction with two dependencies. Each scope.get() is resolved separately
 * against the type of the constructor parameter in the same position.
 */
package app.di

import app.connection.ProfileSyncAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GroupFactoryDefinition : Function2<Scope, ParametersHolder, ProfileSyncAction> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): ProfileSyncAction = ProfileSyncAction(
        scope.get(),
        scope.get()
    )

}
