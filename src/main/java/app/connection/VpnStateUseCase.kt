/*
 * createSingle hands back the provider's Flowable for the PROXY holder unchanged; the CONNECTION
 * holder is never read here.
 */
package app.connection

import app.core.StateSource
import app.core.VpnStateProvider
import app.model.StatsState
import app.usecase.NoParamUseCase
import io.reactivex.Flowable

/**
 * The client's IP and geo from the backend's IP call, as the speed test screen shows them; starts
 * at Loading like the holder.
 */
class VpnStateUseCase(private val dashboardStatePipe: VpnStateProvider) : NoParamUseCase<StatsState>() {
    override fun createSingle(): Flowable<StatsState> = dashboardStatePipe.stateFor(StateSource.PROXY)
}
