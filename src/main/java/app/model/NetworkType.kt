package app.model

sealed class NetworkType {

    /**
     * Every Wi-Fi subtype reports transport "wifi" unless another value is passed in.
     */
    abstract class WifiNetwork(override val transport: String = "wifi") : NetworkType() {

        /**
         * Wi-Fi network whose name could be read; [ssid] is the network name.
         */
        data class WifiConnected(val ssid: String = "") : WifiNetwork() {
            /**
             * A valid network name was detected.
             */
            val hasKnownSsid get() = ssid.isNotEmpty() && ssid != "<unknown ssid>"
        }

        /**
         * Wi-Fi whose name could not be read; wasAsked defaults to false.
         */
        data class WifiPermissionNeeded(val wasAsked: Boolean = false) : WifiNetwork()
    }

    object CellularNetwork : NetworkType() {
        override val transport = "cellular"
    }

    object EthernetNetwork : NetworkType() {
        override val transport = "ethernet"
    }

    object UnknownNetwork : NetworkType() {
        override val transport = "unknown"
    }

    /**
     * Each network type gives a fixed transport name.
     */
    abstract val transport: String

}
