/*
 * Epoxy footer that shows the device-limit disclaimer. bind formats the label with deviceLimit,
 * using either the guest or the account wording depending on guest. The create-account link is
 * shown and enabled only for guests, and its tap calls createAccountClickListener.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSettingsDevicesDisclaimerBinding
import app.support.hide
import app.support.show
import base.BindableItemModel

@EpoxyModelClass(layout = R.layout.item_settings_devices_disclaimer)
abstract class DeviceDisclaimerUseAppItemModel:
    BindableItemModel<ItemSettingsDevicesDisclaimerBinding>() {

    @EpoxyAttribute
    var guest = false

    @EpoxyAttribute
    var deviceLimit = 0

    @EpoxyAttribute
    var createAccountClickListener: (() -> Unit)? = null

    override fun ItemSettingsDevicesDisclaimerBinding.bind() {
        // The listener is set in both cases, but for non-guests the link is hidden and disabled,
        // so it cannot be tapped.
        tvDevicesCreate.setOnClickListener {
            createAccountClickListener?.invoke()
        }

        // Both branches set text, visibility and enabled state, so a recycled view never keeps
        // values from the other case.
        if (guest) {
            tvDevicesCreateLabel.text =
                root.context.getString(R.string.settings_devices_disclaimer_label_guest, deviceLimit)
            tvDevicesCreate.show()
            tvDevicesCreate.isEnabled = true
        } else {
            tvDevicesCreateLabel.text =
                root.context.getString(R.string.settings_devices_disclaimer_label, deviceLimit)
            tvDevicesCreate.hide()
            tvDevicesCreate.isEnabled = false
        }
    }

    override fun ItemSettingsDevicesDisclaimerBinding.unbind() {
        tvDevicesCreate.setOnClickListener(null)
    }
}
