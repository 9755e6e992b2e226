package app.api.model

/**
 * Referral details with which user may share link, count and number.
 *
 */
data class ReferralTypeApiModel(
    /**
     * Share link for referral.
     */
    val referralUrl: String,
    /**
     * Actual amount of referrals.
     */
    val referralCount: Int,
    /**
     * Maximum limit of referrals.
     */
    val referralLimit: Int,
    /**
     * Id of referrer.
     */
    val referrerId: String,
)
