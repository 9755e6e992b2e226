/*
 * Flat snapshot of one user's account: id, type, state, role, anonymity and email flags, name,
 * subscription name, expiry and activity, device and referral counts, and registration date.
 */
package app.api.model

data class UserBundle(
    val userId: String,
    val accType: String,
    val accState: String,
    val accRole: String,
    val anonymous: Boolean,
    val emailVerified: Boolean,
    val emailSet: Boolean,
    val email: String,
    val fullName: String,
    val onboardingCompleted: Boolean,
    val subscriptionName: String,
    val subscriptionExpDate: Long,
    val subscriptionActive: Boolean,
    val deviceCount: Int,
    val referralCount: Int,
    val registrationDate: Long
)
