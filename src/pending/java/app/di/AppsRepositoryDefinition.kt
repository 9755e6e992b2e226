/*
 * Koin definition that builds an AppsRepository from the default RemoteCallHandler and
 * AppsServiceGrpc.AppsServiceStub bindings, passed in that order; call parameters are ignored.
 */
package app.di

import app.auth.AppsRepository
import app.auth.RemoteCallHandler
import app.billing.AppsServiceGrpc
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppsRepositoryDefinition: Scope.(ParametersHolder) -> AppsRepository = {
    AppsRepository(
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
