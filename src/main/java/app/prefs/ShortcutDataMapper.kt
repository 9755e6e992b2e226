/*
 * Converts model enums, booleans and protocol data to and from the numbers and strings stored in
 * database columns. Enum decoders differ on unknown numbers: the access, subscription, plan and
 * vendor decoders throw IllegalArgumentException, while userTypeFromDbValue falls back to UNKNOWN.
 * Protocol data is stored as protocol::port entries and protocol sets as ids, each list joined
 * with ", ". The parse methods split on the same separators, so the writers and readers here must
 * change together. The class holds no state.
 */
package app.prefs

import app.api.model.AccessLevel
import app.api.model.AccountType
import app.api.model.GroupType
import app.api.model.PaymentVendor
import app.api.model.ProtocolType
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ProtocolDataEntity

class ShortcutDataMapper {
    fun typeToInt(type: GroupType): Int {
        return type.value
    }

    fun typeFromInt(value: Int): GroupType {
        return GroupType.fromId(value)
    }

    fun shortcutAccessToInt(type: AccessLevel): Int {
        return type.value
    }

    /**
     * Only -1, 0 and 1 decode; a stored 2 or any other number throws.
     */
    fun shortcutAccessFromInt(value: Int): AccessLevel {
        return when (value) {
            -1 -> AccessLevel.UNKNOWN
            0 -> AccessLevel.FREE
            1 -> AccessLevel.PREMIUM
            else -> throw IllegalArgumentException("Invalid shortcut access type: $value")
        }
    }

    /**
     * Any number other than 1 or 3, including 0, reads as UNKNOWN instead of throwing.
     */
    fun userTypeFromDbValue(value: Int): UserRole {
        return when (value) {
            1 -> UserRole.USER
            3 -> UserRole.GUEST
            else -> UserRole.UNKNOWN
        }
    }

    /**
     * Accepts 0 through 7; 8 or a negative value throws IllegalArgumentException.
     */
    fun subscriptionStatusFromDbValue(value: Int): SubscriptionState {
        return when (value) {
            0 -> SubscriptionState.UNKNOWN
            1 -> SubscriptionState.NEW_ACC
            2 -> SubscriptionState.ACTIVE
            3 -> SubscriptionState.CANCELLED
            4 -> SubscriptionState.EXPIRED
            5 -> SubscriptionState.BILLING_RETRY
            6 -> SubscriptionState.GRACE
            7 -> SubscriptionState.TRIAL
            else -> throw IllegalArgumentException("Invalid account type: $value")
        }
    }

    fun planTypeFromDbValue(value: Int): AccountType {
        return when (value) {
            0 -> AccountType.UNKNOWN
            1 -> AccountType.FREE
            2 -> AccountType.SUBSCRIPTION
            3 -> AccountType.PAY_AS_YOU_GO
            4 -> AccountType.PROMO
            5 -> AccountType.SETAPP
            6 -> AccountType.GUEST
            else -> throw IllegalArgumentException("Invalid account type: $value")
        }
    }

    fun paymentPlatformFromDbValue(value: Int): PaymentVendor {
        return when (value) {
            0 -> PaymentVendor.UNKNOWN
            1 -> PaymentVendor.STRIPE
            2 -> PaymentVendor.APPLE
            3 -> PaymentVendor.ANDROID
            4 -> PaymentVendor.PLATFORM
            5 -> PaymentVendor.PROMO
            6 -> PaymentVendor.CHARGEBEE
            else -> throw IllegalArgumentException("Invalid sub vendor type: $value")
        }
    }

    /**
     * The write side of the four profile decoders above: each value is stored as the number its
     * decoder reads back, and a value the decoder has no number for is stored as 0.
     */
    fun userTypeToDbValue(value: UserRole): Long = when (value) {
        UserRole.USER -> 1L
        UserRole.GUEST -> 3L
        else -> 0L
    }

