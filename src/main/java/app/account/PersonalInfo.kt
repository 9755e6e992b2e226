/*
 * Models a user's profile details as either a guest or an account holder. The base class holds the
 * shared email, device and referral fields. isGuest and isLoggedIn each read the enabled flag of
 * the matching subclass, so a signed-out account reports neither.
 */
package app.account

sealed class PersonalInfo(
    val email: String,
    val emailVerified: Boolean,
    val marketingOptIn: Boolean,
    val devicesUsed: Int,
    val devicesLimit: Int,
    val referralUrl: String,
    val referralCount: Int,
    val referralLimit: Int,
    val referrerId: String,
) {

    /**
     * Guests always get an empty email and a referral count and limit of zero, whatever else is
     * passed.
     */
    class GuestInfo(
        emailVerified: Boolean = false,
        marketingOptIn: Boolean = false,
        devicesUsed: Int = 0,
        devicesLimit: Int = 0,
        referralUrl: String = "",
        referrerId: String = "",
    ) : PersonalInfo("", emailVerified, marketingOptIn, devicesUsed, devicesLimit, referralUrl, 0, 0, referrerId) {
        /**
         * Fixed at true, so every GuestInfo counts as a guest.
         */
        val enabled: Boolean = true
    }

    class AccountInfo(
        email: String,
        signedOut: Boolean,
        emailVerified: Boolean,
        marketingOptIn: Boolean,
        devicesUsed: Int,
        devicesLimit: Int,
        referralUrl: String,
        referralCount: Int,
        referralLimit: Int,
        referrerId: String,
    ) : PersonalInfo(email, emailVerified, marketingOptIn, devicesUsed, devicesLimit, referralUrl, referralCount, referralLimit, referrerId) {
        val enabled: Boolean = !signedOut
    }

    val isGuest get() = when (this) {
        is GuestInfo -> this.enabled
        is AccountInfo -> false
    }

    val isLoggedIn get() = when (this) {
        is GuestInfo -> false
        is AccountInfo -> this.enabled
    }

}
