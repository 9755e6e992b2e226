package app.api.model

/**
 * Action details.
 *
 */
data class ActionApiModel(
    val id: String,
    /** Dynamic localization. */
    val title: Map<String, String>,
    /** Dynamic localization. */
    val subTitle: Map<String, String>,
    val imageUrl: String,
    val url: UrlApiModel,
)
