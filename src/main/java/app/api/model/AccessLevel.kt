/*
 * Only the id mapping is held here; no lookup from an id back to a constant is defined.
 */
package app.api.model

/**
 * Access a group or shortcut requires; [value] is the stored id (-1, 0, 1).
 */
enum class AccessLevel(val value: Int) {
    UNKNOWN(-1),
    FREE(0),
    PREMIUM(1)
}
