/*
 * User profile from the API, covering identity, email status, subscription, devices and their
 * limit, credentials, role and flags; only picture and fullName have defaults.
 */
package app.api.model

data class ProfileApiModel(
    val id: String,
    val picture: String = "",
    val fullName: String = "",
    val email: String,
    val emailVerified: Boolean,
    val emailSet: Boolean,
    val subscription: SubscriptionApiModel,
    val devices: List<DeviceApiModel>,
    val deviceLimit: Int,
    val nodeCreds: NodeCredentialsApiModel,
    val type: AccountType,
    val state: SubscriptionState,
    val role: UserRole,
    val newsLetterEnabled: Boolean,
    val diiaVerified: Boolean,
    val promoByIp: Boolean,
    val referralType: ReferralTypeApiModel,
    val registrationDate: Long
)
