/*
 * VPN protocol kinds with explicit, non-contiguous ids; after LocalDNS at 5, Hysteria2 jumps to
 * 10.
 */
package app.api.model

/**
 * VPN protocol of a cluster. [value] is the id stored locally ("<id>::<port>"); it follows the
 * backend's protocol numbers, and an id no constant has reads back as Unknown.
 */
enum class ProtocolType(val value: Int) {
    Unknown(-1),
    OpenVpnUDP(0),
    OpenVpnTCP(1),
    IKev2(2),
    WireGuard(3),
    Grpc(4),
    LocalDNS(5),
    Hysteria2(10);

    companion object {
        /**
         * fromId(10) gives Hysteria2, while fromId(6) matches no constant and gives Unknown.
         */
        fun fromId(id: Int): ProtocolType = values().firstOrNull { it.value == id } ?: Unknown
    }
}
