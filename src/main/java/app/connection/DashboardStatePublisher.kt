/*
 * Routes a StatsState to the VpnStateProvider subject that matches its source: CONNECTION goes to
 * connectionState and PROXY goes to proxyState.
 */
package app.connection

import app.core.StateSource as StatsSource
import app.core.VpnStateProvider
import app.model.StatsState

class DashboardStatePublisher(
    private val dashboardStatePipe: VpnStateProvider,
) {

    /**
     * The expression-bodied when must be exhaustive over StatsSource, so adding a new source value
     * won't compile until it gets a branch here.
     */
    fun publish(statsSource: StatsSource, newState: StatsState) = when (statsSource) {
        StatsSource.CONNECTION -> dashboardStatePipe.connectionState.onNext(newState)
        StatsSource.PROXY -> dashboardStatePipe.proxyState.onNext(newState)
    }

}
