/*
 * Contract for attaching user, network-origin, country and test-variant attributes to an analytics
 * backend.
 */
package app.analytics

import app.api.model.UserBundle

interface UserAnalytics {
    fun setUserBundle(userBundle: UserBundle)
    fun setIspBundle(bundle: IspBundle)
    fun setOriginalIpCountry(country: String?)
    fun setUserCountry(country: String?)
    fun setTestVariant()
}
