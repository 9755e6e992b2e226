/*
 * Runs the Zendesk setup in the order it needs. The core is initialised with the application and
 * account values, then an identity is set. Last comes Support, on top of that core.
 */
package app.startup

import android.app.Application
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Sets up the Zendesk account and the Support SDK over it, with an anonymous user until the
 * analytics router names one.
 */
class ZendeskInitializer : Initializer {

    override fun initialize(application: Application) {
        Zendesk.INSTANCE.init(
            application,
            "https://YOUR_SUBDOMAIN.zendesk.com",
            "YOUR_ZENDESK_APP_ID",
            "YOUR_ZENDESK_OAUTH_CLIENT_ID"
        )
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().build())
        // Support receives the same core singleton that the calls above just configured.
        Support.INSTANCE.init(Zendesk.INSTANCE)
    }
}
