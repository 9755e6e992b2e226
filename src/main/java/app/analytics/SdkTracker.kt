/*
 * Contract for a per-user SDK: set or clear the user, log tagged events, and react to slug
 * changes.
 */
package app.analytics

import app.api.model.UserBundle

interface SdkTracker {

    fun setUserBundle(userBundle: UserBundle)

    fun clearUser()

    fun trackEventWithTags(sku: String, location: String, screenName: String)

    fun trackEventWithTagsAlt(sku: String, location: String, screenName: String)

    fun onSlugChanged(slug: String)
}
