/*
 * Sets Zendesk's identity to an anonymous one built from the user bundle. The email is added only
 * when set, verified and non-empty, and the name only when non-empty.
 */
package app.analytics

import app.api.model.UserBundle
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class ZendeskIdentityUpdater : IdentityUpdater {

    override fun updateIdentity(
        userBundle: UserBundle
    ) {
        val identity = AnonymousIdentity.Builder().apply {
            if (userBundle.emailSet && userBundle.emailVerified && userBundle.email.isNotEmpty()) {
                withEmailIdentifier(userBundle.email)
            }

            if (userBundle.fullName.isNotEmpty()) {
                withNameIdentifier(userBundle.fullName)
            }
        }.build()

        Zendesk.INSTANCE.setIdentity(identity)
    }
}
