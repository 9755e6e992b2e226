/*
 * Holds one selectable language as its tag, display name and selection flag; new instances default
 * to unselected.
 */
package app.model

data class LanguageOption(
    val langTag: String,
    val displayName: String,
    val selected: Boolean = false
) {
    /** This option with only the selection flag replaced. */
    fun withSelected(selected: Boolean): LanguageOption = Companion.withSelected(this, selected)

    companion object {
        // Builds a new instance rather than changing the old one, with the same result as
        // copy(selected = selected).
        fun withSelected(option: LanguageOption, selected: Boolean): LanguageOption =
            LanguageOption(
                langTag = option.langTag,
                displayName = option.displayName,
                selected = selected
            )
    }
}
