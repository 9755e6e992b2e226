package app.analytics

import app.api.model.UserBundle

/** Identity updater. */
interface IdentityUpdater {

    /**
     * Updates identity.
     *
     * @param userBundle User bundle.
     */
    fun updateIdentity(
        userBundle: UserBundle
    )
}
