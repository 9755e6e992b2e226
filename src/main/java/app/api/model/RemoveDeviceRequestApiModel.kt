/*
 * Request body naming, by deviceId, the device to remove.
 */
package app.api.model

data class RemoveDeviceRequestApiModel(
    val deviceId: String
)
