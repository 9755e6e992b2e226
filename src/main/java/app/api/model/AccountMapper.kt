/*
 * Turns a billing Account into the API-layer ProfileApiModel. It copies plain fields and builds
 * the nested subscription, device, credential and referral models. Vendor, account type and state
 * are translated by exhaustive when expressions, while role uses an else fallback. The promo_by_ip
 * payload entry becomes a boolean, and timestamps become plain numbers.
 */
package app.api.model

import app.billing.Account
import app.billing.AccountType
import app.billing.SubscriptionVendor as BillingVendor
import app.billing.AccountState as SubscriptionState
import app.billing.Role as UserRole
import java.time.Instant

/**
 * Subscription dates keep only their whole seconds and drop nanos, whereas registrationDate
 * combines seconds and nanos into epoch milliseconds: seconds 10 with nanos 750_000_000 gives
 * 10750.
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
        currencyCode = subscription.price.currency,
        expirationDate = subscription.expirationDate.seconds,
        graceEndDate = subscription.endGracePeriodDate.seconds,
        nextBillingDate = subscription.billingDate.seconds,
        sku = subscription.sku,
        subVendor = when(subscription.vendor) {
            // There is no else branch, so adding a constant to the billing vendor enum breaks
            // compilation here until it is mapped.
            BillingVendor.SubscriptionVendor_unknown -> PaymentVendor.UNKNOWN
            BillingVendor.SubscriptionVendor_stripe -> PaymentVendor.STRIPE
            BillingVendor.SubscriptionVendor_apple -> PaymentVendor.APPLE
            BillingVendor.SubscriptionVendor_android -> PaymentVendor.ANDROID
            BillingVendor.SubscriptionVendor_platform_payment -> PaymentVendor.PLATFORM
            BillingVendor.SubscriptionVendor_promocode -> PaymentVendor.PROMO
            BillingVendor.SubscriptionVendor_chargebee -> PaymentVendor.CHARGEBEE
            // The UNRECOGNIZED constant folds into UNKNOWN, the same result as the explicit
            // unknown vendor.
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
        // The bare AccountType is the imported billing enum, so the API enum of the same name must
        // be fully qualified to avoid the clash.
        AccountType.AccountType_unknown_profile_type -> app.api.model.AccountType.UNKNOWN
        AccountType.AccountType_free -> app.api.model.AccountType.FREE
        AccountType.AccountType_subscription -> app.api.model.AccountType.SUBSCRIPTION
        AccountType.AccountType_pay_as_you_go -> app.api.model.AccountType.PAY_AS_YOU_GO
        AccountType.AccountType_promo -> app.api.model.AccountType.PROMO
        AccountType.AccountType_setapp -> app.api.model.AccountType.SETAPP
        AccountType.AccountType_guest -> app.api.model.AccountType.GUEST
        AccountType.UNRECOGNIZED -> app.api.model.AccountType.UNKNOWN
    },
    state = when(state) {
        // SubscriptionState here is an alias for the billing AccountState, so the API enum with
        // that name is written out with its package.
        SubscriptionState.AccountState_unknown_profile_state -> app.api.model.SubscriptionState.UNKNOWN
        SubscriptionState.AccountState_new_account -> app.api.model.SubscriptionState.NEW_ACC
        SubscriptionState.AccountState_active -> app.api.model.SubscriptionState.ACTIVE
        SubscriptionState.AccountState_canceled -> app.api.model.SubscriptionState.CANCELLED
        SubscriptionState.AccountState_expired -> app.api.model.SubscriptionState.EXPIRED
        SubscriptionState.AccountState_billing_retry_period -> app.api.model.SubscriptionState.BILLING_RETRY
        SubscriptionState.AccountState_grace_period -> app.api.model.SubscriptionState.GRACE
        SubscriptionState.AccountState_trial -> app.api.model.SubscriptionState.TRIAL
        SubscriptionState.UNRECOGNIZED -> app.api.model.SubscriptionState.UNKNOWN
    },
    role = when(role) {
        // Only user and guest are mapped; any other role, existing or added later, becomes UNKNOWN
        // without a compile error.
        UserRole.Role_user -> app.api.model.UserRole.USER
        UserRole.Role_guest -> app.api.model.UserRole.GUEST
        else -> app.api.model.UserRole.UNKNOWN
    },
    newsLetterEnabled = userSettings.newslettersEnabled,
    emailSet = isEmailSet,
    // The payload flag may be sent either as "1" or as "true"
    promoByIp = payloadMap.containsKey("promo_by_ip") && try {
        // A value of "1" gives true, while "0" or "2" gives false without throwing. A key mapped
        // to null also gives false, because the safe call yields null.
        payloadMap["promo_by_ip"]?.toInt() == 1
    } catch (_: NumberFormatException) {
        // This branch runs only when the value does not parse as an Int: "true" or "TRUE" gives
        // true, while "yes" gives false.
        payloadMap["promo_by_ip"]?.toBoolean() == true
    },
    referralType = ReferralTypeApiModel(
        referralUrl = referral.referralUrl,
        referralCount = referral.referralsCount,
        referralLimit = referral.referralsLimit,
        referrerId = referral.referrerId
    ),
    registrationDate = Instant.ofEpochSecond(registrationDate.seconds, registrationDate.nanos.toLong()).toEpochMilli()
)
