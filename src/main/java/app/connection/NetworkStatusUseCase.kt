/*
 * Exposes the network status observable as a Flowable, so it fits the parameterless use-case base.
 */
package app.connection

import app.core.NetworkStatusState
import app.model.ConnectionState
import app.usecase.NoParamUseCase
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class NetworkStatusUseCase(private val networkStatusPipe: NetworkStatusState) : NoParamUseCase<ConnectionState>() {

    override fun createSingle(): Flowable<ConnectionState> {
        // LATEST keeps only the newest unconsumed status when the subscriber falls behind and
        // drops the older ones.
        return networkStatusPipe.state.toFlowable(BackpressureStrategy.LATEST)
    }
}
