/*
 * Describes a shortcut group whose text fields are string maps, with a call to action, an access
 * level, a group type and its shortcuts.
 */
package app.api.model

data class ShortcutGroupApiModel(
    val id: String,
    val slug: String,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val callToAction: CallToActionApiModel,
    val header: Map<String, String>,
    val readMore: Map<String, String>,
    val images: Map<String, String>,
    val access: AccessLevel,
    val shortcuts: List<ShortcutV2ApiModel>,
    val type: GroupType,
    val defaultSelectedShortcutSlug: String
)
