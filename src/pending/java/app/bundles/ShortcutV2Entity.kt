package app.bundles

import app.api.model.AccessLevel
import app.api.model.ProtocolType

/**
 * Holds a shortcut and the last cluster and protocol the user picked. An empty
 * lastSelectedClusterId means no cluster was picked before, and cluster selection then falls back
 * to pickCluster.
 */
data class ShortcutV2Entity(
    val id: String,
    val groupId: String,
    val title: String,
    val description: String,
    val descriptionEn: String,
    val access: AccessLevel,
    val iconUrl: String,
    val readMoreUrl: String,
    val slug: String,
    val ctaDisconnected: String,
    val ctaConnecting: String,
    val ctaConnected: String,
    val actionTitle: String,
    val actionWebUrl: String,
    val createdAt: Long,
    val obtainedProtocols: Set<ProtocolType>,
    val activationCount: Int,
    val activatedAt: Long,
    val lastSelectedClusterId: String,
    val lastSelectedClusterProtocol: ProtocolDataEntity,
)
