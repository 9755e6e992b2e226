/*
 * Exposes separate streams for progress updates and final results.
 */
package speedtest

import io.reactivex.Flowable

interface SpeedTestFlows {
    val progressFlow: Flowable<SpeedResult>
    val resultFlow: Flowable<SpeedResult>
}
