/*
 * Shortcut group kinds with explicit ids, plus a lookup from an id back to its kind.
 */
package app.api.model

/**
 * Kind of a shortcut group. The order matters: PICKER..STREAMING is the range of groups that take
 * part in the optimal location; [value] is the stored id, and an unknown id reads back as UNKNOWN.
 */
enum class GroupType(val value: Int) {
    UNKNOWN(-1),
    DEFAULT(0),
    PICKER(1),
    STREAMING(2);

    companion object {
        /**
         * This is a linear scan, so fromId(2) gives STREAMING and fromId(7) gives UNKNOWN.
         */
        fun fromId(id: Int): GroupType = values().firstOrNull { it.value == id } ?: UNKNOWN
    }
}
