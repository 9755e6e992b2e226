/*
 * Flat record of one shortcut: display texts, access level, activation stats and the cluster and
 * protocol last selected for it; @JvmField exposes each property as a plain Java field.
 */
package app.bundles

import app.api.model.AccessLevel
import app.api.model.ProtocolType

/**
 * An empty lastSelectedClusterId means no remembered cluster, so cluster building ranks instead;
 * an Unknown saved protocol keeps the cluster's protocol order.
 */
data class ShortcutV2Entity(
    @JvmField
    val id: String,
    @JvmField
    val groupId: String,
    @JvmField
    val title: String,
    @JvmField
    val description: String,
    @JvmField
    val descriptionEn: String,
    @JvmField
    val access: AccessLevel,
    @JvmField
    val iconUrl: String,
    @JvmField
    val readMoreUrl: String,
    @JvmField
    val slug: String,
    @JvmField
    val ctaDisconnected: String,
    @JvmField
    val ctaConnecting: String,
    @JvmField
    val ctaConnected: String,
    @JvmField
    val actionTitle: String,
    @JvmField
    val actionWebUrl: String,
    @JvmField
    val createdAt: Long,
    @JvmField
    val obtainedProtocols: Set<ProtocolType>,
    @JvmField
    val activationCount: Int,
    @JvmField
    val activatedAt: Long,
    @JvmField
    val lastSelectedClusterId: String,
    @JvmField
    val lastSelectedClusterProtocol: ProtocolDataEntity,
)
