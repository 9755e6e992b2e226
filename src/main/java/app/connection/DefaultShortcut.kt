/*
 * Derives a picker group's default location: observeDefaultShortcut casts the view model's data to
 * CountryGroup and takes the shortcut findPreferredCity gives. It rebuilds that shortcut with the
 * group and its clusters, and lets findClusterBySlug pick a cluster for an empty slug.
 * DefaultShortcut carries the result.
 */
package app.connection

import app.api.model.AccessLevel
import app.api.model.GroupType
import app.bundles.ClusterEntity
import app.bundles.CountryGroup
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity
import app.bundles.findClusterBySlug
import app.bundles.findPreferredCity
import app.vpn.MainViewModel
import io.reactivex.Maybe

/** What ShortcutQuery.Default resolves: the group's preferred shortcut and the cluster to use. */
class DefaultShortcut(val group: DefaultShortcutHead)

class DefaultShortcutHead(val group: ShortcutGroupEntity, val shortcutHead: ShortcutV2Entity, val cluster: ClusterEntity)

/** A group anyone may use, without a premium plan. */
fun ShortcutGroupEntity.isPublic(): Boolean = access == AccessLevel.FREE

/** Picker groups offer several locations; streaming groups open their list. */
val ShortcutGroupEntity.multiLocation: Boolean get() = type == GroupType.PICKER

/**
 * The picker group (observeData) as its preferred shortcut (last selected, default, first) with
 * the cluster chosen as for a slug query without a city; empty when that shortcut has no cluster.
 */
fun MainViewModel.observeDefaultShortcut(): Maybe<DefaultShortcut> = observeData().flatMap { data ->
    val group = data as CountryGroup
    // An empty shortcut list gives null without calling findPreferredCity.
    val city = if (group.shortcuts.isEmpty()) null else group.findPreferredCity()
    // A city with no clusters also completes empty, so findClusterBySlug only ever sees a
    // non-empty cluster list.
    if (city == null || city.clusters.isEmpty()) Maybe.empty()
    else Maybe.just(DefaultShortcut(DefaultShortcutHead(group.group, city.shortcut,
        ShortcutV2WithShortcutGroupWithClustersEntity(city.shortcut, group.group, city.clusters).findClusterBySlug(""))))
}
