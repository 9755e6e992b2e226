/*
 * Each constant would have to override tag, label, labelRes and toTagString, because all four are
 * abstract.
 */
package app.ui.shortcut

/**
 * A tag a shortcut can carry (matched from its English description) and that the shortcut list
 * filters by; the position in values() is what the views keep as the tag's index. The tree names
 * no tags, so none are declared yet and no shortcut shows or filters by one.
 */
enum class Hashtag {
    ;

    abstract val tag: String

    abstract fun label(): String

    abstract fun labelRes(): Int

    abstract fun toTagString(): String
}
