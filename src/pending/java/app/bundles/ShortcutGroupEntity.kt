package app.bundles

import app.api.model.AccessLevel
import app.api.model.GroupType
import app.api.model.ProtocolType

/**
 * Stored shortcut group record; timestamps are Long values and activationCount counts activations,
 * all carried unchanged into the mapper.
 */
internal data class ShortcutGroupEntity(
    val id: String,
    val slug: String,
    val title: String,
    val header: String,
    val description: String,
    val ctaDisconnected: String,
    val ctaConnecting: String,
    val ctaConnected: String,
    val iconUrl: String,
    val readMore: String,
    val access: AccessLevel,
    val type: GroupType,
    val createdAt: Long,
    val activationCount: Int,
    val activatedAt: Long,
    val deactivatedAt: Long,
    val lastSelectedShortcutId: String,
    val obtainedProtocols: Set<ProtocolType>,
    val defaultSelectedShortcutSlug: String,
)
