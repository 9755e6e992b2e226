/*
 * Carries everything about one shortcut connection: its group, the shortcut itself, the chosen
 * node, several message strings, the premium flag and the enhancer setting. @Parcelize lets it
 * travel between Android components in a Bundle or Intent.
 */
package app.vpn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.api.model.GroupType
import app.api.model.ProtocolType

@Parcelize
data class ShortcutConnectionBundle(
    val groupId: String,
    val groupSlug: String,
    val groupType: GroupType,
    val shortcutId: String,
    val shortcutSlug: String,
    val shortcutTitle: String,
    val nodeId: String,
    val nodeCountryCode: String,
    val nodeAddress: String,
    val nodePort: Long,
    val nodeProtocolType: ProtocolType,
    val nodeSlug: String,
    val nodePing: Int,
    val successfulMessage: String,
    val ctaConnecting: String,
    val ctaConnected: String,
    val premium: Boolean,
    val enhancers: Enhancers
) : Parcelable
