/*
 * Four row models for the device list. Each one narrows id to its own type and returns itself from
 * every setter, so a row can be built in a single chain. Equality covers the shown attributes, so
 * a changed row is rebound. Click listeners count only by whether one is set, so swapping one
 * listener for another is not a change.
 */
package com.dorbevan.clearvpn.android.presentation.settings.devices

import app.api.model.Platform
import com.dorbevan.clearvpn.android.R

/*
 * The concrete models of the device list, as Epoxy's processor makes them from the
 * @EpoxyModelClass classes: the layout, chained attribute setters, and equality over the
 * attributes so that a changed row is rebound. (Replace with the generated ones once the build
 * runs the Epoxy processor.)
 */

class DeviceItemModel_ : DeviceItemModel() {
    /**
     * Returning the subclass keeps chained calls such as id(key).deviceId(...) on this type.
     */
    override fun id(key: CharSequence?): DeviceItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_settings_devices_slot
    fun deviceId(value: String) = apply { deviceId = value }
    fun name(value: String) = apply { name = value }
    fun platform(value: Platform?) = apply { platform = value }
    fun current(value: Boolean) = apply { current = value }
    fun removeClickListener(value: ((String) -> Unit)?) = apply { removeClickListener = value }
    /**
     * The base's comparison runs first, then each attribute. Renaming a row from "Pixel" to "Pixel
     * 7" makes the models unequal, so the row is rebound.
     */
    override fun equals(other: Any?): Boolean = other is DeviceItemModel_ && super.equals(other) &&
        deviceId == other.deviceId && name == other.name && platform == other.platform && current == other.current &&
        (removeClickListener == null) == (other.removeClickListener == null)
    /**
     * This hashes the same values equals compares, with the listener reduced to a Boolean, so
     * equal models hash alike.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), deviceId, name, platform, current, removeClickListener != null).hashCode()
}

class DeviceAddNewItemModel_ : DeviceAddNewItemModel() {
    override fun id(key: CharSequence?): DeviceAddNewItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_settings_devices_add_new
    fun addNewClickListener(value: (() -> Unit)?) = apply { addNewClickListener = value }
    /**
     * The only attribute is whether a listener is set.
     */
    override fun equals(other: Any?): Boolean = other is DeviceAddNewItemModel_ && super.equals(other) &&
        (addNewClickListener == null) == (other.addNewClickListener == null)
    override fun hashCode(): Int = listOf(super.hashCode(), addNewClickListener != null).hashCode()
}

class DeviceDisclaimerUseAppItemModel_ : DeviceDisclaimerUseAppItemModel() {
    override fun id(key: CharSequence?): DeviceDisclaimerUseAppItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_settings_devices_disclaimer
    fun guest(value: Boolean) = apply { guest = value }
    fun deviceLimit(value: Int) = apply { deviceLimit = value }
    fun createAccountClickListener(value: (() -> Unit)?) = apply { createAccountClickListener = value }
    /**
     * A change in guest or in deviceLimit (for example 5 to 10) makes the row unequal.
     */
    override fun equals(other: Any?): Boolean = other is DeviceDisclaimerUseAppItemModel_ && super.equals(other) &&
        guest == other.guest && deviceLimit == other.deviceLimit &&
        (createAccountClickListener == null) == (other.createAccountClickListener == null)
    override fun hashCode(): Int = listOf(super.hashCode(), guest, deviceLimit, createAccountClickListener != null).hashCode()
}

class DeviceLimitReachedItemModel_ : DeviceLimitReachedItemModel() {
    override fun id(key: CharSequence?): DeviceLimitReachedItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_settings_devices_limit
    /**
     * The row has no attributes of its own, so equality is the base's alone.
     */
    override fun equals(other: Any?): Boolean = other is DeviceLimitReachedItemModel_ && super.equals(other)
    override fun hashCode(): Int = super.hashCode()
}
