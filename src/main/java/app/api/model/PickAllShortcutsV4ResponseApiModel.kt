/*
 * Response with shortcut groups and a cache lifetime value in cacheTtl.
 */
package app.api.model

data class PickAllShortcutsV4ResponseApiModel(
    val groups: List<ShortcutGroupApiModel>,
    val cacheTtl: Long,
)
