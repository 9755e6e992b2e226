/*
 * Binds a shortcut's title, icon, selection, pay and connecting state into
 * ShortcutStreamItemBinding, and reports taps with the tapped view's screen position. bind reads
 * the mutable fields, so a change shows only after the item is bound again. unbind clears the
 * click listener.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.view.View
import androidx.core.view.isVisible
import base.ViewBindingItem
import com.dorbevan.clearvpn.android.R
import databinding.ShortcutStreamItemBinding
import app.support.getScreenPosition
import app.support.loadImage

abstract class ShortcutStreamItemModelB : ViewBindingItem<ShortcutStreamItemBinding>() {

    var shortcutId: String = ""

    var title: String = ""

    var description: String = ""

    var iconUrl: String = ""

    var selected: Boolean = false

    var shouldPay: Boolean = true

    var shortcutClickListener: ((String, String, Int, Int) -> Unit)? = null

    var connecting: Boolean = false

    override fun ShortcutStreamItemBinding.bind() {
        root.setOnClickListener { view ->
            val (x, y) = view.getScreenPosition()
            // The first argument is always an empty string, followed by the id and the screen
            // coordinates.
            shortcutClickListener?.invoke("", shortcutId, x, y)
        }
        titleText.text = title
        clShortcutDetailStreamIcon.loadImage(iconUrl)
        background.setBackgroundResource(
            if (selected) {
                R.drawable.bg_item_detail_shortcut_picker_active
            } else {
                R.drawable.bg_item_detail_shortcut_picker
            }
        )
        // The check mark shows only for a selected free item. Any paid item shows the pay badge
        // instead.
        selectedMark.visibility = if (selected && !shouldPay) View.VISIBLE else View.INVISIBLE
        payBadge.isVisible = shouldPay
        // While connecting, every item is disabled and unselected ones fade: selected=false and
        // connecting=true give alpha 0.5.
        background.alpha = if (selected || !connecting) 1.0f else 0.5f
        overlay.alpha = if (selected || !connecting) 1.0f else 0.5f
        root.isEnabled = !connecting
    }

    override fun ShortcutStreamItemBinding.unbind() {
        root.setOnClickListener(null)
    }
}
