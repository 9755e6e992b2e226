/*
 * Each constant's value is the exact word OpenVPN prints for that state.
 */
package app.monitor

/** The states OpenVPN reports in its STATE lines, by the name it uses for each. */
enum class TunnelState(val value: String) {
    CONNECTING("CONNECTING"),
    WAIT("WAIT"),
    AUTH("AUTH"),
    /**
     * The name and value differ here and at TCP, so lookups from a STATE line must go by value,
     * not by name.
     */
    CONFIG("GET_CONFIG"),
    ASSIGN_IP("ASSIGN_IP"),
    ADD_ROUTES("ADD_ROUTES"),
    CONNECTED("CONNECTED"),
    RECONNECTING("RECONNECTING"),
    EXITING("EXITING"),
    RESOLVE("RESOLVE"),
    TCP("TCP_CONNECT"),
    AUTH_PENDING("AUTH_PENDING")
}
