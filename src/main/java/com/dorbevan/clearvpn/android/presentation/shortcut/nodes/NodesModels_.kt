/*
 * Defines the concrete Epoxy models of the node picker: one row per node and the servers header.
 * The row's setters write the base model's fields and return the row for chaining. equals and
 * hashCode cover every attribute, so a change in ping, selection or connection flags rebinds only
 * that row.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.presentation.shortcut.PingState

/*
 * The concrete models of the node picker, as Epoxy's processor makes them: the layout, chained
 * attribute setters, and equality over the attributes so that a changed row is rebound.
 */

class NodeItemModel_ : NodeItemModel() {
    override fun id(key: CharSequence?): NodeItemModel_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_detail_shortcut_node
    fun nodeId(value: String) = apply { nodeId = value }
    fun title(value: String) = apply { title = value }
    fun ping(value: PingState) = apply { ping = value }
    fun pingRunning(value: Boolean) = apply { pingRunning = value }
    fun selected(value: Boolean) = apply { selected = value }
    fun fastest(value: Boolean) = apply { fastest = value }
    fun connecting(value: Boolean) = apply { connecting = value }
    fun connected(value: Boolean) = apply { connected = value }
    fun nodeClickListener(value: ((String) -> Unit)?) = apply { nodeClickListener = value }
    /**
     * The click listener counts only by presence, so a new lambda on each build keeps the row
     * equal. By contrast, a node switching from fastest to not fastest makes the row differ.
     */
    override fun equals(other: Any?): Boolean = other is NodeItemModel_ && super.equals(other) &&
        nodeId == other.nodeId && title == other.title && ping == other.ping && pingRunning == other.pingRunning &&
        selected == other.selected && fastest == other.fastest && connecting == other.connecting &&
        connected == other.connected && (nodeClickListener == null) == (other.nodeClickListener == null)
    /**
     * Uses the same fields as equals, with the listener reduced to a boolean, so equal rows hash
     * alike.
     */
    override fun hashCode(): Int = listOf(super.hashCode(), nodeId, title, ping, pingRunning, selected, fastest,
        connecting, connected, nodeClickListener != null).hashCode()
}

/**
 * Has no attributes of its own, so only base equality decides whether the header is rebound.
 */
class NodesHeaderServers_ : NodesHeaderServers() {
    override fun id(key: CharSequence?): NodesHeaderServers_ = apply { super.id(key) }
    override fun getDefaultLayout(): Int = R.layout.item_shortcut_group_nodes_header
    override fun equals(other: Any?): Boolean = other is NodesHeaderServers_ && super.equals(other)
    override fun hashCode(): Int = super.hashCode()
}
