/*
 * Converts stored shortcut groups into the UI model. The access level becomes a premium flag and
 * the group type becomes a shortcut source.
 */
package app.bundles

import app.api.model.AccessLevel
import app.api.model.GroupType
import app.model.ShortcutGroupModel
import app.model.ShortcutSource

/**
 * Any group type other than the three listed falls back to Default.
 */
internal fun GroupType.toProtocol(): ShortcutSource {
    return when (this) {
        GroupType.DEFAULT -> ShortcutSource.Default
        GroupType.PICKER -> ShortcutSource.Picker
        GroupType.STREAMING -> ShortcutSource.Streaming
        else -> ShortcutSource.Default
    }
}

internal fun ShortcutGroupEntity.toUiModel(): ShortcutGroupModel = ShortcutGroupModel(
    id = id,
    slug = slug,
    title = title,
    description = description,
    premium = access == AccessLevel.PREMIUM,
    ctaDisconnected = ctaDisconnected,
    ctaConnecting = ctaConnecting,
    ctaConnected = ctaConnected,
    iconUrl = iconUrl,
    type = type.toProtocol(),
    activatedAt = activatedAt
)
