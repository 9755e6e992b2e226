/*
 * Turns a ProfileEntity into the account-layer models. toAccountInfo picks guest or account
 * details by role, and toSubscription picks an AccountPlanState variant by account type. The small
 * helpers give string labels and role or state checks. toSubscription calls isNewAccount to decide
 * whether a FreePlan is marked new.
 */
package app.bundles

import app.account.AccountPlanState
import app.account.PersonalInfo
import app.account.toVendorType
import app.api.model.AccountType
import app.api.model.SubscriptionState
import app.api.model.UserRole

/**
 * Only GUEST yields GuestInfo. USER and UNKNOWN roles both fall through to AccountInfo, which
 * always reports signedOut as false.
 */
public fun ProfileEntity.toAccountInfo(): PersonalInfo {
    return when(role) {
        UserRole.GUEST -> {
            PersonalInfo.GuestInfo(
                marketingOptIn = newsLetterEnabled,
                devicesLimit = deviceLimit,
                devicesUsed = deviceCount
            )
        }
        else -> {
            PersonalInfo.AccountInfo(
                email = email,
                signedOut = false,
                emailVerified = emailVerified,
                marketingOptIn = newsLetterEnabled,
                devicesLimit = deviceLimit,
                devicesUsed = deviceCount,
                referralUrl = referralUrl,
                referralLimit = referralLimit,
                referralCount = referralCount,
                referrerId = referrerId
            )
        }
    }
}

/**
 * The when over type has no else branch, so each AccountType value needs its own case here for
 * this to compile.
 */
public fun ProfileEntity.toSubscription(): AccountPlanState {
    val retry = state == SubscriptionState.BILLING_RETRY
    val expired = state == SubscriptionState.EXPIRED
    val cancelled = state == SubscriptionState.CANCELLED
    val grace = state == SubscriptionState.GRACE
    val trial = state == SubscriptionState.TRIAL
    // This flag reaches only FreePlan, and the other plan variants do not receive it.
    val new = isNewAccount()
    return when (type) {
        AccountType.UNKNOWN -> {
            AccountPlanState.EmptyPlan.EMPTY
        }
        AccountType.FREE, AccountType.SUBSCRIPTION, AccountType.GUEST -> {
            // Within FREE, SUBSCRIPTION and GUEST, subscriptionActive alone picks ActivePlan over
            // FreePlan, so an EXPIRED state can still produce an ActivePlan.
            if (subscriptionActive)
                // isFree and isPaid are derived from type, so a GUEST account with an active
                // subscription gets false for both.
                AccountPlanState.ActivePlan(
                    isDiiaVerified = diiaVerified,
                    isFree = type == AccountType.FREE,
                    isPaid = type == AccountType.SUBSCRIPTION,
                    isPromo = false,
                    isCancelled = cancelled,
                    hasCustomName = subscriptionActive,
                    subscriptionName = subscriptionName,
                    expireDate = subscriptionExpDate,
                    graceEndEpoch = subscriptionGraceEndDate,
                    nextPaymentEpoch = subscriptionBillingDate,
                    subscriptionId = subscriptionId,
                    currencyCode = subscriptionCurrencyCode,
                    priceCents = subscriptionPrice,
                    vendor = subscriptionVendor.toVendorType(),
                    isDiiaLinked = promoByIp,
                    isTrial = trial
                )else
                AccountPlanState.FreePlan(subscriptionName, promoByIp, new)
        }
        // PROMO, PAY_AS_YOU_GO and SETAPP pass subscriptionActive into their plan as a flag
        // instead of choosing a variant by it.
        AccountType.PROMO -> {
            AccountPlanState.PromoPlan(
                subscriptionActive,
                subscriptionName,
                subscriptionExpDate,
                diiaVerified,
                promoByIp
            )
        }
        AccountType.PAY_AS_YOU_GO -> {
            AccountPlanState.PaidPlan(subscriptionActive, subscriptionName, promoByIp)
        }
        AccountType.SETAPP -> {
            AccountPlanState.SetappPlan(subscriptionActive, subscriptionName, promoByIp)
        }
    }
}

/**
 * Maps every SubscriptionState to a fixed camel-case label, for example BILLING_RETRY to
 * "billingRetry", and UNKNOWN gets an empty string.
 */
public fun ProfileEntity.subscriptionStateLabel(): String {
    return when (state) {
        SubscriptionState.NEW_ACC -> "new"
        SubscriptionState.ACTIVE -> "active"
        SubscriptionState.CANCELLED -> "cancelled"
        SubscriptionState.EXPIRED -> "expired"
        SubscriptionState.BILLING_RETRY -> "billingRetry"
        SubscriptionState.GRACE -> "grace"
        SubscriptionState.TRIAL -> "trial"
        SubscriptionState.UNKNOWN -> ""
    }
}

/**
 * Unlike the state labels, an UNKNOWN role is spelled out as "unknown".
 */
public fun ProfileEntity.userRoleLabel(): String {
    return when (role) {
        UserRole.USER -> "user"
        UserRole.GUEST -> "guest"
        UserRole.UNKNOWN -> "unknown"
    }
}

/**
 * A known role decides the result, and type is checked only when role is UNKNOWN. So role USER
 * with type GUEST gives false, and role UNKNOWN with type GUEST gives true.
 */
public fun ProfileEntity.isGuestAccount(): Boolean = if(role != UserRole.UNKNOWN) role == UserRole.GUEST
else type == AccountType.GUEST

public fun ProfileEntity.isNewAccount(): Boolean = state == SubscriptionState.NEW_ACC
