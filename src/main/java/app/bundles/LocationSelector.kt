/*
 * Chooses the location shortcut to present from country groups of PICKER and STREAMING type.
 * selectOptimalLocation is the entry point. It takes the first group of each type. Depending on
 * which types exist and when each group was activated, it either returns a remembered, default or
 * first shortcut, or ranks the picker group's available cities with pickBestCity, which orders
 * clusters by locationScore. Each non-empty outcome wraps the chosen shortcut with
 * buildShortcutWithSummary inside an OptimalLocationResult.ShortcutItem. The protocol filters are
 * separate helpers that narrow groups to shortcuts that still have clusters.
 */
package app.bundles

import app.api.model.GroupType
import app.api.model.ProtocolType
import app.api.model.ShortcutSettings
import app.model.OptimalLocationResult
import app.model.ShortcutMode
import app.support.getSupportedLocale
import app.vpn.OptimalLocationMeta
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import java.text.Collator

/**
 * Lower scores are better, since pickBestCity minimizes them. Example: ping 120, pingWeight 2,
 * loadRatio 0.4 and loadWeight 10 give 120 / 50 = 2, so pingNorm is 4.0, the load part is 4.0 and
 * the score is 8.0. Pings from 100 through 149 all add the same amount.
 */
fun ClusterEntity.locationScore(
    pingWeight: Float,
    loadWeight: Float
): Double {
    // Integer division: ping counts in whole steps of 50
    val pingNorm = (pingWeight * (ping / 50)).toDouble()
    val loadNorm = loadRatio
    return loadNorm * loadWeight + pingNorm
}

/**
 * Takes the first shortcut by title order for PICKER groups and the first list entry for any other
 * type. A group with no shortcuts makes first() throw NoSuchElementException.
 */
fun pickFirstCity(countryGroup: CountryGroup): ShortcutV2WithClustersEntity {
    return when (countryGroup.group.type) {
        GroupType.PICKER -> {
            val collator = Collator.getInstance(getSupportedLocale()).apply {
                // PRIMARY strength ignores case and accent differences. Titles that differ only in
                // those compare equal and keep their list order, because sortedWith is stable.
                strength = Collator.PRIMARY
            }
            countryGroup.shortcuts.sortedWith(
                compareBy(collator) { it.shortcut.title }
            ).first()
        }
        else -> countryGroup.shortcuts.first()
    }
}

/**
 * Fallback order is the shortcut whose id matches lastSelectedShortcutId, then the one whose slug
 * matches defaultSelectedShortcutSlug, then pickFirstCity.
 */
fun CountryGroup.findPreferredCity(): ShortcutV2WithClustersEntity {
    return shortcuts.firstOrNull {
        it.shortcut.id == group.lastSelectedShortcutId
    } ?: shortcuts.firstOrNull {
        it.shortcut.slug == group.defaultSelectedShortcutSlug
    } ?: pickFirstCity(this)
}

/**
 * Keeps a city when some cluster has a ping below Int.MAX_VALUE and some cluster has loadRatio
 * below 1.0. These need not be the same cluster.
 */
fun CountryGroup.findAvailableCities(): List<ShortcutV2WithClustersEntity> {
    return shortcuts.filter { city ->
        city.clusters.any { it.ping < Int.MAX_VALUE } && city.clusters.any { it.loadRatio < 1.0 }
    }
}

/**
 * Returns the city whose representative cluster scores lowest. The list must be non-empty and
 * every city needs at least one cluster, or minBy or first throws.
 */
