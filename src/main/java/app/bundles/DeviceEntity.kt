/*
 * Describes a device that belongs to a profile, with its name, platform and model.
 */
package app.bundles

import app.api.model.Platform

data class DeviceEntity(
    @JvmField
    val id: String,
    @JvmField
    val profileId: String,
    @JvmField
    val name: String,
    @JvmField
    val platform: Platform,
    @JvmField
    val model: String,
)
