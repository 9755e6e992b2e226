/*
 * Holds one account's profile as a flat record of identity, subscription, device, referral and
 * registration fields, with enums for account type, subscription state, role and payment vendor.
 * The functions in ProfileMapperKt read these fields to build PersonalInfo and AccountPlanState
 * values. ProfileWithDevicesEntity embeds this record next to the device rows whose accountId
 * matches id. Date fields are Long values, and the price is a Long paired with a currency code
 * string.
 */
package app.bundles

import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole

/**
 * Every constructor property is part of the generated equals, and the hashCode below folds in
 * those same properties, so two profiles that compare equal also hash equal.
 */
public data class ProfileEntity(
    public val id: String,
    public val type: AccountType,
    public val state: SubscriptionState,
    public val role: UserRole,
    public val email: String,
    public val emailVerified: Boolean,
    public val emailSet: Boolean,
    public val picture: String,
    public val fullName: String,
    public val subscriptionName: String,
    public val subscriptionExpDate: Long,
    public val subscriptionGraceEndDate: Long,
    public val subscriptionBillingDate: Long,
    public val subscriptionActive: Boolean,
    public val subscriptionSku: String,
    public val subscriptionVendor: PaymentVendor,
    public val subscriptionId: String,
    public val subscriptionPrice: Long,
    public val subscriptionCurrencyCode: String,
    public val newsLetterEnabled: Boolean,
    public val diiaVerified: Boolean,
    public val promoByIp: Boolean,
    public val deviceCount: Int,
    public val deviceLimit: Int,
    public val referralUrl: String,
    public val referralCount: Int,
    public val referralLimit: Int,
    public val referrerId: String,
    public val registrationDate: Long,
) {

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Starts from id and folds in each property in declaration order as 31 * previous + next,
        // and Int overflow wraps silently. For example, if id hashes to 2 and type hashes to 5,
        // the value after the next line is 31 * 2 + 5 = 67. Adding or reordering a property
        // changes every resulting hash value.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + role.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + (if (emailVerified) 1 else 0)
        result = 31 * result + (if (emailSet) 1 else 0)
        result = 31 * result + picture.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + subscriptionName.hashCode()
        // Long.hashCode mixes the high and low 32 bits, so distant dates still affect the hash.
        result = 31 * result + subscriptionExpDate.hashCode()
        result = 31 * result + subscriptionGraceEndDate.hashCode()
        result = 31 * result + subscriptionBillingDate.hashCode()
        result = 31 * result + (if (subscriptionActive) 1 else 0)
        result = 31 * result + subscriptionSku.hashCode()
        result = 31 * result + subscriptionVendor.hashCode()
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + subscriptionPrice.hashCode()
        result = 31 * result + subscriptionCurrencyCode.hashCode()
        result = 31 * result + (if (newsLetterEnabled) 1 else 0)
        result = 31 * result + (if (diiaVerified) 1 else 0)
        result = 31 * result + (if (promoByIp) 1 else 0)
        // Int counts are added as they are, because an Int's hash is its own value.
        result = 31 * result + deviceCount
        result = 31 * result + deviceLimit
        result = 31 * result + referralUrl.hashCode()
        result = 31 * result + referralCount
        result = 31 * result + referralLimit
        result = 31 * result + referrerId.hashCode()
        result = 31 * result + registrationDate.hashCode()
        return result
    }
}
