/*
 * Builds the node list for Epoxy and orders it according to the chosen representation. Grouped
 * country keeps one node per country, sorts them by name and moves US nodes to the top. Grouped
 * customization does the same without sorting. DNS sorts every node by name, and any other
 * representation shows the data as given. Each node becomes one row, selected when its id matches
 * and loading while the state is Connecting.
 */
package com.dorbevan.clearvpn.android.presentation.detail

import com.airbnb.epoxy.Typed4EpoxyController
import app.api.model.ConnectionState
import ke.Node
import ke.NodeRepresentation
import se.NodeItemModel_
import java.text.Collator
import java.util.Locale

class NodesController : Typed4EpoxyController<String, NodeRepresentation, ConnectionState, List<Node>>() {

    var nodeClickListener: ((id: String, modelPosition: Int, index: Int) -> Unit)? = null

    override fun buildModels(selection: String, nodeRep: NodeRepresentation, state: ConnectionState, data: List<Node>) {
        when (nodeRep) {
            NodeRepresentation.Grouped_country -> bindNodes(prepareGroupedCountryNodes(data), selection, state)
            NodeRepresentation.Grouped_customization -> bindNodes(prepareGroupedCustomNodes(data), selection, state)
            NodeRepresentation.DNS -> bindNodes(prepareDnsNodes(data), selection, state)
            else -> bindNodes(data, selection, state)
        }
    }

    /**
     * The row order is the order of the list passed in, and Epoxy ids come from node ids, so
     * duplicate ids in one list would clash.
     */
    private fun bindNodes(items: List<Node>, selection: String?, state: ConnectionState) {
        items.forEach { item ->
            NodeItemModel_()
                .apply {
                    id(item.id)
                    key(item.id)
                    title(item.title)
                    rank(item.rank)
                    name(item.name)
                    address(item.address)
                    flag(item.flag)
                    selected(item.id == selection)
                    loading(state == ConnectionState.Connecting)

                    clickListener(nodeClickListener)
                }
                .also(::add)
        }
    }

    private fun prepareDnsNodes(data: List<Node>): List<Node> {
        // PRIMARY strength ignores case and accents, so "Zürich" and "zurich" compare equal. The
        // sort is stable, so such nodes keep their input order.
        val collator = Collator.getInstance(Locale.getDefault()).apply {
            strength = Collator.PRIMARY
        }
        return data.sortedWith { lhs, rhs -> collator.compare(lhs.name, rhs.name) }
    }

    private fun prepareGroupedCountryNodes(data: List<Node>): List<Node> {
        val collator = Collator.getInstance(Locale.getDefault()).apply {
            strength = Collator.PRIMARY
        }
        return data.groupByCountryCode()
            .sortedWith { lhs, rhs -> collator.compare(lhs.name, rhs.name) }
            .shuffleUsOnTop()
    }

    /**
     * No sort happens here: groupBy keeps countries in the order their first node appears, and
     * only the US move changes that order.
     */
    private fun prepareGroupedCustomNodes(data: List<Node>): List<Node> {
        return data.groupByCountryCode()
            .shuffleUsOnTop()
    }

    /**
     * This is a stable partition, not a random shuffle: [DE, US1, FR, US2] becomes [US1, US2, DE,
     * FR].
     */
    private fun List<Node>.shuffleUsOnTop(): List<Node> {
        val usNodes = mutableListOf<Node>()
        val notUsNodes = mutableListOf<Node>()
        forEach {
            // Locale.US.country is "US", so only nodes with exactly that upper-case code move up.
            if (it.countryCode == Locale.US.country) {
                usNodes.add(it)
            } else {
                notUsNodes.add(it)
            }
        }
        return usNodes + notUsNodes
    }

    // Keeps one node per country: the first one with the lowest priority value
    private fun List<Node>.groupByCountryCode(): List<Node> {
        return groupBy { it.countryCode }
            .mapValues { (_, countryNodes) ->
                val fastestNode = countryNodes[0]
                countryNodes.fold(fastestNode) { acc, next ->
                    if (acc.priority > next.priority) next else acc
                }
            }
            .values
            .toList()
    }
}
