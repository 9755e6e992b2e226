/*
 * Two variants carry identical fields: group, shortcut and node identifiers, a source type and a
 * premium flag. Callers can branch on the subtype while reading the shared fields through the base
 * type.
 */
package app.model

sealed class ServerShortcut {
    abstract val groupId: String
    abstract val groupSlug: String
    abstract val groupType: ShortcutSource
    abstract val shortcutId: String
    abstract val shortcutSlug: String
    abstract val nodeId: String
    abstract val nodeAddress: String
    abstract val nodeProtocol: String
    abstract val isPremium: Boolean
    abstract val nodeSlug: String

    data class InitialShortcut(
        override val groupId: String,
        override val groupSlug: String,
        override val groupType: ShortcutSource,
        override val shortcutId: String,
        override val shortcutSlug: String,
        override val nodeId: String,
        override val nodeAddress: String,
        override val nodeProtocol: String,
        private val premium: Boolean,
        override val nodeSlug: String,
    ) : ServerShortcut() {

        /**
         * The premium flag is a private constructor parameter exposed through this getter. It
         * still takes part in equals, hashCode, toString and componentN.
         */
        override val isPremium: Boolean get() = premium
    }

    /**
     * This has the same shape as InitialShortcut but is a distinct type, so the two never compare
     * equal even when every value matches.
     */
    data class RevivalShortcut(
        override val groupId: String,
        override val groupSlug: String,
        override val groupType: ShortcutSource,
        override val shortcutId: String,
        override val shortcutSlug: String,
        override val nodeId: String,
        override val nodeAddress: String,
        override val nodeProtocol: String,
        private val premium: Boolean,
        override val nodeSlug: String,
    ) : ServerShortcut() {

        override val isPremium: Boolean get() = premium
    }
}
