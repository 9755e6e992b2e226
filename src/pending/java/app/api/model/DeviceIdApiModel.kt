package app.api.model

import dc.ApiField

/**
 * Serialized with keys "id" and "platform"; platform defaults to "android" when not given.
 */
data class DeviceIdApiModel(
    @ApiField("id")
    val deviceId: String = "",
    @ApiField("platform")
    val platform: String = "android"
)
