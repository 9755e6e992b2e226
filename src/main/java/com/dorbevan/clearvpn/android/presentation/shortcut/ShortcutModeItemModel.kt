/*
 * Binds one shortcut-mode row. The bind step wires a click to either the expand callback or the
 * shortcut callback, then styles the icon, texts, badges, backgrounds and alpha from the public
 * fields. Callers set those fields and listeners before binding. Unbind clears only the click
 * listener, and the next bind overwrites the visual state.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import base.BindableItemModel
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutNonPickerBinding
import app.support.ViewUtils

abstract class ShortcutModeItemModel : BindableItemModel<ItemDetailShortcutNonPickerBinding>() {

	/**
	 * Receives the group id, the shortcut id and the clicked view's x and y from
	 * ViewUtils.getLocation.
	 */
	var shortcutClickListener: ((String, String, Int, Int) -> Unit)? = null
	var shortcutExpandClickListener: ((String, String) -> Unit)? = null

	var shortcutId: String = ""
	var groupId: String = ""
	var iconResId: Int = 0
	var titleResId: Int = 0
	var subTitleResId: Int = 0
	var connected: Boolean = false
	var expandable: Boolean = false
	var selected: Boolean = false
	var connecting: Boolean = false
	var shouldPay: Boolean = true

	override fun ItemDetailShortcutNonPickerBinding.bind() {
		root.setOnClickListener {
			// Expandable rows report only the ids and never compute a location.
			if (expandable) {
				shortcutExpandClickListener?.invoke(groupId, shortcutId)
			}
			else {
				val location = ViewUtils.getLocation(it)
				shortcutClickListener?.invoke(
					groupId,
					shortcutId,
					location.first,
					location.second
				)
			}
		}

		ivShortcutIcon.setImageResource(iconResId)
		tvShortcutModeTitle.setText(titleResId)
		tvShortcutModeDescription.setText(subTitleResId)

		// The view is set invisible rather than gone, so it keeps its layout space whether or not
		// the row expands.
		ivShortcutDetailPickerExpand.isInvisible = !expandable

		ivShortcutDetailPickerLock.isVisible = shouldPay

		// The active badge and both active backgrounds require connected and selected to be true
		// together.
		ivShortcutDetailPickerActive.isGone = !(connected && selected)

		// Set background of the overlay and of the icon container
		vShortcutDetailPickerOverlay.setBackgroundResource(
			if (connected && selected) {
				R.drawable.bg_item_detail_shortcut_mode_active
			}
			else {
				R.drawable.bg_item_detail_shortcut_mode
			}
		)

		vShortcutIconContainer.setBackgroundResource(
			if (connected && selected) {
				R.drawable.bg_item_detail_shortcut_mode_icon_container_active
			}
			else {
				R.drawable.bg_item_detail_shortcut_mode_icon_container
			}
		)

		vShortcutDetailPickerOverlay.alpha = if (connecting) {
			0.5f
		} else {
			1f
		}

		clShortcutDetailPickerContainer.alpha = if (connecting) {
			0.5f
		} else {
			1f
		}

		// While connecting, the row is dimmed to half alpha and ignores clicks.
		root.isEnabled = !connecting
	}

	override fun ItemDetailShortcutNonPickerBinding.unbind() {
		root.setOnClickListener(null)
	}
}
