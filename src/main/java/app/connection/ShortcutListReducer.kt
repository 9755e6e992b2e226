/*
 * Builds the expanded shortcut model from a shortcut entity with its group and clusters, the
 * active profile and a state triple. It first maps the entities to UI models with Initial states.
 * Then, in one copy, it applies the profile, flags the fastest clusters and picks the connection
 * state.
 */
package app.connection

import app.bundles.ClusterEntity
import app.bundles.ProfileEntity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.findClusterBySlug
import app.bundles.hasMultipleCities
import app.bundles.toModel
import app.bundles.toServer
import app.bundles.toUiModel
import io.reactivex.functions.Function3
import app.model.ConnectionState2
import app.model.ShortcutNodesExpandedModel
import app.model.applyProfile

object ShortcutListReducer : Function3<ShortcutV2WithShortcutGroupWithClustersEntity, ProfileEntity, Triple<*, *, *>, ShortcutNodesExpandedModel> {
    override fun apply(
        shortcutWithCluster: ShortcutV2WithShortcutGroupWithClustersEntity,
        protocol: ProfileEntity,
        stateEntry: Triple<*, *, *>,
    ): ShortcutNodesExpandedModel {
        val shortcutModel = shortcutWithCluster.shortcut.toModel(shortcutWithCluster.hasMultipleCities())
        return ShortcutNodesExpandedModel(
            group = shortcutWithCluster.group.toUiModel(),
            shortcut = shortcutModel,
            lastSelectedCluster = shortcutWithCluster.findClusterBySlug("").toServer(),
            clusters = shortcutWithCluster.clusters.map(ClusterEntity::toServer),
            oldState = ConnectionState2.Initial,
            state = ConnectionState2.Initial,
        ).let { viewModel ->
            viewModel.copy(
                shortcut = viewModel.shortcut.applyProfile(protocol),
                // Marks the pinged clusters of the city with the lowest ping as fastest
                clusters = if (viewModel.clusters.any { it.ping != Int.MAX_VALUE }) {
                    // Each city is ranked by its lowest ping. With clusters A (city X, 40), B (X,
                    // unpinged) and C (Y, 30), city Y wins and only C is marked fastest.
                    val cities = viewModel.clusters.groupBy { it.citySlug }
                    val city = cities.minBy { value -> value.value.minOf { it.ping } }.key
                    viewModel.clusters.map { serverItem ->
                        serverItem.copy(
                            fastest = serverItem.citySlug == city && serverItem.ping != Int.MAX_VALUE
                        )
                    }
                } else viewModel.clusters,
                state = if (stateEntry.first == viewModel.group.id &&
                    stateEntry.second == shortcutModel.id
                ) {
                    // The triple's third value is used only when its first matches the group id
                    // and its second matches the shortcut id. Otherwise state stays Initial, and
                    // oldState always stays Initial.
                    stateEntry.third as ConnectionState2
                } else ConnectionState2.Initial
            )
        }
    }
}
