/*
 * Implements SdkTracker on top of the OneSignal SDK. clearUser logs the user out, which undoes the
 * login done by setUserBundle.
 */
package app.analytics

import app.api.model.UserBundle
import com.onesignal.OneSignal

/**
 * Pushes the user id and account tags to the OneSignal SDK; the event hooks do nothing.
 */
class RevenueTracker : SdkTracker {

    override fun setUserBundle(userBundle: UserBundle) {
        // Login happens only with a non-empty id, but tags are added even without one. Empty
        // strings and a zero expiry are left out. devices_count is always sent, for example "0"
        // when the count is zero.
        if (userBundle.userId.isNotEmpty()) {
            OneSignal.login(userBundle.userId)
        }

        val tags = mutableMapOf<String, String>()
        if (userBundle.accType.isNotEmpty()) {
            tags["account_type"] = userBundle.accType
        }
        if (userBundle.accState.isNotEmpty()) {
            tags["account_state"] = userBundle.accState
        }
        if (userBundle.subscriptionName.isNotEmpty()) {
            tags["pricing_plan"] = userBundle.subscriptionName
        }
        if (userBundle.subscriptionExpDate != 0L) {
            tags["expiration_date"] = userBundle.subscriptionExpDate.toString()
        }
        tags["devices_count"] = userBundle.deviceCount.toString()

        OneSignal.User.addTags(tags)
    }

    override fun trackEventWithTags(sku: String, location: String, screenName: String) {
    }

    override fun trackEventWithTagsAlt(sku: String, location: String, screenName: String) {
    }

    override fun clearUser() {
        OneSignal.logout()
    }

    override fun onSlugChanged(slug: String) {
    }

}
