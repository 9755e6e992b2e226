/*
 * Three definition objects, each a (Scope, ParametersHolder) function, construct backend client
 * classes; every lookup uses an explicit KClass with no qualifier or parameters, and the passed
 * parameters are never read.
 */
package app.di

import app.auth.AppsServiceClient
import app.auth.IpInfoRepository
import app.auth.RemoteCallHandler
import app.billing.AppsServiceGrpc
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.ResetSignals
import app.prefs.AppState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * HttpModule's definitions of the backend client that have no file of their own: each builds its
 * class from the AppsService stub (and, for the call handler, AppState and the relays).
 */

/** The refresh-and-retry handler every signed-in call goes through (HttpModule's SeventhServiceDefinition). */
object RemoteCallHandlerDefinition : (Scope, ParametersHolder) -> RemoteCallHandler {
    /**
     * The arguments are positional, so the lookups must stay in the constructor's order: stub,
     * AppState, NavigationRelay, ResetSignals and EventRelay.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RemoteCallHandler(
        scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null),
        scope.get(AppState::class, null, null),
        scope.get(NavigationRelay::class, null, null),
        scope.get(ResetSignals::class, null, null),
        scope.get(EventRelay::class, null, null),
    )
}

/** HttpModule's SixthServiceDefinition. */
object IpInfoRepositoryDefinition : (Scope, ParametersHolder) -> IpInfoRepository {
    /**
     * The AppsService stub is the only dependency and is resolved each time the definition runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        IpInfoRepository(scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

/** HttpModule's EighthServiceDefinition. */
object AppsServiceClientDefinition : (Scope, ParametersHolder) -> AppsServiceClient {
    /**
     * Uses the same single stub lookup as IpInfoRepositoryDefinition, resolved when the definition
     * runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AppsServiceClient(scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}
