/*
 * Immutable snapshot of the devices screen: device list, device limit and guest flag, all
 * defaulting to empty.
 */
package app.ui.callbacks

import app.model.DeviceModel

data class DevicesListState(
    val devices: List<DeviceModel> = emptyList(),
    val deviceLimit: Int = 0,
    val isGuest: Boolean = false,
)
