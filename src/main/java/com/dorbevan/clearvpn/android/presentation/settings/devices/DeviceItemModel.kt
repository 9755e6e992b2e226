/*
 * Epoxy row for one device slot, showing its name, its platform icon and an action text. For the
 * current device the action is styled as current and disabled. Otherwise it offers removal, and a
 * tap passes deviceId to removeClickListener.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSettingsDevicesSlotBinding
import app.api.model.Platform
import base.BindableItemModel

@EpoxyModelClass(layout = R.layout.item_settings_devices_slot)
abstract class DeviceItemModel: BindableItemModel<ItemSettingsDevicesSlotBinding>() {

    @EpoxyAttribute
    var deviceId: String = ""

    @EpoxyAttribute
    var name: String = ""

    @EpoxyAttribute
    var platform: Platform? = null

    @EpoxyAttribute
    var current = false

    @EpoxyAttribute
    var removeClickListener: ((String) -> Unit)? = null

    override fun ItemSettingsDevicesSlotBinding.bind() {
        tvDeviceName.text = name
        tvDeviceAction.setOnClickListener {
            // It passes the model's own deviceId, so the handler knows which slot to free.
            removeClickListener?.invoke(deviceId)
        }
        // Style, text and enabled state are set in both branches, so a recycled row switches
        // cleanly between current and removable.
        if (current) {
            tvDeviceAction.setTextAppearance(R.style.Clear_TextView_Account_Devices_Action_Current)
            tvDeviceAction.setText(R.string.settings_devices_slot_action_current)
            tvDeviceAction.isEnabled = false
        } else {
            tvDeviceAction.setTextAppearance(R.style.Clear_TextView_Account_Devices_Action)
            tvDeviceAction.setText(R.string.settings_devices_slot_action_remove)
            tvDeviceAction.isEnabled = true
        }
        platform?.let {
            // iconRes returns the same system drawable for every platform.
            ivDevice.setImageResource(it.iconRes())
        }
    }

    override fun ItemSettingsDevicesSlotBinding.unbind() {
        // Unbinding drops the listener so a recycled view cannot remove this model's device.
        tvDeviceAction.setOnClickListener(null)
    }

}

/** The row's device icon; one for every platform. */
private fun Platform.iconRes(): Int = android.R.drawable.ic_menu_myplaces
