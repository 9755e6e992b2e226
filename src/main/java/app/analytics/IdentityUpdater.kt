package app.analytics

import app.api.model.UserBundle

/** Identity updater. */
internal interface IdentityUpdater {

    /**
     * Updates identity.
     *
     * @param userBundle User bundle.
     */
    fun updateIdentity(
        userBundle: UserBundle
    )
}
