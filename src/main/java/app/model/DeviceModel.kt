/*
 * Holds one device entry: ids, model, platform and whether it is this device.
 */
package app.model

import app.api.model.Platform

data class DeviceModel(
    val id: String,
    val name: String,
    val model: String,
    val platform: Platform,
    val isCurrent: Boolean
)