    /**
     * UNKNOWN takes the else branch and is written as 0, which subscriptionStatusFromDbValue reads
     * back as UNKNOWN. The writers return Long, while the readers take Int.
     */
    fun subscriptionStatusToDbValue(value: SubscriptionState): Long = when (value) {
        SubscriptionState.NEW_ACC -> 1L
        SubscriptionState.ACTIVE -> 2L
        SubscriptionState.CANCELLED -> 3L
        SubscriptionState.EXPIRED -> 4L
        SubscriptionState.BILLING_RETRY -> 5L
        SubscriptionState.GRACE -> 6L
        SubscriptionState.TRIAL -> 7L
        else -> 0L
    }

    fun planTypeToDbValue(value: AccountType): Long = when (value) {
        AccountType.FREE -> 1L
        AccountType.SUBSCRIPTION -> 2L
        AccountType.PAY_AS_YOU_GO -> 3L
        AccountType.PROMO -> 4L
        AccountType.SETAPP -> 5L
        AccountType.GUEST -> 6L
        else -> 0L
    }

    fun paymentPlatformToDbValue(value: PaymentVendor): Long = when (value) {
        PaymentVendor.STRIPE -> 1L
        PaymentVendor.APPLE -> 2L
        PaymentVendor.ANDROID -> 3L
        PaymentVendor.PLATFORM -> 4L
        PaymentVendor.PROMO -> 5L
        PaymentVendor.CHARGEBEE -> 6L
        else -> 0L
    }

    /**
     * Booleans are stored as 1 or 0; any non-zero value reads as true.
     */
    fun intFromDbValue(value: Int): Boolean = value != 0

    /**
     * Same rule as intFromDbValue; fromBoolean below is the inverse, giving 1 or 0.
     */
    fun toBoolean(value: Int): Boolean = value != 0

    fun fromBoolean(value: Boolean): Int = if (value) 1 else 0

    /**
     * A protocol whose value is 2 with port 443 becomes "2::443".
     */
    fun protocolToString(protocolData: ProtocolDataEntity): String {
        return "${protocolData.protocol.value}::${protocolData.port}"
    }

    /**
     * Two entries give "2::443, 1::80"; an empty list gives an empty string.
     */
    fun formatProtocolList(list: List<ProtocolDataEntity>): String {
        return list.joinToString(", ") { protocolToString(it) }
    }

    fun joinProtocolIds(set: Set<ProtocolType>): String {
        return set.map { it.value }.joinToString(", ")
    }

    /**
     * Splits on "::" and uses the first and last pieces, so "1::2::3" reads as id 1, port 3.
     * Inputs without a separator, with an empty side, or with non-numeric parts, such as "" or
     * "a::80", give the Unknown protocol with port 0 instead of throwing.
     */
    fun parseProtocolData(joinedProtocol: String): ProtocolDataEntity {
        val default = ProtocolDataEntity(ProtocolType.Unknown, 0)
        val split = joinedProtocol.split("::")
        return if (split.isEmpty() || split.size < 2 || split.first().isEmpty() || split.last().isEmpty()) default else try {
            ProtocolDataEntity(ProtocolType.fromId(split.first().toInt()), split.last().toLong())
        } catch (e: NumberFormatException) {
            default
        }
    }

    /**
     * Empty pieces are skipped, and any entry that parses to Unknown, including malformed ones, is
     * dropped. For example, "bad" in "2::443, bad" disappears, and "" yields an empty list.
     */
    fun parseProtocolList(joinedList: String): List<ProtocolDataEntity> {
        val split = joinedList.split(", ").filter { it.isNotEmpty() }
        return split.map { parseProtocolData(it) }
            .filter { it.protocol != ProtocolType.Unknown }
    }

    /**
     * Unlike parseProtocolList, nothing is caught here: a non-numeric id makes toInt throw
     * NumberFormatException. Repeated ids collapse into one set element.
     */
    fun parseProtocolSet(joinedSet: String): Set<ProtocolType> {
        return joinedSet.split(", ")
            .filter { it.isNotEmpty() }
            .map {
                ProtocolType.fromId(it.toInt())
            }.toSet()
    }
}
