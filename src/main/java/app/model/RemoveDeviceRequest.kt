package app.model

/**
 * Identifies the device to remove by its id.
 */
internal data class RemoveDeviceRequest(val deviceId: String)
