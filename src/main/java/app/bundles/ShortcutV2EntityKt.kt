/*
 * Maps a stored shortcut to its display model, with expandability supplied by the caller.
 */
package app.bundles

import app.model.Badge
import app.model.ShortcutV2Model
import app.api.model.AccessLevel

fun ShortcutV2Entity.toModel(isExpandable: Boolean): ShortcutV2Model {
    // Only PREMIUM access marks the model premium.
    val isPremium = access == AccessLevel.PREMIUM

    // Location fields stay blank and hashtags empty; ping is Int.MAX_VALUE, which cluster
    // selection treats as unmeasured.
    return ShortcutV2Model(
        id = id,
        slug = slug,
        title = title,
        description = description,
        descriptionEn = descriptionEn,
        iconUrl = iconUrl,
        actionUrl = actionWebUrl,
        actionTitle = actionTitle,
        premium = isPremium,
        paywall = Badge.Yeah,
        activatedAt = activatedAt,
        activationCount = activationCount,
        expandable = isExpandable,
        countryCode = "",
        country = "",
        countryEn = "",
        city = "",
        hashtags = emptyList(),
        ping = Int.MAX_VALUE,
    )
}
