/*
 * A clickable row for one server location. Before binding, each property is filled in from the
 * node list state; in the current screen `NodesController` does this through the generated
 * `NodeItemModel_` setters. `bind` then writes the title, the fastest badge, the ping text and
 * icon, a loading shimmer and the active marker into the row's views. `unbind` removes the click
 * listener so a recycled view does not keep a handler from an earlier row.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import android.view.View
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutNodeBinding
import com.dorbevan.clearvpn.android.presentation.shortcut.PingState
import app.support.ViewUtils
import base.BindableItemModel

abstract class NodeItemModel : BindableItemModel<ItemDetailShortcutNodeBinding>() {

    /**
     * ID of the cluster.
     */
    var nodeId: String = ""

    var title: String = ""

    /**
     * Works with `ping` to choose the ping display: a row only shimmers while this is true and no
     * ping value has arrived yet.
     */
    var pingRunning: Boolean = true;

    /**
     * `Na(Int.MAX_VALUE)` is the "no measurement" default, so a row shows the loading or "n/a"
     * state until a real ping is set.
     */
    var ping: PingState = PingState.Na(Int.MAX_VALUE)

    var selected: Boolean = false

    var fastest: Boolean = false
    var connecting: Boolean = false
    var connected: Boolean = false

    /**
     * Invoked with [nodeId] when the item is clicked.
     */
    var nodeClickListener: ((String) -> Unit)? = null

    override fun ItemDetailShortcutNodeBinding.bind() { val binding = this
        val pingState = ping

        binding.root.setOnClickListener { nodeClickListener?.invoke(nodeId) }
        binding.tvShortcutDetailPickerNodeTitle.text = title
        binding.tvShortcutDetailPickerNodeFastest.visibility =
            if (fastest) View.VISIBLE else View.GONE

        // This shows the shimmer only while measuring is still under way. For example, `Na` with
        // `pingRunning` set to false falls to the else branch, which shows the "n/a" text.
        if (pingState is PingState.Na && pingRunning) {
            binding.vShortcutDetailPickerNodePingShimmer.startShimmer()
            ViewUtils.visible(binding.vShortcutDetailPickerNodePingShimmer)
            // `invisible` keeps the layout space of the ping text and icon, so the row width does
            // not jump when the result replaces the shimmer.
            ViewUtils.invisible(binding.tvShortcutDetailPickerNodePing)
            ViewUtils.invisible(binding.ivShortcutDetailPickerNodePing)
        } else {
            ViewUtils.visible(binding.tvShortcutDetailPickerNodePing)
            ViewUtils.visible(binding.ivShortcutDetailPickerNodePing)
            // The animation is stopped before the shimmer is hidden, so it does not keep running
            // off screen.
            binding.vShortcutDetailPickerNodePingShimmer.stopShimmer()
            ViewUtils.gone(binding.vShortcutDetailPickerNodePingShimmer)
        }

        val pingString = when (pingState) {
            is PingState.Na -> binding.root.context.getString(R.string.shortcut_detail_ping_na)
            else -> binding.root.context.getString(
                R.string.shortcut_detail_ping_template,
                pingState.time
            )
        }
        binding.tvShortcutDetailPickerNodePing.text = pingString
        binding.ivShortcutDetailPickerNodePing.setImageResource(pingState.getIconRes())
        // `selected` is already true only for the chosen cluster in an active connection state, so
        // the marker needs `connected` as well.
        binding.ivShortcutDetailPickerNodeActive.visibility = when {
            connected && selected -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    override fun ItemDetailShortcutNodeBinding.unbind() { val binding = this
        binding.root.setOnClickListener(null)
    }

}
