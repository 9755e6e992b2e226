/*
 * Maps a shortcut and its clusters into one ShortcutConnectionBundle for a fixed group. Group id,
 * slug and layout come from the constructor's ServerShortcut, and server, port and protocol come
 * from the shortcut's first cluster. As an Rx mapping function returning Maybe, it emits the
 * bundle when a cluster exists and completes empty otherwise.
 */
package app.vpn

import app.model.ServerShortcut
import kotlin.jvm.functions.Function1
import app.bundles.ShortcutV2WithClustersEntity
import app.api.model.AccessLevel
import app.api.model.GroupType
import io.reactivex.Maybe

class GroupItemMapper(
    private val owner: ServerListSource,
    private val group: ServerShortcut
) : Function1<ShortcutV2WithClustersEntity, Maybe<ShortcutConnectionBundle>> {

    override fun invoke(shortcut: ShortcutV2WithClustersEntity): Maybe<ShortcutConnectionBundle> {
        val groupId = group.groupId
        val groupSlug = group.groupSlug
        val layoutStyle = ShortcutTypeMappers.toLayoutStyle(group.groupType)

        // Only the first cluster is used. An empty cluster list leads to Maybe.empty() below.
        val cluster = shortcut.clusters.firstOrNull()

        if (cluster != null) {
            val result = Pair(shortcut.shortcut, cluster)
            // Takes the cluster's first protocol entry. first() throws NoSuchElementException if
            // that cluster has no protocols.
            val protocol = result.second.protocols.first()

            // City slug and ping are filled in only for PICKER layouts. Any other layout gets an
            // empty city and Int.MAX_VALUE as ping.
            val cityNameFinal = when (layoutStyle == GroupType.PICKER) {
                true -> result.second.citySlug
                false -> ""
            }

            val ping = when (layoutStyle == GroupType.PICKER) {
                true -> result.second.ping
                else -> Int.MAX_VALUE
            }

            // Positional arguments follow the bundle constructor's order. premium is true only
            // when the shortcut's access is AccessLevel.PREMIUM.
            val shortcutItem = ShortcutConnectionBundle(
                groupId,
                groupSlug,
                layoutStyle,
                result.first.id,
                result.first.slug,
                result.first.title,
                result.second.id,
                result.second.countryCode,
                result.second.hostName,
                protocol.port,
                protocol.protocol,
                cityNameFinal,
                ping,
                "",
                ctaConnecting = result.first.ctaConnecting,
                ctaConnected = result.first.ctaConnected,
                premium = result.first.access == AccessLevel.PREMIUM,
                Enhancers.Default
            )

            return Maybe.just(shortcutItem)
        } else {
            return Maybe.empty()
        }
    }
}
