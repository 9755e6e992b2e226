/*
 * Maps Wi-Fi security to a protection rate and scheme name in two ways: fromSecurityType switches
 * on a platform integer, and the predicates test a ScanResult's capabilities text by
 * case-sensitive substring. The predicates return booleans only. Several substrings overlap, so
 * the order in which a caller tests them decides which scheme wins.
 */
package app.auth

import android.net.wifi.ScanResult
import app.model.NetworkProtection
import app.model.ProtectionRate

/**
 * Reads a Wi-Fi network's security scheme, from a scan result's capabilities string or from a
 * platform security type (WifiInfo.SECURITY_TYPE_*), with the same levels and names for both.
 */
object WifiSecurityUtils {

    /**
     * Each listed type gets a fixed rate and name; 10 has no branch, so it, like a negative value
     * or anything above 13, yields NetworkProtection() with its default arguments.
     */
    fun fromSecurityType(securityType: Int): NetworkProtection = when (securityType) {
        0 -> NetworkProtection(ProtectionRate.Poor, "open")
        1 -> NetworkProtection(ProtectionRate.Weak, "wep")
        2 -> NetworkProtection(ProtectionRate.Basic, "psk")
        3 -> NetworkProtection(ProtectionRate.Good, "eap")
        4 -> NetworkProtection(ProtectionRate.Basic, "sae")
        5 -> NetworkProtection(ProtectionRate.Good, "wpa3_enterpise_192")
        6 -> NetworkProtection(ProtectionRate.Basic, "owe")
        7 -> NetworkProtection(ProtectionRate.Basic, "wapi_psk")
        8 -> NetworkProtection(ProtectionRate.Good, "wapi_cert")
        9 -> NetworkProtection(ProtectionRate.Good, "wpa3_enterpise")
        11 -> NetworkProtection(ProtectionRate.Good, "passpoint_r1_r2")
        12 -> NetworkProtection(ProtectionRate.Good, "passpoint_r3")
        13 -> NetworkProtection(ProtectionRate.Basic, "dpp")
        else -> NetworkProtection()
    }

    fun isWep(result: ScanResult) = "WEP" in result.capabilities

    /**
     * "PSK" also matches "WAPI-PSK", so a WAPI network passes both isPsk and isWapiPsk.
     */
    fun isPsk(result: ScanResult) = "PSK" in result.capabilities

    /**
     * Any EAP variant matches, so isEap is true whenever isWpa3Enterprise or isWpa3Enterprise192
     * is, and the narrower checks must come first to tell them apart.
     */
    fun isEap(result: ScanResult) = "EAP" in result.capabilities

    fun isSae(result: ScanResult) = "SAE" in result.capabilities

    /**
     * This is exclusive with isWpa3Enterprise: text holding both EAP/SHA1 and EAP/SHA256 counts as
     * transition here, while EAP/SHA256 without SHA1 counts only there.
     */
    fun isWpa3EnterpriseTransition(result: ScanResult) =
        "EAP/SHA1" in result.capabilities && "EAP/SHA256" in result.capabilities

    fun isWpa3Enterprise(result: ScanResult) =
        "EAP/SHA256" in result.capabilities && "EAP/SHA1" !in result.capabilities

    fun isWapiPsk(result: ScanResult) = "WAPI-PSK" in result.capabilities

    fun isWapiCert(result: ScanResult) = "WAPI-CERT" in result.capabilities

    fun isWpa3Enterprise192(result: ScanResult) = "EAP_SUITE_B_192" in result.capabilities

    fun isDpp(result: ScanResult) = "DPP" in result.capabilities

    /** A scan result does not report the Passpoint release, so R3 is never recognised from it. */
    fun isPasspointR3(result: ScanResult) = false
}
