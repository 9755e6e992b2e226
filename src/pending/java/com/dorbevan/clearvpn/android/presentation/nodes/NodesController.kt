/*
 * Builds one Epoxy row per node and marks as selected only the row whose id equals the selection
 * string.
 */
package com.dorbevan.clearvpn.android.presentation.nodes

import com.airbnb.epoxy.Typed2EpoxyController
import nodelist.NodeItemModel_
import entities.NodeItem

class NodesController : Typed2EpoxyController<String, List<NodeItem>>() {
    /**
     * Copied into every row at build time, so a later change reaches only rows built afterwards.
     */
    var nodeClickListener: ((String) -> Unit)? = null

    override fun buildModels(selection: String, data: List<NodeItem>) {
        data.forEach { item ->
            NodeItemModel_()
                .id(item.id)
                .nodeId(item.id)
                .countries(item.countries.joinToString(", "))
                .name(item.name)
                .flag(item.flag)
                .ping(item.ping)
                .selected(item.id == selection)
                .clickListener(nodeClickListener)
                .addTo(this)
        }
    }
}
