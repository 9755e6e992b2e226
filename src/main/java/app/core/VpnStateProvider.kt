/*
 * Keeps connection and proxy StatsState streams, each Loading until set; stateFor picks one by
 * StateSource and returns it as a Flowable.
 */
package app.core

import app.model.StatsState

class VpnStateProvider {
    val connectionState = io.reactivex.subjects.BehaviorSubject.createDefault<StatsState>(StatsState.Loading)
    val proxyState = io.reactivex.subjects.BehaviorSubject.createDefault<StatsState>(StatsState.Loading)

    // LATEST is the backpressure mode used when converting to a Flowable
    fun stateFor(source: StateSource): io.reactivex.Flowable<StatsState> =
        when (source) {
            // Subscribers get the subject's current value first, then later changes.
            StateSource.CONNECTION -> connectionState.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
            StateSource.PROXY -> proxyState.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
        }
}
