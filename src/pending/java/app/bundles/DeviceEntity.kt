package app.bundles

import app.api.model.Platform

/**
 * A device registered under a profile, identified by platform and model.
 */
data class DeviceEntity(
    val id: String,
    val profileId: String,
    val name: String,
    val platform: Platform,
    val model: String,
)
