/*
 * Extension helpers for OptimalLocationResult that give real values only for a ShortcutItem; any
 * other variant falls back to false, an empty string, null or itself unchanged. withUpdatedStatus
 * recomputes the item's paywall badge from the profile through resolveStatus, and isActive reads
 * that stored badge, so isActive reflects the profile only after withUpdatedStatus has run.
 * toWidgetModel flattens an item into a ServerShortcut.InitialShortcut.
 */
package app.model

import app.bundles.ProfileEntity
import app.bundles.isNewAccount

/**
 * True only when the stored badge is Trial or Yeah; subscribers get Nope from resolveStatus, so
 * this is false for them.
 */
internal val OptimalLocationResult.isActive: Boolean
    get() = when (this) {
        is OptimalLocationResult.ShortcutItem -> paywall == Badge.Trial || paywall == Badge.Yeah
        else -> false
    }

internal val OptimalLocationResult.name: String
    get() = when (this) {
        is OptimalLocationResult.ShortcutItem -> groupSlug
        else -> ""
    }

/**
 * All optimal-mode items share the fixed id "optimal-location" whatever their shortcut slug; other
 * modes use the shortcut slug.
 */
internal val OptimalLocationResult.id: String
    get() = when (this) {
        is OptimalLocationResult.ShortcutItem ->
            if (mode == ShortcutMode.Optimal) "optimal-location" else shortcut.shortcut.slug
        else -> ""
    }

internal fun OptimalLocationResult.withUpdatedStatus(
    profile: ProfileEntity,
): OptimalLocationResult = when (this) {
    is OptimalLocationResult.ShortcutItem -> copy(paywall = profile.resolveStatus(this))
    else -> this
}

/**
 * The receiver is cast to ShortcutItem, so callers must pass one. Optimal never allows
 * enhancement, Streaming always does, and any other mode follows the shortcut's expandable flag.
 */
internal val OptimalLocationResult.isEnhancementAllowed: Boolean
    get() = when ((this as OptimalLocationResult.ShortcutItem).mode) {
        is ShortcutMode.Optimal -> false
        is ShortcutMode.Streaming -> true
        else -> shortcut.shortcut.expandable
    }

internal fun OptimalLocationResult.toWidgetModel(): ServerShortcut? {
    if (this !is OptimalLocationResult.ShortcutItem) return null
    // groupType is Streaming only for streaming mode, so Optimal maps to Picker; nodeSlug carries
    // the city slug only in Picker mode and is empty otherwise.
    return ServerShortcut.InitialShortcut(
        groupId = groupId,
        groupSlug = name,
        groupType = if (mode == ShortcutMode.Streaming) ShortcutSource.Streaming else ShortcutSource.Picker,
        shortcutId = shortcut.shortcut.id,
        shortcutSlug = shortcut.shortcut.slug,
        nodeId = shortcut.cluster.id,
        nodeAddress = shortcut.cluster.hostName,
        nodeProtocol = shortcut.cluster.protocolSlug,
        premium = shortcut.shortcut.premium,
        nodeSlug = if (mode == ShortcutMode.Picker) shortcut.cluster.citySlug else "",
    )
}

// Subscribers get no badge; optimal and streaming shortcuts show a trial or free badge,
// other shortcuts are resolved against the paywall.
private fun ProfileEntity.resolveStatus(shortcut: OptimalLocationResult) =
    when (shortcut) {
        is OptimalLocationResult.ShortcutItem -> when {
            // The subscription check comes first, so a subscriber gets Nope even for optimal or
            // streaming shortcuts.
            subscriptionActive -> Badge.Nope
            shortcut.mode == ShortcutMode.Optimal ||
                shortcut.mode == ShortcutMode.Streaming ->
                if (isNewAccount()) Badge.Trial else Badge.Yeah
            else -> shortcut.shortcut.shortcut.resolvePaywall(this@resolveStatus)
        }
        else -> Badge.Nope
    }
