/*
 * Holds three string-to-string maps, one each for the connected, connecting and disconnected
 * states.
 */
package app.api.model

data class CallToActionApiModel(
    val connected: Map<String, String>,
    val connecting: Map<String, String>,
    val disconnected: Map<String, String>,
)
