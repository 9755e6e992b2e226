/*
 * Converts the third item of a state triple from the API connection state to ConnectionState2
 * through toStatus, and keeps both strings as they are.
 */
package app.connection

import app.api.model.ConnectionState
import app.api.model.toStatus
import app.model.ConnectionState2
import kotlin.Triple

object StateBundleMapper : Function1<Triple<String?,String?,ConnectionState>,Triple<String?,String?,ConnectionState2>> {
    override fun invoke(stateBundle:Triple<String?,String?,ConnectionState>) =
        Triple(stateBundle.first,stateBundle.second, stateBundle.third.toStatus())
}
