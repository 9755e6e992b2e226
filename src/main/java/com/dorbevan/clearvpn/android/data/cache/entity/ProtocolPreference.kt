/*
 * Protocol choices with the numbers stored for them. Reordering the entries does not change a
 * stored value, because valueType is explicit.
 */
package com.dorbevan.clearvpn.android.data.cache.entity

/**
 * The protocol choice kept in AppModeEntity; valueType is the number stored there and must match
 * AppModeEntity.protocolPreference.
 */
enum class ProtocolPreference(val valueType: Int) {
    Auto(0),
    IKEv2(1),
    Hysteria2(2),
    OpenVPN(3);

    /**
     * The name analytics reports for the choice, lower-case like ProtocolType.protocolName().
     */
    fun analyticsName(): String = name.lowercase()
}
