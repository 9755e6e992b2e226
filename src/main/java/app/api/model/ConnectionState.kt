/*
 * Models the connection lifecycle as a sealed hierarchy. Each state carries a text detail and a
 * default ordinal, numbered 0 to 8 across the nine states. The three disconnect variants are
 * grouped under Disconnected.
 */
package app.api.model

sealed class ConnectionState {
    /**
     * Every concrete state overrides this, and all except DisconnectedFailed supply a default
     * string.
     */
    abstract val detail: String

    data class Initial(override val detail: String = "INITIAL", val ordinal: Int = 0) : ConnectionState()

    /**
     * Grouping lets callers match any disconnect with a single is Disconnected check.
     */
    sealed class Disconnected : ConnectionState() {
        data class Manual(override val detail: String = "REASON_USER", val ordinal: Int = 1) : Disconnected()
        data class System(override val detail: String = "REASON_SYSTEM", val ordinal: Int = 2) : Disconnected()
        /**
         * DisconnectedFailed has no default detail, so every failure must supply its own reason.
         */
        data class DisconnectedFailed(override val detail: String, val ordinal: Int = 3) : Disconnected()
    }

    data class Connecting(override val detail: String = "CONNECTING", val ordinal: Int = 4) : ConnectionState()

    data class Connected(override val detail: String = "CONNECTED", val ordinal: Int = 5) : ConnectionState()

    data class NoNetwork(override val detail: String = "NETWORK_ISSUE", val ordinal: Int = 6) : ConnectionState()

    data class AuthFailed(override val detail: String = "AUTH_FAILED", val ordinal: Int = 7) : ConnectionState()

    data class VpnPermissionNotGranted(
        override val detail: String = "PERMISSION_NOT_GRANTED",
        val ordinal: Int = 8,
    ) : ConnectionState()
}
