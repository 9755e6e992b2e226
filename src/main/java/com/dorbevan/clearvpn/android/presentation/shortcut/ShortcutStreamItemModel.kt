/*
 * Binds one stream shortcut row from fields set before binding: title, icon, selection background,
 * active and lock markers, and dimming while connecting. A click reports an empty group id, the
 * shortcut id and the view's screen coordinates through shortcutClickListener. The companion
 * onClick runs the same click path for a given model and view. It force-unwraps the view, so a
 * null view throws NullPointerException.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.view.View
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutStreamBinding
import app.support.loadImage
import app.support.screenCoordinates
import kotlin.Function4
import base.BindableItemModel

/**
 * Shortcut stream item model.
 */
abstract class ShortcutStreamItemModel : BindableItemModel<ItemDetailShortcutStreamBinding>() {
    var shortcutId = ""

    var title = ""

    var description = ""

    var iconUrl = ""

    var selected = false

    var shouldPay = true

    var connecting = false

    var shortcutClickListener: Function4<String, String, Int, Int, Unit>? = null

    /** The item's click as the merged listeners call it. */
    companion object { fun onClick(model: ShortcutStreamItemModel, v: View?) = model.onShortcutClick(v!!) }

    private fun onShortcutClick(v: View) {
        val (x, y) = v.screenCoordinates()
        // The group id is always an empty string here. Only shortcutId identifies the item.
        shortcutClickListener?.invoke("", shortcutId, x, y)
    }

    override fun ItemDetailShortcutStreamBinding.bind() { val binding = this
        with(binding) {
            root.setOnClickListener(::onShortcutClick)
            tvShortcutDetailStreamTitle.text = title

            clShortcutDetailStreamIcon.loadImage(iconUrl)

            vShortcutDetailStreamOverlay.setBackgroundResource(
                if (selected) R.drawable.bg_item_detail_shortcut_picker_active
                else R.drawable.bg_item_detail_shortcut_picker
            )
            // The active marker needs selected and not shouldPay. Invisible keeps its layout
            // space.
            ivShortcutDetailStreamActive.visibility = if (selected && !shouldPay) View.VISIBLE else View.INVISIBLE
            tvShortcutDetailStreamLock.visibility = if (shouldPay) View.VISIBLE else View.GONE
            // Both alpha rules reduce to the same test: half opacity only when connecting and not
            // selected. For example, selected and connecting gives 1f, though the row is still
            // disabled.
            vShortcutDetailStreamOverlay.alpha = if (selected || !connecting) 1f else 0.5f
            clShortcutDetailStreamContainer.alpha = if (!selected && connecting) 0.5f else 1f
            root.isEnabled = !connecting
        }
    }

    override fun ItemDetailShortcutStreamBinding.unbind() { val binding = this
        // Only the root listener is set in bind, so only it is cleared here.
        binding.root.setOnClickListener(null)
    }
}
