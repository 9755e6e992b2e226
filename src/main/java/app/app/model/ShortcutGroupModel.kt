/*
 * Shortcut group with call-to-action texts for the disconnected, connecting and connected states,
 * plus its source type and activation time.
 */
package app.model

data class ShortcutGroupModel(
    val id: String,
    val slug: String,
    val title: String,
    val description: String,
    val premium: Boolean,
    val ctaDisconnected: String,
    val ctaConnecting: String,
    val ctaConnected: String,
    val iconUrl: String,
    val type: ShortcutSource,
    val activatedAt: Long,
)
