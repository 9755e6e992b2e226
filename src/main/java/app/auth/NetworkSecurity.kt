/*
 * Classifies the current network for protection reporting, and each case fixes or carries a
 * SecurityResult. Secured rates Good and Cellular rates Poor, while Unknown and restricted Wi-Fi
 * use the default SecurityResult().
 */
package app.auth

import app.model.NetworkProtection as SecurityResult
import app.model.ProtectionRate as AppConfig
import app.model.NetworkType

sealed class NetworkSecurity {
    abstract val protection: SecurityResult

    object Secured : NetworkSecurity() {
        override val protection: SecurityResult = SecurityResult(AppConfig.Good)
    }

    sealed class Wifi : NetworkSecurity() {
        /**
         * This is the only case whose protection the caller supplies; both fields take their
         * defaults when omitted.
         */
        data class Permitted(
            val ssid: String = "",
            override val protection: SecurityResult = SecurityResult(),
        ) : Wifi()

        data class Restricted(
            val wasAsked: Boolean = false,
        ) : Wifi() {
            override val protection: SecurityResult = SecurityResult()
        }
    }

    data class Cellular(
        val kind: NetworkType = NetworkType.CellularNetwork,
    ) : NetworkSecurity() {
        override val protection: SecurityResult = SecurityResult(AppConfig.Poor)
    }

    object Unknown : NetworkSecurity() {
        override val protection: SecurityResult = SecurityResult()
    }
}
