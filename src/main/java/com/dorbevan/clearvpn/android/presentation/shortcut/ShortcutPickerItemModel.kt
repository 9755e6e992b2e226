/*
 * Binds one shortcut picker row from plain fields that the caller sets before binding. bind reads
 * those fields to set the title (with a styled city suffix when a city is present), the icon, the
 * hashtags, the ping area, and the expand, lock and active indicators, and it dims and disables
 * the row while connecting. A row click sends the group id, the shortcut id and the clicked view's
 * screen coordinates to shortcutClickListener. The expand icon either calls the expand listener or
 * forwards the tap to the row click. unbind clears both click listeners that bind set.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.view.View
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutPickerBinding
import com.dorbevan.clearvpn.android.presentation.shortcut.PingState.Na
import app.support.hide
import app.support.loadImage
import app.support.invisible as makeInvisible
import app.support.screenCoordinates
import app.support.setStyledText as setTitleWithCity
import app.support.show
import app.ui.shortcut.Hashtag
import kotlin.Function4
import base.BindableItemModel

/**
 * Shortcut picker item model.
 */
abstract class ShortcutPickerItemModel : BindableItemModel<ItemDetailShortcutPickerBinding>() {
    /**
     * Sent with groupId to both listeners, so it identifies the item when a click is handled
     * elsewhere.
     */
    var shortcutId = ""

    var groupId = ""

    var title = ""

    var city = ""

    var iconUrl = ""

    var selected = false

    var shouldPay = true

    var pingRunning = true

    /**
     * Starts as Na while pingRunning is true, so a new row shows the shimmer until a measured ping
     * is assigned.
     */
    var ping: PingState = Na(Int.MAX_VALUE)

    var hashtags: List<Hashtag> = emptyList()

    var connecting = false

    var connected = false

    var expandable = false

    /**
     * Called with groupId, shortcutId and then the x and y screen coordinates of the clicked view.
     */
    var shortcutClickListener: Function4<String, String, Int, Int, Unit>? = null

    var shortcutExpandClickListener: ((String, String) -> Unit)? = null

    private fun onShortcutClick(v: View) {
        // The coordinates come from the view that was clicked, so a forwarded expand tap reports
        // the root's position.
        val (x, y) = v.screenCoordinates()
        shortcutClickListener?.invoke(groupId, shortcutId, x, y)
    }

    override fun ItemDetailShortcutPickerBinding.bind() { val binding = this
        with(binding) {
            // A method reference reads groupId and shortcutId when the click happens, so a field
            // changed after bind is still reported.
            root.setOnClickListener(::onShortcutClick)
            // With a city, the title and the formatted city text get separate styles. Without one,
            // the base style is set explicitly so the plain title does not depend on earlier view
            // state.
            if (city.isNotEmpty()) {
                tvShortcutDetailPickerTitle.setTitleWithCity(
                    title,
                    root.context.getString(R.string.shortcut_detail_city_template, city),
                    R.style.Clear_TextView_Shortcut_Detail_Picker_Title,
                    R.style.Clear_TextView_Shortcut_Detail_Picker_Title_City
                )
            } else {
                tvShortcutDetailPickerTitle.setTextAppearance(R.style.Clear_TextView_Shortcut_Detail_Picker_Title)
                tvShortcutDetailPickerTitle.text = title
            }

            ivShortcutDetailPickerIcon.loadImage(iconUrl)

            if (hashtags.isNotEmpty()) {
                tvShortcutDetailPickerHashtags.show()
                // Each hashtag's label is resolved and joined with single spaces, so two hashtags
                // give "A B".
                tvShortcutDetailPickerHashtags.text = hashtags.joinToString(" ") {
                    root.context.getString(it.labelRes())
                }
            } else {
                // The text is cleared as well as hidden, so no stale labels remain on the view.
                tvShortcutDetailPickerHashtags.text = ""
                tvShortcutDetailPickerHashtags.hide()
            }

            // The shimmer shows only while the ping is Na and still running. Na with pingRunning
            // false shows the n/a text instead. Invisible keeps the ping views' space in the
            // layout.
            if (ping is Na && pingRunning) {
                vShortcutDetailPickerPingShimmer.startShimmer()
                vShortcutDetailPickerPingShimmer.show()
                tvShortcutDetailPickerPing.makeInvisible()
                ivShortcutDetailPickerPing.makeInvisible()
            } else {
                tvShortcutDetailPickerPing.show()
                ivShortcutDetailPickerPing.show()
                vShortcutDetailPickerPingShimmer.stopShimmer()
                vShortcutDetailPickerPingShimmer.hide()
            }

            // Any non-Na ping shows its formatted time. Na always uses the n/a string, which stays
            // hidden under the shimmer while running.
            tvShortcutDetailPickerPing.text = if (ping !is Na) {
                root.context.getString(R.string.shortcut_detail_ping_template, ping.time)
            } else {
                root.context.getString(R.string.shortcut_detail_ping_na)
            }

            ivShortcutDetailPickerPing.setImageResource(ping.getIconRes())

            ivShortcutDetailPickerExpand.visibility = if (expandable) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // The expand listener fires only for expandable rows that are not locked by shouldPay.
            // Other taps become a root click, which reaches onShortcutClick.
            ivShortcutDetailPickerExpand.setOnClickListener {
                if (expandable && !shouldPay) shortcutExpandClickListener?.invoke(groupId, shortcutId)
                else root.performClick()
            }

            ivShortcutDetailPickerLock.visibility = if (shouldPay) View.VISIBLE else View.GONE
            // The active marker and active background both need connected and selected together.
            ivShortcutDetailPickerActive.visibility = if (connected && selected) View.VISIBLE else View.GONE
            vShortcutDetailPickerOverlay.setBackgroundResource(
                if (connected && selected) R.drawable.bg_item_detail_shortcut_picker_active
                else R.drawable.bg_item_detail_shortcut_picker
            )
            // While connecting, both layers drop to half opacity and the row stops taking clicks.
            vShortcutDetailPickerOverlay.alpha = if (connecting) 0.5f else 1f
            clShortcutDetailPickerContainer.alpha = if (connecting) 0.5f else 1f
            root.isEnabled = !connecting
        }
    }

    override fun ItemDetailShortcutPickerBinding.unbind() { val binding = this
        binding.root.setOnClickListener(null)
        binding.ivShortcutDetailPickerExpand.setOnClickListener(null)
    }
}
