/*
 * Models the kind of connection as a sealed hierarchy of four variants, each carrying the private
 * DNS mode given to the base class and a fixed typeId from 0 to 3.
 */
package app.auth

sealed class ConnectionType(val privateDnsMode: String) {
    abstract val name: String
    abstract val typeId: Int

    class None(privateDnsMode: String) : ConnectionType(privateDnsMode) {
        override val name: String = ""
        val label: String = "n/a"
        override val typeId: Int
            get() = 0
    }

    class Unreachable(privateDnsMode: String) : ConnectionType(privateDnsMode) {
        override val typeId: Int = 1
        override val name: String = ""
        val label: String = "unreachable"
    }

    class WiFi(privateDnsMode: String) : ConnectionType(privateDnsMode) {
        override val typeId: Int = 2
        override val name: String = ""
        val label: String = "wi-fi"
    }

    /**
     * Only this variant has a non-empty name, copied from carrierName; label is declared on each
     * variant rather than the base, so reading it needs the concrete type.
     */
    class LocationChoiceSpecific(val carrierName: String, privateDnsMode: String) : ConnectionType(privateDnsMode) {
        override val typeId: Int = 3
        override val name: String = carrierName
        val label: String = "cellular"
    }

}
