package speedtest

import io.reactivex.rxjava3.core.Flowable

/**
 * Progress values and final results come on separate streams.
 */
interface SpeedTestFlows {
    val progressFlow: Flowable<SpeedResult>
    val resultFlow: Flowable<SpeedResult>
}
