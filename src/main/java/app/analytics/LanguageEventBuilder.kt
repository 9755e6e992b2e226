/*
 * Stores the language code of a normalized locale, built from a language tag, in state. Also
 * copies the cached user and anonymous ids, storing empty ones as null.
 */
package app.analytics

import java.util.Locale
import kotlin.Unit

internal class LanguageEventBuilder(
    private val langTag: String,
    private val tracker: DatahubEventTracker,
) : ((DatahubEventPayload) -> Unit) {
    override fun invoke(payload: DatahubEventPayload) {
        payload.state = Locale.forLanguageTag(langTag).normalizeLocale().language
        payload.userId = tracker.cache.userId.ifEmpty { null }
        payload.anonymousId = tracker.cache.anonymousId().ifEmpty { null }
    }
}
