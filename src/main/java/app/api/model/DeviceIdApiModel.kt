package app.api.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Serialized with keys "id" and "platform"; platform defaults to "android" when not given.
 */
data class DeviceIdApiModel(
    @ApiField("id")
    val deviceId: String = "",
    @ApiField("platform")
    val platform: String = "android"
)
