/*
 * Epoxy row for the add-new-device footer. A tap anywhere on the row calls the optional
 * addNewClickListener, and nothing happens when that listener is null.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSettingsDevicesAddNewBinding
import base.BindableItemModel

@EpoxyModelClass(layout = R.layout.item_settings_devices_add_new)
abstract class DeviceAddNewItemModel:
    BindableItemModel<ItemSettingsDevicesAddNewBinding>() {

    @EpoxyAttribute
    var addNewClickListener: (() -> Unit)? = null

    override fun ItemSettingsDevicesAddNewBinding.bind() {
        root.setOnClickListener {
            addNewClickListener?.invoke()
        }
    }

    override fun ItemSettingsDevicesAddNewBinding.unbind() {
        // Clearing the listener keeps a recycled view from firing this model's callback.
        root.setOnClickListener(null)
    }
}
