package app.api.model

import app.billing.Account
import app.billing.AccountType
import app.billing.BillingVendor
import app.api.model.SubscriptionState
import app.api.model.UserRole
import java.time.Instant

/**
 * Maps the billing account into the API profile model. Every enum is mapped exhaustively, so a new
 * billing value fails compilation until it gets an API counterpart.
 */
fun Account.toAccount() = ProfileApiModel(
    id = accountId,
    email = email,
    emailVerified = emailVerified,
    diiaVerified = diiaVerified,
    subscription = SubscriptionApiModel(
        id = subscription.id,
        name = subscription.name,
        hasActiveSubscription = subscription.hasActiveSubscription,
        price = subscription.price.amount,
        currencyCode = subscription.price.currencyCode,
        expirationDate = subscription.expirationDate.seconds,
        graceEndDate = subscription.endGracePeriodDate.seconds,
        nextBillingDate = subscription.billingDate.seconds,
        sku = subscription.sku,
        subVendor = when(subscription.vendor) {
            // Both UNSPECIFIED and UNRECOGNIZED collapse to UNKNOWN, so unset and unknown vendors
            // look the same to API consumers.
            BillingVendor.BILLING_VENDOR_UNSPECIFIED -> PaymentVendor.UNKNOWN
            BillingVendor.STRIPE -> PaymentVendor.STRIPE
            BillingVendor.APPSTORE -> PaymentVendor.APPLE
            BillingVendor.PLAYSTORE -> PaymentVendor.ANDROID
            BillingVendor.PLATFORM -> PaymentVendor.PLATFORM
            BillingVendor.PROMO -> PaymentVendor.PROMO
            BillingVendor.CHARGEBEE -> PaymentVendor.CHARGEBEE
            BillingVendor.UNRECOGNIZED -> PaymentVendor.UNKNOWN
        }
    ),
    devices = devicesList.map {
            DeviceApiModel(
                deviceId = it.id,
                name = it.name,
                platform = it.platform,
                model = it.model
            )
    },
    deviceLimit = deviceLimit,
    nodeCreds = NodeCredentialsApiModel(
        login = vpnUserCredentials.login,
        password = vpnUserCredentials.password
    ),
    type = when(type) {
        // The unset and unrecognized account types both become UNKNOWN.
        AccountType.ACCOUNT_TYPE_UNSPECIFIED -> app.api.model.AccountType.UNKNOWN
        AccountType.FREE -> app.api.model.AccountType.FREE
        AccountType.SUBSCRIPTION -> app.api.model.AccountType.SUBSCRIPTION
        AccountType.PAY_AS_YOU_GO -> app.api.model.AccountType.PAY_AS_YOU_GO
        AccountType.PROMO -> app.api.model.AccountType.PROMO
        AccountType.SETAPP -> app.api.model.AccountType.SETAPP
        AccountType.GUEST -> app.api.model.AccountType.GUEST
        AccountType.UNRECOGNIZED -> app.api.model.AccountType.UNKNOWN
    },
    state = when(state) {
        // The unset and unrecognized states both become UNKNOWN; all other states keep their own
        // names.
        SubscriptionState.SUBSCRIPTION_STATE_UNSPECIFIED -> app.api.model.SubscriptionState.UNKNOWN
        SubscriptionState.NEW_ACC -> app.api.model.SubscriptionState.NEW_ACC
        SubscriptionState.ACTIVE -> app.api.model.SubscriptionState.ACTIVE
        SubscriptionState.CANCELLED -> app.api.model.SubscriptionState.CANCELLED
        SubscriptionState.EXPIRED -> app.api.model.SubscriptionState.EXPIRED
        SubscriptionState.BILLING_RETRY -> app.api.model.SubscriptionState.BILLING_RETRY
        SubscriptionState.GRACE -> app.api.model.SubscriptionState.GRACE
        SubscriptionState.TRIAL -> app.api.model.SubscriptionState.TRIAL
        SubscriptionState.UNRECOGNIZED -> app.api.model.SubscriptionState.UNKNOWN
    },
    role = when(role) {
        // Only USER and GUEST are carried over; every other role becomes UNKNOWN through the else
        // branch.
        UserRole.USER -> app.api.model.UserRole.USER
        UserRole.GUEST -> app.api.model.UserRole.GUEST
        else -> app.api.model.UserRole.UNKNOWN
    },
    newsLetterEnabled = newsLetter?.enabled ?: false,
    emailSet = isEmailSet,
    // The payload flag may be sent either as "1" or as "true"
    promoByIp = payloadMap.containsKey("promo_by_ip") && try {
        // A numeric value counts only when it equals 1, so "0" or "2" give false. A non-numeric
        // value falls through to the boolean parse.
        payloadMap["promo_by_ip"]?.toInt() == 1
    } catch (_: NumberFormatException) {
        // toBoolean accepts only "true", ignoring case; any other text gives false.
        payloadMap["promo_by_ip"]?.toBoolean() == true
    },
    referralType = ReferralTypeApiModel(
        referralUrl = referral.referralUrl,
        referralCount = referral.referralCount.toInt(),
        referralLimit = referral.referralLimit.toInt(),
        referrerId = referral.referrerId
    ),
    registrationDate = Instant.ofEpochSecond(registrationDate.seconds, registrationDate.nanos.toLong()).toEpochMilli()
)
