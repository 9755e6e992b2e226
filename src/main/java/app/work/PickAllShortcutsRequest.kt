/*
 * Holds a single option, isForced, which is false unless it is given.
 */
package app.work

data class PickAllShortcutsRequest(
    val isForced: Boolean = false,
)
