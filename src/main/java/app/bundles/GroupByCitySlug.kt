/*
 * Pairs a shortcut's id with its clusters grouped by city slug, the shape CityProtocolSelector
 * takes; groupBy keeps first-seen order.
 */
package app.bundles

class GroupByCitySlug :
    Function1<
            ShortcutV2WithClustersEntity,
            Pair<String, Map<String, List<ClusterEntity>>>> {
    companion object {
        val instance = GroupByCitySlug()
    }

    override fun invoke(sc: ShortcutV2WithClustersEntity) = Pair(
        sc.shortcut.id,
        sc.clusters.groupBy { it.citySlug },
    )
}