fun List<ShortcutV2WithClustersEntity>.pickBestCity(
    shortcutSettings: ShortcutSettings,
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType
): ShortcutV2WithClustersEntity {
    return when (protocolPreference) {
        // Example scores: city A has clusters scoring 3 (without prioritizedProtocol) and 5 (with
        // it), and city B has one cluster scoring 4 (with it). Auto ranks A by 5 and B by 4 and
        // returns B. Other preferences rank A by 3 and return A.
        ProtocolPreference.Auto -> {
            val sortedList = ArrayList<ShortcutV2WithClustersEntity>()
            forEach { city ->
                val sortedClusters = city.clusters.sortedBy { cluster ->
                    cluster.locationScore(
                        shortcutSettings.optimalLocationPingWeight,
                        shortcutSettings.optimalLocationLoadWeight
                    )
                }
                // partition keeps score order within each half. The first cluster is therefore the
                // best-scoring one that supports prioritizedProtocol, or the best overall when
                // none does.
                val (preferred, rest) = sortedClusters.partition { cluster ->
                    cluster.protocols.any { it.protocol == prioritizedProtocol }
                }
                // The city is returned as this copy, so its clusters come back reordered. The else
                // branch returns cities with their original cluster order.
                sortedList.add(
                    city.copy(clusters = preferred + rest)
                )
            }
            sortedList.minBy { city ->
                city.clusters.first().locationScore(
                    shortcutSettings.optimalLocationPingWeight,
                    shortcutSettings.optimalLocationLoadWeight
                )
            }
        }
        else -> {
            minBy { city ->
                city.clusters.minBy { cluster ->
                    cluster.locationScore(
                        shortcutSettings.optimalLocationPingWeight,
                        shortcutSettings.optimalLocationLoadWeight
                    )
                }.locationScore(
                    shortcutSettings.optimalLocationPingWeight,
                    shortcutSettings.optimalLocationLoadWeight
                )
            }
        }
    }

}

/**
 * Returns NoShortcut for an empty list, or when no group type falls in PICKER..STREAMING; that
 * range compares enum declaration order.
 */
