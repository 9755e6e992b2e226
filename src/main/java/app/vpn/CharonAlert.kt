/*
 * Each constant pairs the integer code from the native side with a message equal to its own name.
 * Codes run from 1 to 8, and no lookup by code is declared here.
 */
package app.vpn

/**
 * The states charon reports to IKEv2VPNService.updateStatus, by the code the native side passes;
 * the message is the detail the connection state carries.
 */
enum class CharonAlert(val code: Int, val message: String) {
    CHILD_SA_UP(1, "CHILD_SA_UP"),
    CHILD_SA_DOWN(2, "CHILD_SA_DOWN"),
    AUTH_ERROR(3, "AUTH_ERROR"),
    PEER_AUTH_ERROR(4, "PEER_AUTH_ERROR"),
    LOOKUP_ERROR(5, "LOOKUP_ERROR"),
    UNREACHABLE_ERROR(6, "UNREACHABLE_ERROR"),
    CERTIFICATE_UNAVAILABLE(7, "CERTIFICATE_UNAVAILABLE"),
    GENERIC_ERROR(8, "GENERIC_ERROR")
}
