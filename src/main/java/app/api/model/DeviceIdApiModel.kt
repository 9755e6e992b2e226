/*
 * Device identifier payload; Gson maps deviceId to JSON "id", and platform defaults to "android".
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class DeviceIdApiModel(
    @SerializedName("id")
    val deviceId: String = "",
    @SerializedName("platform")
    val platform: String = "android"
)
