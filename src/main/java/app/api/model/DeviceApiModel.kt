/*
 * Plain data holder of four string fields describing one device.
 */
package app.api.model

data class DeviceApiModel(
    val deviceId: String,
    val name: String,
    val platform: String,
    val model: String
)
