/*
 * Request payload carrying the id of the device to remove.
 */
package app.model

data class RemoveDeviceRequest(val deviceId: String)
