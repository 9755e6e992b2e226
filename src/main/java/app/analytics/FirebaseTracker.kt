/*
 * Copies user, network-origin and country attributes into both Crashlytics custom keys and
 * Firebase Analytics user properties, so crash reports and analytics carry the same user context.
 * Both SDK handles are created lazily on first use, and analytics is bound to the given context.
 * Each setter writes the same key names to both targets. Null or empty inputs are skipped, not
 * written.
 */
package app.analytics

import android.content.Context
import app.api.model.UserBundle
import app.prefs.AppState
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.SecureRandom

class FirebaseTracker(
    private val context: Context,
    private val cache: AppState,
) : UserAnalytics {

    private val analytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val crashlytics by lazy { FirebaseCrashlytics.getInstance() }
    private val appRandom = SecureRandom()

    override fun setUserBundle(userBundle: UserBundle) {
        // An empty user id stops the whole call, so account type and state are not sent either
        // until an id is present.
        if (userBundle.userId.isEmpty()) return

        crashlytics.setUserId(userBundle.userId)
        crashlytics.setCustomKey("account_type", userBundle.accType)
        crashlytics.setCustomKey("account_state", userBundle.accState)

        analytics.setUserId(userBundle.userId)
        analytics.setUserProperty("account_type", userBundle.accType)
        analytics.setUserProperty("account_state", userBundle.accState)
    }

    /**
     * Client IP is always written. Every other field is nullable and is written only when present.
     * Country name, city and coordinates are never forwarded.
     */
    override fun setIspBundle(bundle: IspBundle) {
        crashlytics.setCustomKey("client_ip", bundle.clientIp)
        if (bundle.countryCode != null) crashlytics.setCustomKey("country_code", bundle.countryCode)
        if (bundle.isAnonymous != null) crashlytics.setCustomKey("is_anonymous", bundle.isAnonymous)
        if (bundle.isAnonymousVpn != null) crashlytics.setCustomKey(
            "is_anonymous_vpn",
            bundle.isAnonymousVpn
        )
        if (bundle.isHostingProvider != null) crashlytics.setCustomKey(
            "is_hosting_provider",
            bundle.isHostingProvider
        )
        if (bundle.isTorExitNode != null) crashlytics.setCustomKey(
            "is_tor_exit_node",
            bundle.isTorExitNode
        )
        if (bundle.isp != null) crashlytics.setCustomKey("isp", bundle.isp)
        if (bundle.autonomousSystemNumber != null) crashlytics.setCustomKey(
            "isp_asn",
            bundle.autonomousSystemNumber
        )
        if (bundle.autonomousSystemOrganization != null) crashlytics.setCustomKey(
            "isp_aso",
            bundle.autonomousSystemOrganization
        )
        if (bundle.organization != null) crashlytics.setCustomKey(
            "isp_organization",
            bundle.organization
        )

        // Analytics user properties take strings, so the Boolean flags are converted with toString
        // (true becomes "true"). The Crashlytics calls above keep them as Booleans.
        analytics.setUserProperty("client_ip", bundle.clientIp)
        if (bundle.countryCode != null) analytics.setUserProperty(
            "country_code",
            bundle.countryCode
        )
        if (bundle.isAnonymous != null) analytics.setUserProperty(
            "is_anonymous",
            bundle.isAnonymous.toString()
        )
        if (bundle.isAnonymousVpn != null) analytics.setUserProperty(
            "is_anonymous_vpn",
            bundle.isAnonymousVpn.toString()
        )
        if (bundle.isHostingProvider != null) analytics.setUserProperty(
            "is_hosting_provider",
            bundle.isHostingProvider.toString()
        )
        if (bundle.isTorExitNode != null) analytics.setUserProperty(
            "is_tor_exit_node",
            bundle.isTorExitNode.toString()
        )
        if (bundle.isp != null) analytics.setUserProperty("isp", bundle.isp)
        if (bundle.autonomousSystemNumber != null) analytics.setUserProperty(
            "isp_asn",
            bundle.autonomousSystemNumber
        )
        if (bundle.autonomousSystemOrganization != null) analytics.setUserProperty(
            "isp_aso",
            bundle.autonomousSystemOrganization
        )
        if (bundle.organization != null) analytics.setUserProperty(
            "isp_organization",
            bundle.organization
        )
    }

    override fun setOriginalIpCountry(country: String?) {
        // A null or empty country is ignored. Otherwise the same key goes to both analytics and
        // crash reports.
        if (country.isNullOrEmpty()) return

        analytics.setUserProperty("original_ip_country", country)
        crashlytics.setCustomKey("original_ip_country", country)
    }

    override fun setUserCountry(country: String?) {
        // The same rule applies as for the original IP country, under the user_country key.
        if (country.isNullOrEmpty()) return

        analytics.setUserProperty("user_country", country)
        crashlytics.setCustomKey("user_country", country)
    }

    override fun setTestVariant() {
        //Add AB test variant
        val variation = 1
        // The variant is fixed at 1 and sent as the string "1".
        analytics.setUserProperty("test_variant", variation.toString())
    }
}
