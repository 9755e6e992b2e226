/*
 * Holds nine booleans describing a network's transports and capabilities as an immutable value
 * with structural equality. equals and hashCode use exactly the same nine fields, so equal
 * snapshots hash alike and can be compared for changes. toString prints each field with a "has"
 * prefix.
 */
package app.auth

class NetworkCapabilities2(
    val transportWifi: Boolean,
    val transportCellular: Boolean,
    val transportEthernet: Boolean,
    val transportVpn: Boolean,
    val capabilityInternet: Boolean,
    val capabilityValidated: Boolean,
    val capabilityNotVpn: Boolean,
    val capabilityNotMetered: Boolean,
    val capabilityNotRoaming: Boolean,
) {
    override fun toString() = "Capabilities(" +
            "hasTransportWifi=$transportWifi, " +
            "hasTransportCellular=$transportCellular, " +
            "hasTransportEthernet=$transportEthernet, " +
            "hasTransportVpn=$transportVpn, " +
            "hasCapabilityInternet=$capabilityInternet, " +
            "hasCapabilityValidated=$capabilityValidated, " +
            "hasCapabilityNotVpn=$capabilityNotVpn, " +
            "hasCapabilityNotMetered=$capabilityNotMetered, " +
            "hasCapabilityNotRoaming=$capabilityNotRoaming" +
            ")"

    /**
     * An identical reference returns true at once; null or any other type is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkCapabilities2) return false
        if (transportWifi != other.transportWifi) return false
        if (transportCellular != other.transportCellular) return false
        if (transportEthernet != other.transportEthernet) return false
        if (transportVpn != other.transportVpn) return false
        if (capabilityInternet != other.capabilityInternet) return false
        if (capabilityValidated != other.capabilityValidated) return false
        if (capabilityNotVpn != other.capabilityNotVpn) return false
        if (capabilityNotMetered != other.capabilityNotMetered) return false
        if (capabilityNotRoaming != other.capabilityNotRoaming) return false
        return true
    }

    /**
     * Folds the flags as base-31 digits in declaration order, so each flag weighs 31 raised to the
     * number of fields after it. With only capabilityNotRoaming set the hash is 1, and with only
     * capabilityNotMetered set it is 31. Larger combinations wrap around under Int overflow.
     */
    override fun hashCode(): Int {
        var result = if (transportWifi) 1 else 0
        result = 31 * result + (if (transportCellular) 1 else 0)
        result = 31 * result + (if (transportEthernet) 1 else 0)
        result = 31 * result + (if (transportVpn) 1 else 0)
        result = 31 * result + (if (capabilityInternet) 1 else 0)
        result = 31 * result + (if (capabilityValidated) 1 else 0)
        result = 31 * result + (if (capabilityNotVpn) 1 else 0)
        result = 31 * result + (if (capabilityNotMetered) 1 else 0)
        result = 31 * result + (if (capabilityNotRoaming) 1 else 0)
        return result
    }
}
