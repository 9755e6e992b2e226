/*
 * Returns updated copies of a ShortcutV2Model: applyMode adds the cluster's country, city and ping
 * and recomputes hashtags unless the mode is Streaming, applyProfile sets the paywall badge, and
 * joinHashtags renders the tags as a comma list.
 */
package app.model

import app.bundles.ProfileEntity
import app.bundles.isNewAccount
import app.support.getSupportedLocale
import app.ui.shortcut.Hashtag
import java.util.Locale

public fun ShortcutV2Model.applyMode(
    mode: ShortcutMode,
    cluster: ClusterModel
): ShortcutV2Model = when (mode) {
    ShortcutMode.Streaming -> this
    else -> localizeCountry(cluster).matchHashtags()
}

public fun ShortcutV2Model.localizeCountry(cluster: ClusterModel): ShortcutV2Model {
    // Takes the first available locale whose country matches the cluster code; with no match, both
    // country names become empty strings.
    val countryLocale = Locale.getAvailableLocales()
        .find { it.country == cluster.countryCode }

    val clusterCC = cluster.countryCode
    return copy(
        countryCode = clusterCC,
        country = countryLocale?.getDisplayCountry(getSupportedLocale()).orEmpty(),
        countryEn = countryLocale?.getDisplayCountry(Locale.US).orEmpty(),
        city = cluster.city,
        ping = cluster.ping
    )
}

public fun ShortcutV2Model.matchHashtags(): ShortcutV2Model = copy(
    hashtags = Hashtag.values().filter {
        descriptionEn.contains(it.tag, ignoreCase = true)
    }
)

public fun ShortcutV2Model.applyProfile(profile: ProfileEntity): ShortcutV2Model {
    return copy(paywall = resolvePaywall(profile))
}

/**
 * Gives Badge.Nope when the shortcut is free or the subscription is active; a locked shortcut gets
 * Trial for a new account and Yeah otherwise.
 */
public fun ShortcutV2Model.resolvePaywall(profile: ProfileEntity): Badge {
    val shortcutNotLocked = !premium || profile.subscriptionActive

    if (shortcutNotLocked) return Badge.Nope

    return if (profile.isNewAccount()) {
        Badge.Trial
    } else {
        Badge.Yeah
    }
}

public fun ShortcutV2Model.joinHashtags(): String =
    hashtags.takeUnless { it.isEmpty() }
        ?.joinToString(separator = ",") { it.tag }
        .orEmpty()
