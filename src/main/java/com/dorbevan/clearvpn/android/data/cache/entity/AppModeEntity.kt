/*
 * Stores the persisted app mode as raw integers under Gson names and decodes them on each read
 * into Env, ProtocolPreference and a protocol set. The defaults come from EnvHolder and EnvMapper
 * when the object is built.
 */
package com.dorbevan.clearvpn.android.data.cache.entity

import com.google.gson.annotations.SerializedName
import app.navactions.EnvHolder
import app.api.model.ProtocolType
import app.bundles.EnvMapper

data class AppModeEntity(
    @SerializedName("mode") val modeType: Int = 0,
    @SerializedName("env") val envType: Int = EnvHolder.environment.valueType,
    @SerializedName("protocol_preference") val protocolPreferenceType: Int = EnvMapper.defaultProtocolPreference.valueType,
) {
    /**
     * The codes must match Env.valueType (0 PROD, 1 DEV, 2 LOCAL). Any other stored value throws
     * on every access, not during deserialization.
     */
    val env: Env get() = when (envType) {
        0 -> Env.PROD
        1 -> Env.DEV
        2 -> Env.LOCAL
        else -> throw IllegalArgumentException("Invalid env: $envType")
    }

    val protocolPreference: ProtocolPreference get() = when (protocolPreferenceType) {
        0 -> ProtocolPreference.Auto
        1 -> ProtocolPreference.IKEv2
        2 -> ProtocolPreference.Hysteria2
        3 -> ProtocolPreference.OpenVPN
        else -> throw IllegalArgumentException("Invalid protocol preference: $protocolPreferenceType")
    }

    val protocols: Set<ProtocolType> get() = EnvMapper.protocolsFor(protocolPreference)
}
