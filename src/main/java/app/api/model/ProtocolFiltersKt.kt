/*
 * Returns true when any of the config's protocols appears in supportedProtocols.
 */
package app.api.model

import app.billing.ServerConfig

fun ServerConfig.hasSupportedProtocol(): Boolean {
    return protocolsList.any { it.protocol in supportedProtocols }
}
