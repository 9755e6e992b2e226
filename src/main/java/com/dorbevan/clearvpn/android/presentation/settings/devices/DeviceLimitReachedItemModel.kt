/*
 * Epoxy footer that DevicesController adds when neither the disclaimer nor the add-new row
 * applies. It has no attributes, so bind leaves the layout as inflated.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSettingsDevicesLimitBinding
import base.BindableItemModel

@EpoxyModelClass(layout = R.layout.item_settings_devices_limit)
abstract class DeviceLimitReachedItemModel:
    BindableItemModel<ItemSettingsDevicesLimitBinding>() {

    override fun ItemSettingsDevicesLimitBinding.bind() {
    }
}
