/*
 * Epoxy controller that turns a DevicesListState into rows: one DeviceItemModel per device, then
 * footers chosen from the guest flag and the device count. The three listeners are read while
 * models are built and copied into them, so a listener changed later takes effect only on the next
 * build.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import com.airbnb.epoxy.TypedEpoxyController
import app.ui.callbacks.DevicesListState
import app.model.DeviceModel

class DevicesController: TypedEpoxyController<DevicesListState>() {

    var createAccClickListener : (() -> Unit)? = null
    var addNewClickListener: (() -> Unit)? = null
    var removeClickListener: ((String) -> Unit)? = null

    override fun buildModels(data: DevicesListState) {
        bindDevices(data)
        // The footer depends on the guest state and on how many device slots are taken
        if (data.isGuest) {
            // A guest gets only the disclaimer with guest wording, whatever the device count.
            bindDisclaimer(true, data.deviceLimit)
        } else {
            when {
                // A non-guest with exactly one device gets the account-worded disclaimer plus
                // add-new; this branch runs even when deviceLimit is 1.
                data.devices.size == 1 -> {
                    bindDisclaimer(false, data.deviceLimit)
                    bindAddNew()
                }
                // Between two devices and one below the limit, only add-new appears; for example
                // limit 5 with 3 devices.
                data.devices.size > 1 && data.devices.size < data.deviceLimit -> {
                    bindAddNew()
                }
                else -> {
                    val limitFooterId = "devices_limit_footer_id"
                    DeviceLimitReachedItemModel_().id(limitFooterId).addTo(this)
                }
            }
        }
    }

    private fun bindDevices(data: DevicesListState) {
        data.devices.forEach { device ->
            DeviceItemModel_().apply {
                // The device id doubles as the Epoxy model id, so ids must be unique within the
                // list for diffing.
                id(device.deviceId)
                deviceId(device.deviceId)
                name(device.deviceName)
                platform(device.platform)
                current(device.isCurrent)
                removeClickListener(this@DevicesController.removeClickListener)
            }.addTo(this)
        }
    }

    private fun bindAddNew() {
        // Each footer has a fixed id, so the same footer stays one stable row across rebuilds.
        val addNewFooterId = "add_new_device_footer_id"
        DeviceAddNewItemModel_()
            .id(addNewFooterId)
            .addNewClickListener(addNewClickListener)
            .addTo(this)
    }

    private fun bindDisclaimer(isGuest: Boolean, deviceLimit: Int) {
        val disclaimerFooterId = "disclaimer_footer_id"
        DeviceDisclaimerUseAppItemModel_()
            .id(disclaimerFooterId)
            .guest(isGuest)
            .deviceLimit(deviceLimit)
            .createAccountClickListener(createAccClickListener)
            .addTo(this)
    }

}

/** A device's id and name under the names the list reads them by. */
private val DeviceModel.deviceId get() = id
private val DeviceModel.deviceName get() = name
