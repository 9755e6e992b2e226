/*
 * Defines the concrete Epoxy models of the shortcut detail list: picker rows, non-picker mode
 * rows, the empty-search row and stream rows. Each one adds its layout and one chainable setter
 * per attribute, which writes the base model's field and returns the model. Each also overrides
 * equals and hashCode over those attributes. Epoxy's diff compares each newly built model with the
 * previous one, so a row is rebound only when one of these attributes, or the base model's own
 * equality, changes.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.ui.shortcut.Hashtag
import com.dorbevan.clearvpn.android.R

/*
 * The concrete row models of the shortcut detail list, as Epoxy's processor makes them: the
 * layout, chained attribute setters, and equality over the attributes so that a changed row is
 * rebound (listeners count only by presence).
 */

class ShortcutPickerItemModel_ : ShortcutPickerItemModel() {
    /**
     * Overridden to return the concrete type, so id(...) can begin a setter chain.
     */
    override fun id(key: CharSequence?): ShortcutPickerItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_detail_shortcut_picker
    fun shortcutId(value: String) = apply { shortcutId = value }
    fun groupId(value: String) = apply { groupId = value }
    fun title(value: String) = apply { title = value }
    fun iconUrl(value: String) = apply { iconUrl = value }
    fun ping(value: PingState) = apply { ping = value }
    fun expandable(value: Boolean) = apply { expandable = value }
    fun city(value: String) = apply { city = value }
    fun pingRunning(value: Boolean) = apply { pingRunning = value }
    fun selected(value: Boolean) = apply { selected = value }
    fun connecting(value: Boolean) = apply { connecting = value }
    fun connected(value: Boolean) = apply { connected = value }
    fun hashtags(value: List<Hashtag>) = apply { hashtags = value }
    fun shouldPay(value: Boolean) = apply { shouldPay = value }
    fun shortcutClickListener(value: ((String, String, Int, Int) -> Unit)?) = apply { shortcutClickListener = value }
    fun shortcutExpandClickListener(value: ((String, String) -> Unit)?) = apply { shortcutExpandClickListener = value }
    /**
     * Collects every attribute in a fixed order for equals and hashCode. The listeners enter only
     * as set or unset, so a fresh lambda on each build does not by itself make the row differ. In
     * that case the view keeps the listener it was last bound with until some other attribute
     * changes.
     */
    private fun key() = listOf(shortcutId, groupId, title, iconUrl, ping, expandable, city, pingRunning, selected,
        connecting, connected, hashtags, shouldPay, shortcutClickListener != null, shortcutExpandClickListener != null)
    /**
     * First requires the same concrete class and base equality, then compares keys. For example,
     * two picker rows that differ only in ping are unequal, so Epoxy rebinds that row.
     */
    override fun equals(other: Any?): Boolean = other is ShortcutPickerItemModel_ && super.equals(other) && key() == other.key()
    /**
     * Built from the same parts as equals, so equal models always hash alike.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), key()).hashCode()
}

/**
 * Follows the same pattern as the picker row, but title, subtitle and icon come as resource ids,
 * and there is no ping, city or hashtag list.
 */
class ShortcutModeItemModel_ : ShortcutModeItemModel() {
    override fun id(key: CharSequence?): ShortcutModeItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_detail_shortcut_non_picker
    fun shortcutId(value: String) = apply { shortcutId = value }
    fun groupId(value: String) = apply { groupId = value }
    fun titleResId(value: Int) = apply { titleResId = value }
    fun subTitleResId(value: Int) = apply { subTitleResId = value }
    fun iconResId(value: Int) = apply { iconResId = value }
    fun expandable(value: Boolean) = apply { expandable = value }
    fun selected(value: Boolean) = apply { selected = value }
    fun connecting(value: Boolean) = apply { connecting = value }
    fun connected(value: Boolean) = apply { connected = value }
    fun shouldPay(value: Boolean) = apply { shouldPay = value }
    fun shortcutClickListener(value: ((String, String, Int, Int) -> Unit)?) = apply { shortcutClickListener = value }
    fun shortcutExpandClickListener(value: ((String, String) -> Unit)?) = apply { shortcutExpandClickListener = value }
    private fun key() = listOf(shortcutId, groupId, titleResId, subTitleResId, iconResId, expandable, selected,
        connecting, connected, shouldPay, shortcutClickListener != null, shortcutExpandClickListener != null)
    override fun equals(other: Any?): Boolean = other is ShortcutModeItemModel_ && super.equals(other) && key() == other.key()
    override fun hashCode(): Int = listOf(super.hashCode(), key()).hashCode()
}

/**
 * Only withHashtag tells two empty-search rows apart, so toggling it is the only change that
 * rebinds this row.
 */
class ShortcutsSearchEmptyItemModel_ : ShortcutsSearchEmptyItemModel() {
    override fun id(key: CharSequence?): ShortcutsSearchEmptyItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_detail_shortcut_search_empty
    fun withHashtag(value: Boolean) = apply { withHashtag = value }
    override fun equals(other: Any?): Boolean = other is ShortcutsSearchEmptyItemModel_ && super.equals(other) && withHashtag == other.withHashtag
    override fun hashCode(): Int = listOf(super.hashCode(), withHashtag).hashCode()
}

/**
 * Stream rows carry a description but no group id, connected flag or expand listener, so none of
 * those enter their equality.
 */
class ShortcutStreamItemModel_ : ShortcutStreamItemModel() {
    override fun id(key: CharSequence?): ShortcutStreamItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_detail_shortcut_stream
    fun shortcutId(value: String) = apply { shortcutId = value }
    fun title(value: String) = apply { title = value }
    fun description(value: String) = apply { description = value }
    fun iconUrl(value: String) = apply { iconUrl = value }
    fun selected(value: Boolean) = apply { selected = value }
    fun connecting(value: Boolean) = apply { connecting = value }
    fun shouldPay(value: Boolean) = apply { shouldPay = value }
    fun shortcutClickListener(value: ((String, String, Int, Int) -> Unit)?) = apply { shortcutClickListener = value }
    private fun key() = listOf(shortcutId, title, description, iconUrl, selected, connecting, shouldPay, shortcutClickListener != null)
    override fun equals(other: Any?): Boolean = other is ShortcutStreamItemModel_ && super.equals(other) && key() == other.key()
    override fun hashCode(): Int = listOf(super.hashCode(), key()).hashCode()
}