fun List<CountryGroup>.selectOptimalLocation(
    optimalLocationMeta: OptimalLocationMeta,
    shortcutSettings: ShortcutSettings,
    protocolPreference: ProtocolPreference,
    prioritizedProtocol: ProtocolType
): OptimalLocationResult {
    if (isEmpty()) return OptimalLocationResult.NoShortcut

    val hasValidType = any {
        it.group.type in GroupType.PICKER..GroupType.STREAMING
    }
    if (!hasValidType) {
        return OptimalLocationResult.NoShortcut
    }

    // Only the first group of each type is used; later groups of the same type are ignored.
    val picker = firstOrNull { it.group.type == GroupType.PICKER }
    val streaming = firstOrNull { it.group.type == GroupType.STREAMING }

    // NO PICKERS but STREAMING is available
    if (picker == null && streaming != null) {
        // The streaming-only case never scores clusters. It returns the remembered, default or
        // first shortcut with optimization off.
        val preferred = streaming.findPreferredCity()
        val modeList = buildShortcutWithSummary(
            shortcut = preferred,
            groupType = streaming.group.type,
            protocolPreference = protocolPreference,
            prioritizedProtocol = prioritizedProtocol,
            isOptimizeEnabled = false
        )
        return OptimalLocationResult.ShortcutItem(
            groupId = streaming.group.groupId,
            groupSlug = streaming.group.groupSlug,
            group = modeList,
            shortcutMode = ShortcutMode.Streaming
        )
    }

    // NO STREAMING but PICKERS are available
    if (streaming == null && picker != null) {
        val lastSelected = picker.shortcuts.find {
            it.shortcut.id == picker.group.lastSelectedShortcutId
        }
        val default = picker.shortcuts.find {
            it.shortcut.slug == picker.group.defaultSelectedShortcutSlug
        }
        // When no picker city has both a usable ping and load below 1.0, the remembered, default
        // or first city is returned in Picker mode without scoring.
        val available = picker.findAvailableCities()
        if (available.isEmpty()) {
            val fallback = lastSelected ?: default ?: pickFirstCity(picker)
            val modeList = buildShortcutWithSummary(
                shortcut = fallback,
                groupType = picker.group.type,
                protocolPreference = protocolPreference,
                prioritizedProtocol = prioritizedProtocol,
                isOptimizeEnabled = false
            )
            return OptimalLocationResult.ShortcutItem(
                groupId = picker.group.groupId,
                groupSlug = picker.group.groupSlug,
                shortcutMode = ShortcutMode.Picker,
                group = modeList
            )
        }
        // The remembered city wins only when the group was activated after activationThreshold.
        // lastSelected comes from all picker shortcuts, not only available ones, so it can win
        // even when it is not available.
        if (lastSelected != null && picker.group.activatedAt > optimalLocationMeta.activationThreshold) {
            val modeList = buildShortcutWithSummary(
                shortcut = lastSelected,
                groupType = picker.group.type,
                protocolPreference = protocolPreference,
                prioritizedProtocol = prioritizedProtocol,
                isOptimizeEnabled = false
            )
            return OptimalLocationResult.ShortcutItem(
                groupId = picker.group.groupId,
                groupSlug = picker.group.groupSlug,
                shortcutMode = ShortcutMode.Picker,
                group = modeList
            )
        }
        // Scoring covers only the available cities.
        val best = available.pickBestCity(shortcutSettings, protocolPreference, prioritizedProtocol)
        val modeList = buildShortcutWithSummary(
            shortcut = best,
            groupType = picker.group.type,
            protocolPreference = protocolPreference,
            prioritizedProtocol = prioritizedProtocol,
            isOptimizeEnabled = true
        )
        // The fixed id replaces the picker's group id for an Optimal result, while the slug still
        // comes from the picker group.
        return OptimalLocationResult.ShortcutItem(
            groupId = "optimal_location_group_id",
            groupSlug = picker.group.groupSlug,
            shortcutMode = ShortcutMode.Optimal,
            group = modeList
        )
    }

    // Both picker and streaming groups exist.
    val streamingNotNull = streaming!!
    val pickerNotNull = picker!!
    val streamingLastSelected = streamingNotNull.shortcuts.find {
        it.shortcut.id == streamingNotNull.group.lastSelectedShortcutId
    }
    val streamingDefault = streamingNotNull.shortcuts.find {
        it.shortcut.slug == streamingNotNull.group.defaultSelectedShortcutSlug
    }
    val pickerLastSelected = pickerNotNull.shortcuts.find {
        it.shortcut.id == pickerNotNull.group.lastSelectedShortcutId
    }
    val pickerDefault = pickerNotNull.shortcuts.find {
        it.shortcut.slug == pickerNotNull.group.defaultSelectedShortcutSlug
    }
    // Availability is judged on the picker group alone; streaming shortcuts are never scored.
    val available = pickerNotNull.findAvailableCities()
    if (available.isEmpty()) {
        val fallback =
            pickerLastSelected ?: pickerDefault ?: pickFirstCity(pickerNotNull)
        val streamFallback =
            streamingLastSelected ?: streamingDefault ?: pickFirstCity(streamingNotNull)
        // With no available picker city, the group activated more recently wins, and a tie goes to
        // the picker. That picker result uses Optimal mode with the picker's own group id and
        // optimization off.
        return if (pickerNotNull.group.activatedAt >= streamingNotNull.group.activatedAt) {
            val modeList = buildShortcutWithSummary(
                shortcut = fallback,
                groupType = pickerNotNull.group.type,
                protocolPreference = protocolPreference,
                prioritizedProtocol = prioritizedProtocol,
                isOptimizeEnabled = false
            )
            OptimalLocationResult.ShortcutItem(
                groupId = pickerNotNull.group.groupId,
                groupSlug = pickerNotNull.group.groupSlug,
                shortcutMode = ShortcutMode.Optimal,
                group = modeList
            )
        } else {
            val modeList = buildShortcutWithSummary(
                shortcut = streamFallback,
                groupType = streamingNotNull.group.type,
                protocolPreference = protocolPreference,
                prioritizedProtocol = prioritizedProtocol,
                isOptimizeEnabled = false
            )
            OptimalLocationResult.ShortcutItem(
                groupId = streamingNotNull.group.groupId,
                groupSlug = streamingNotNull.group.groupSlug,
                shortcutMode = ShortcutMode.Streaming,
                group = modeList
            )
        }
    }
    // If picker was activated recently enough
    if (pickerLastSelected != null && pickerNotNull.group.activatedAt > streamingNotNull.group.activatedAt && pickerNotNull.group.activatedAt > optimalLocationMeta.activationThreshold) {
        // Reached only with a remembered picker city, a picker activated strictly after streaming,
        // and a picker activated after activationThreshold. Equal activation times skip both
        // recency branches and fall through to scoring.
        val modeList = buildShortcutWithSummary(
            shortcut = pickerLastSelected,
            groupType = pickerNotNull.group.type,
            protocolPreference = protocolPreference,
            prioritizedProtocol = prioritizedProtocol,
            isOptimizeEnabled = false
        )
        return OptimalLocationResult.ShortcutItem(
            groupId = pickerNotNull.group.groupId,
            groupSlug = pickerNotNull.group.groupSlug,
            shortcutMode = ShortcutMode.Picker,
            group = modeList
        )
    }
    // If streaming was activated recently enough
    if (streamingLastSelected != null && streamingNotNull.group.activatedAt > pickerNotNull.group.activatedAt && streamingNotNull.group.activatedAt > optimalLocationMeta.activationThreshold) {
        // Mirrors the picker case, but only lastSelectedShortcutId counts, so a streaming default
        // slug never wins at this stage.
        val modeList = buildShortcutWithSummary(
            shortcut = streamingLastSelected,
            groupType = streamingNotNull.group.type,
            protocolPreference = protocolPreference,
            prioritizedProtocol = prioritizedProtocol,
            isOptimizeEnabled = false
        )
        return OptimalLocationResult.ShortcutItem(
            groupId = streamingNotNull.group.groupId,
            groupSlug = streamingNotNull.group.groupSlug,
            shortcutMode = ShortcutMode.Streaming,
            group = modeList
        )
    }
    // Otherwise choose the best by score among the available PICKER shortcuts
    val best = available.pickBestCity(shortcutSettings, protocolPreference, prioritizedProtocol)
    // Reached when neither group wins on recency. It returns the picker's best available city in
    // Optimal mode with optimization on.
    val modeList = buildShortcutWithSummary(
        shortcut = best,
        groupType = pickerNotNull.group.type,
        protocolPreference = protocolPreference,
        prioritizedProtocol = prioritizedProtocol,
        isOptimizeEnabled = true
    )
    return OptimalLocationResult.ShortcutItem(
        groupId = "optimal_location_group_id",
        groupSlug = pickerNotNull.group.groupSlug,
        shortcutMode = ShortcutMode.Optimal,
        group = modeList
    )
}

/**
 * After protocol filtering, shortcuts left without clusters are dropped, then countries left
 * without shortcuts are dropped. Each returned country therefore has at least one shortcut, and
 * each shortcut at least one cluster.
 */
fun List<CountryGroup>.filterGroupsByProtocol(
    protocolFilter: Set<ProtocolType>
): List<CountryGroup> {
    return map { country ->
        val filteredShortcuts = country.shortcuts.filterByProtocols(protocolFilter)
            .filter { it.clusters.isNotEmpty() }
        if (filteredShortcuts.isEmpty()) null
        else country.copy(shortcuts = filteredShortcuts)
    }.filterNotNull()
}

/**
 * Filters a single country the same way, but returns it even when no shortcut remains. Check
 * shortcuts before calling pickFirstCity or pickBestCity, which rely on first or minBy.
 */
fun CountryGroup.filterGroupByProtocol(
    protocolFilter: Set<ProtocolType>
): CountryGroup {
    val filteredShortcuts = shortcuts.filterByProtocols(protocolFilter)
        .filter { it.clusters.isNotEmpty() }
    return copy(shortcuts = filteredShortcuts)
}
