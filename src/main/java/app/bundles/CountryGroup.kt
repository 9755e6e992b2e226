package app.bundles

/**
 * A shortcut group read with its shortcuts, each shortcut with its clusters.
 */
data class CountryGroup(
    val group: ShortcutGroupEntity,
    val shortcuts: List<ShortcutV2WithClustersEntity>,
)
