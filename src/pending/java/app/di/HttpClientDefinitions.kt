package app.di

import app.auth.AccountApiClient
import app.auth.AccountRepository
import app.auth.AppsServiceClient
import app.auth.BillingRepository
import app.auth.CachedRequestExecutor
import app.auth.IpInfoRepository
import app.auth.RemoteCallHandler
import app.auth.ShortcutsFetcher
import app.auth.TrafficStatsExecutor
import app.billing.AppsServiceGrpc
import app.core.EventRelay
import app.core.NavigationRelay
import app.core.ResetSignals
import app.prefs.AppState
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/*
 * HttpModule's definitions of the backend client: each builds its class from the shared
 * RemoteCallHandler and AppsService stub (or, for the call credentials, from AppState).
 */

object CachedRequestExecutorDefinition : (Scope, ParametersHolder) -> CachedRequestExecutor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CachedRequestExecutor(scope.get(AppState::class, null, null))
}

/** The channel's executor: a cached pool whose threads tag their traffic. */
object SingleExecutorDefinition : (Scope, ParametersHolder) -> TrafficStatsExecutor {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        TrafficStatsExecutor(SynchronousQueue(), Executors.defaultThreadFactory())
}

object ApiSessionDefinition : (Scope, ParametersHolder) -> ShortcutsFetcher {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShortcutsFetcher(scope.get(RemoteCallHandler::class, null, null), scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

object AccountApiClientDefinition : (Scope, ParametersHolder) -> AccountApiClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AccountApiClient(scope.get(RemoteCallHandler::class, null, null), scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

internal object ServiceApiRepositoryDefinition : (Scope, ParametersHolder) -> BillingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        BillingRepository(scope.get(RemoteCallHandler::class, null, null), scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

internal object ServiceClientRepositoryDefinition : (Scope, ParametersHolder) -> AccountRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AccountRepository(scope.get(RemoteCallHandler::class, null, null), scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

/** The refresh-and-retry handler every signed-in call goes through (HttpModule's SeventhServiceDefinition). */
object RemoteCallHandlerDefinition : (Scope, ParametersHolder) -> RemoteCallHandler {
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
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        IpInfoRepository(scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}

/** HttpModule's EighthServiceDefinition. */
object AppsServiceClientDefinition : (Scope, ParametersHolder) -> AppsServiceClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        AppsServiceClient(scope.get(AppsServiceGrpc.AppsServiceStub::class, null, null))
}
