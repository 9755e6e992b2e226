package app.di

import app.auth.TrafficStatsExecutor
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The executor of the gRPC channel: threads made on demand and handed each task directly.
 */
val SingleExecutorDefinition: Scope.(ParametersHolder) -> TrafficStatsExecutor = {
    TrafficStatsExecutor(SynchronousQueue(), Executors.defaultThreadFactory())
}
