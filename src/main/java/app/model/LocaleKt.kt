/*
 * Gives this locale's language name, localized by getSupportedLocale, with the first letter
 * title-cased.
 */
package app.model

import app.support.getSupportedLocale
import java.util.Locale

val Locale.capitalizedDisplayName: String
    get() = getDisplayLanguage(getSupportedLocale()).replaceFirstChar { it.titlecase() }
