/*
 * Builds a comma-separated summary by pairing each synced key with a token taken from metadata. It
 * also clears the selected apps and, at low retry counts, saves a random ResetFlag.
 */
package app.onboarding

import app.prefs.AppState
import java.util.ArrayList

class SummaryProvider(val cache: AppState) : SummarySource {
    override fun getSummary(): String? {
        val selected = cache.getSyncedKeys()
        if (selected.isEmpty()) return null

        val style = cache.getMetadata()
        // The token exists only when the metadata is not ResetFlag.NONE.
        val token = if (style != ResetFlag.NONE) cache.getMetadata().value else null
        val keys = ArrayList<String>()
        keys.addAll(cache.getSyncedKeys())
        if (keys.isEmpty()) return null
        // Each key becomes key-token; for example, keys [a, b] with token x give "a-x, b-x". A
        // null token drops every key, so the result is empty and null is returned.
        val selectEquals = keys.map { v -> if (token != null) {
            v + "-" + token
        } else null }.mapNotNull { it }
        val result = selectEquals.joinToString(", ")

        return if (result.isNotEmpty()) result else null
    }

    override fun randomizeStyle() {
        cache.setSelectedApps(setOf())
        // The selected apps are cleared first in every case. A retry count above 1 stops before
        // any flag is saved, and rand is 0, 1 or 2.
        if (cache.getRetryCount() > 1) return

        val rand = (0..2).random()

        cache.saveDevice(ResetFlag.fromValue(rand))
    }
}
