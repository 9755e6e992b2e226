package app.core

import app.model.StatsState

/**
 * Keeps two state holders, both starting at Loading until a real state arrives.
 */
class VpnStateProvider {
    val connectionState = io.reactivex.subjects.BehaviorSubject.L<StatsState>(StatsState.Loading)
    val proxyState = io.reactivex.subjects.BehaviorSubject.L<StatsState>(StatsState.Loading)

    // 5 is the backpressure mode used when converting to a Flowable
    fun stateFor(source: StateSource): io.reactivex.Flowable<StatsState> =
        when (source) {
            // Each source maps to its own holder, so the two states never mix.
            StateSource.CONNECTION -> connectionState.H(5)
            StateSource.PROXY -> proxyState.H(5)
        }
}
