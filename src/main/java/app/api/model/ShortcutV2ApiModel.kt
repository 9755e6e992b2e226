/*
 * One shortcut with string-map texts and images, an access level, a slug, a call to action,
 * clusters and an action.
 */
package app.api.model

data class ShortcutV2ApiModel(
    val id: String,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val images: Map<String, String>,
    val access: AccessLevel,
    val readMoreUrl: String,
    val slug: String,
    val callToAction: CallToActionApiModel,
    val clusters: List<ClusterApiModel>,
    val action: ActionApiModel
)
