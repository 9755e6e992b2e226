package app.bundles

import app.model.Badge
import app.model.ShortcutV2Model
import app.api.model.AccessLevel

fun ShortcutV2Entity.toModel(isExpandable: Boolean): ShortcutV2Model {
    val isPremium = access == AccessLevel.PREMIUM

    // Cluster fields stay empty and ping is Int.MAX_VALUE, the value pickCluster treats as
    // unmeasured. They are filled in later from the chosen cluster.
    return ShortcutV2Model(
        id = id,
        webCta = slug,
        title = title,
        description = description,
        descriptionEn = descriptionEn,
        iconUrl = iconUrl,
        actionWebUrl = actionWebUrl,
        actionTitle = actionTitle,
        isPremium = isPremium,
        badge = Badge.Yeah,
        activatedAt = activatedAt,
        activationCount = activationCount,
        isExpandable = isExpandable,
        clusterId = "",
        locationKey = "",
        flagUrl = "",
        cityLabel = "",
        protocolsSet = emptyList(),
        ping = Int.MAX_VALUE,
    )
}
