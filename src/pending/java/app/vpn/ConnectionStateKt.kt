/*
 * A success stores timeTaken as loadIndex and a failure stores Int.MAX_VALUE. Both are stamped
 * with the current time.
 */
package app.vpn

import app.auth.Outcome
import app.bundles.ClusterEntity

internal fun ClusterWithDetails.toConnectionState(): ClusterEntity = when(val outcome = b) {
    is Outcome.Success -> a.copy(loadIndex = outcome.timeTaken.toInt(), lastUpdated = System.currentTimeMillis())
    is Outcome.Failure -> a.copy(loadIndex = Int.MAX_VALUE, lastUpdated = System.currentTimeMillis())
}
