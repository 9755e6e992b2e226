/*
 * Enum of Wi-Fi security kinds, plus an extension that maps protocol names onto them.
 */
package app.model

/**
 * Kind of Wi-Fi security shown on the speed-test network info, from the protocol name the network
 * monitor puts in NetworkProtection (open, owe, wep, psk, sae, eap, wpa3_enterpise, ...).
 */
enum class WiFiSecurityType {
    Unknown,
    Open,
    WEP,
    Personal,
    Enterprise
}

/**
 * The match is exact and case-sensitive: "sae" gives Personal, while "SAE" or any unlisted name
 * falls to Unknown.
 */
val NetworkProtection.security: WiFiSecurityType
    get() = when (protocol) {
        "open", "owe", "owe_transition" -> WiFiSecurityType.Open
        "wep" -> WiFiSecurityType.WEP
        "psk", "sae", "psk_sae", "wapi_psk", "dpp" -> WiFiSecurityType.Personal
        "eap", "wapi_cert", "wpa3_enterpise", "wpa3_enterpise_transition", "wpa3_enterpise_192",
        "passpoint_r1_r2", "passpoint_r3" -> WiFiSecurityType.Enterprise
        else -> WiFiSecurityType.Unknown
    }
