/*
 * Holds a NetworkStatusState in a public property and adds no behaviour.
 */
package app.connection

import app.core.NetworkStatusState

class NetworkStatusHolder(val networkStatusPipe: NetworkStatusState)
