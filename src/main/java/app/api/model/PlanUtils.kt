/*
 * Maps billing access levels to app plans and picks text from string-keyed maps, falling back to
 * the English entry, then to an empty string.
 */
package app.api.model

import app.billing.ShortcutsAccess
import app.support.getLanguageCode
import java.util.Locale

/**
 * UNKNOWN and UNRECOGNIZED both map to AccessLevel.UNKNOWN.
 */
fun ShortcutsAccess.toAppPlan() = when (this) {
    ShortcutsAccess.FREE -> AccessLevel.FREE
    ShortcutsAccess.PREMIUM -> AccessLevel.PREMIUM
    ShortcutsAccess.UNKNOWN, ShortcutsAccess.UNRECOGNIZED -> AccessLevel.UNKNOWN
}

fun Map<String, String>.getLocalizedText(withAppendSt: Boolean): String {
    // When withAppendSt is true, only the English key is read; otherwise the key from
    // getLanguageCode() is used.
    val localLanguage: String? = if (withAppendSt){
        get(Locale.US.language)
    }else{
        get(getLanguageCode())
    }

    val initialLanguage = get(Locale.US.language)

    // Example: with {"en":"Hi"} and no entry for the local key, the result is "Hi"; an empty map
    // gives "".
    return localLanguage ?: initialLanguage ?: ""
}

/**
 * The helpers above under the names callers reach them by.
 */
object PlanUtils {
    /**
     * The silent flag is passed on as withAppendSt.
     */
    fun getLocalizedText(text: Map<String, String>, silent: Boolean): String = text.getLocalizedText(silent)
}
