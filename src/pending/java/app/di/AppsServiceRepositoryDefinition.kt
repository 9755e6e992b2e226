/*
 * Koin definition that builds an AppsServiceRepository from the default RemoteCallHandler and
 * AppsServiceGrpc.AppsServiceStub bindings, in that order, ignoring call parameters.
 */
package app.di

import app.auth.AppsServiceRepository
import app.auth.RemoteCallHandler
import app.billing.AppsServiceGrpc
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppsServiceRepositoryDefinition: Scope.(ParametersHolder) -> AppsServiceRepository = {
    AppsServiceRepository(
        get<RemoteCallHandler>(
            RemoteCallHandler::class,
            null,
            null
        ),
        get<AppsServiceGrpc.AppsServiceStub>(
            AppsServiceGrpc.AppsServiceStub::class,
            null,
            null
        )
    )
}
