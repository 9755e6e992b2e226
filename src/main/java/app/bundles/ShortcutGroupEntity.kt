/*
 * Holds one stored shortcut group: its display texts, access level, group type, activation
 * timestamps and count, the last selected shortcut, and the protocols it has obtained. Each field
 * is a read-only JVM field. groupId and groupSlug return the same values as id and slug.
 */
package app.bundles

import app.api.model.AccessLevel
import app.api.model.GroupType
import app.api.model.ProtocolType

data class ShortcutGroupEntity(
    @JvmField
    val id: String,
    @JvmField
    val slug: String,
    @JvmField
    val title: String,
    @JvmField
    val header: String,
    @JvmField
    val description: String,
    @JvmField
    val ctaDisconnected: String,
    @JvmField
    val ctaConnecting: String,
    @JvmField
    val ctaConnected: String,
    @JvmField
    val iconUrl: String,
    @JvmField
    val readMore: String,
    @JvmField
    val access: AccessLevel,
    @JvmField
    val type: GroupType,
    @JvmField
    val createdAt: Long,
    @JvmField
    val activationCount: Int,
    @JvmField
    val activatedAt: Long,
    @JvmField
    val deactivatedAt: Long,
    @JvmField
    val lastSelectedShortcutId: String,
    @JvmField
    val obtainedProtocols: Set<ProtocolType>,
    @JvmField
    val defaultSelectedShortcutSlug: String,
) {
    /**
     * The mappers name the id and slug after the group they describe.
     */
    val groupId: String get() = id

    val groupSlug: String get() = slug
}
