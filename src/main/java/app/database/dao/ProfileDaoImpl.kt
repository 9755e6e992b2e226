/*
 * Maps ProfileEntity to and from the 29 columns of the profile table through Room, and reads the
 * devices that belong to a profile. Writes go through an insertion adapter, an update adapter and
 * a shared delete statement. Each write runs inside a transaction that is marked successful only
 * after its statement returns. Reads acquire a pooled query and decode the first row column by
 * column with the shared converter, then release the query when their callable is finalized.
 * observeAll also fills each profile's device list through attachDevices, which splits its keys
 * into batches under Room's bind parameter limit and decodes platform strings with
 * platformFromString.
 */
package app.database.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.StringUtil
import androidx.sqlite.db.SupportSQLiteStatement
import app.api.model.PaymentVendor as PaymentPlatform
import app.api.model.AccountType as PlanType
import app.api.model.Platform
import app.api.model.SubscriptionState as SubscriptionStatus
import app.api.model.UserRole as UserType
import app.bundles.DeviceEntity
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.prefs.ShortcutDataMapper
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.Callable

/**
 * The adapters, the delete statement and every query are bound to the one RoomDatabase passed in
 * here, when the instance is constructed.
 */
class ProfileDaoImpl(
    val database: RoomDatabase
) : ProfileDao {

    /**
     * One mapper instance converts every enum and boolean column in both directions. A value
     * written with a ToDbValue method is decoded on read by the matching FromDbValue method, so
     * the two sides must stay in step or stored rows decode to other values.
     */
    val converter = ShortcutDataMapper()

    /**
     * The insert uses OR IGNORE, so a row that hits a constraint conflict is skipped and the
     * stored row is left unchanged. To change an existing profile, callers must use update
     * instead.
     */
    val insertAdapter: EntityInsertionAdapter<ProfileEntity> = object : EntityInsertionAdapter<ProfileEntity>(
        database,
    ) {
        // Columns and placeholders are positional: bind index n fills the nth listed column.
        // Adding a column means changing the column list, the placeholder count and bind together.
        override fun createQuery(): String = "INSERT OR IGNORE INTO `profile` (`id`,`type`,`state`,`role`,`email`,`email_verified`,`email_set`,`picture`,`full_name`,`subscription_name`,`subscription_exp_date`,`subscription_grace_end_date`,`subscription_billing_date`,`subscription_active`,`subscription_sku`,`subscription_vendor`,`subscription_id`,`subscription_price`,`subscription_currency_code`,`newsletter_enabled`,`diia_verified`,`promo_by_ip`,`device_count`,`device_limit`,`referral_url`,`referral_count`,`referral_limit`,`referrer_id`,`registration_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Each nullable string is bound with bindNull when it is absent, so it is stored as SQL
        // NULL rather than as text. Booleans go in as 1 or 0, and enums as the Long that converter
        // returns.
        override fun bind(statement: SupportSQLiteStatement, value: ProfileEntity) {
            if (value.id == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, value.id)
            }
            // Plan type, state and role are stored as numbers from the converter, not as names. If
            // the converter's numbering changes, rows that are already stored decode to different
            // values.
            statement.bindLong(2, converter.planTypeToDbValue(value.type))
            statement.bindLong(3, converter.subscriptionStatusToDbValue(value.state))
            statement.bindLong(4, converter.userTypeToDbValue(value.role))
            if (value.email == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, value.email)
            }
            // For example, emailVerified true binds 1 at position 6 and false binds 0. On read,
            // converter.intFromDbValue turns the stored int back into a Boolean.
            statement.bindLong(6, if (value.emailVerified) 1L else 0L)
            statement.bindLong(7, if (value.emailSet) 1L else 0L)
            if (value.picture == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, value.picture)
            }
            if (value.fullName == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, value.fullName)
            }
            if (value.subscriptionName == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, value.subscriptionName)
            }
            // The three dates and the price at position 18 are bound as raw Long values with no
            // conversion, so they are stored in whatever unit the entity holds.
            statement.bindLong(11, value.subscriptionExpDate)
            statement.bindLong(12, value.subscriptionGraceEndDate)
            statement.bindLong(13, value.subscriptionBillingDate)
            statement.bindLong(14, if (value.subscriptionActive) 1L else 0L)
            if (value.subscriptionSku == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, value.subscriptionSku)
            }
            // The vendor enum takes position 16, between the sku at 15 and the subscription id at
            // 17.
            statement.bindLong(16, converter.paymentPlatformToDbValue(value.subscriptionVendor))
            if (value.subscriptionId == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, value.subscriptionId)
            }
            statement.bindLong(18, value.subscriptionPrice)
            if (value.subscriptionCurrencyCode == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, value.subscriptionCurrencyCode)
            }
            statement.bindLong(20, if (value.newsLetterEnabled) 1L else 0L)
            statement.bindLong(21, if (value.diiaVerified) 1L else 0L)
            statement.bindLong(22, if (value.promoByIp) 1L else 0L)
            // The Int counts at positions 23, 24, 26 and 27 widen to Long for binding. They are
            // read back with getInt.
            statement.bindLong(23, value.deviceCount.toLong())
            statement.bindLong(24, value.deviceLimit.toLong())
            if (value.referralUrl == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, value.referralUrl)
            }
            statement.bindLong(26, value.referralCount.toLong())
            statement.bindLong(27, value.referralLimit.toLong())
            if (value.referrerId == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, value.referrerId)
            }
            // registrationDate fills the last of the 29 placeholders. Any new column added after
            // it must also extend the VALUES list.
            statement.bindLong(29, value.registrationDate)
        }
    }

    /**
     * Finds the stored row by id and rewrites all 29 columns, including id itself with the same
     * value. If no row has that id, nothing changes and no error is raised. With OR ABORT, a
     * constraint violation stops this statement and throws.
     */
    val updateAdapter: EntityDeletionOrUpdateAdapter<ProfileEntity> = object : EntityDeletionOrUpdateAdapter<ProfileEntity>(
        database,
    ) {
        // Has 30 placeholders: 29 for SET, in the same order as the insert, plus the WHERE id at
        // position 30.
        override fun createQuery(): String = "UPDATE OR ABORT `profile` SET `id` = ?,`type` = ?,`state` = ?,`role` = ?,`email` = ?,`email_verified` = ?,`email_set` = ?,`picture` = ?,`full_name` = ?,`subscription_name` = ?,`subscription_exp_date` = ?,`subscription_grace_end_date` = ?,`subscription_billing_date` = ?,`subscription_active` = ?,`subscription_sku` = ?,`subscription_vendor` = ?,`subscription_id` = ?,`subscription_price` = ?,`subscription_currency_code` = ?,`newsletter_enabled` = ?,`diia_verified` = ?,`promo_by_ip` = ?,`device_count` = ?,`device_limit` = ?,`referral_url` = ?,`referral_count` = ?,`referral_limit` = ?,`referrer_id` = ?,`registration_date` = ? WHERE `id` = ?"

        // Positions 1 to 29 are bound exactly as in insertAdapter. Only position 30 is added.
        override fun bind(statement: SupportSQLiteStatement, value: ProfileEntity) {
            if (value.id == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, value.id)
            }
            statement.bindLong(2, converter.planTypeToDbValue(value.type))
            statement.bindLong(3, converter.subscriptionStatusToDbValue(value.state))
            statement.bindLong(4, converter.userTypeToDbValue(value.role))
            if (value.email == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, value.email)
            }
            statement.bindLong(6, if (value.emailVerified) 1L else 0L)
            statement.bindLong(7, if (value.emailSet) 1L else 0L)
            if (value.picture == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, value.picture)
            }
            if (value.fullName == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, value.fullName)
            }
            if (value.subscriptionName == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, value.subscriptionName)
            }
            statement.bindLong(11, value.subscriptionExpDate)
            statement.bindLong(12, value.subscriptionGraceEndDate)
            statement.bindLong(13, value.subscriptionBillingDate)
            statement.bindLong(14, if (value.subscriptionActive) 1L else 0L)
            if (value.subscriptionSku == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, value.subscriptionSku)
            }
            statement.bindLong(16, converter.paymentPlatformToDbValue(value.subscriptionVendor))
            if (value.subscriptionId == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, value.subscriptionId)
            }
            statement.bindLong(18, value.subscriptionPrice)
            if (value.subscriptionCurrencyCode == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, value.subscriptionCurrencyCode)
            }
            statement.bindLong(20, if (value.newsLetterEnabled) 1L else 0L)
            statement.bindLong(21, if (value.diiaVerified) 1L else 0L)
            statement.bindLong(22, if (value.promoByIp) 1L else 0L)
            statement.bindLong(23, value.deviceCount.toLong())
            statement.bindLong(24, value.deviceLimit.toLong())
            if (value.referralUrl == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, value.referralUrl)
            }
            statement.bindLong(26, value.referralCount.toLong())
            statement.bindLong(27, value.referralLimit.toLong())
            if (value.referrerId == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, value.referrerId)
            }
            statement.bindLong(29, value.registrationDate)
            // Position 30 feeds WHERE id. A null id binds NULL, and id = NULL is never true in
            // SQL, so such an update matches no row.
            if (value.id == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, value.id)
            }
        }
    }

    /**
     * clear reuses this statement through acquire and release, so a single compiled DELETE serves
     * every call.
     */
    val deleteStatement: DeleteAllProfileStatement = DeleteAllProfileStatement(database)

    /**
     * The query runs lazily on each subscription, not when this method is called, and yields at
     * most one profile. When the callable returns null because the table is empty, the Maybe
     * completes without a value.
     */
    override fun observeLatest(): Maybe<ProfileEntity> {
        // There is LIMIT 1 but no ORDER BY, so when the table holds several rows SQLite chooses
        // which one comes back. The same query text is used in observeProfile and observeAll.
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        return Maybe.fromCallable(object : Callable<ProfileEntity?> {
            override fun call(): ProfileEntity? {
                // The cursor is opened inside the callable, so every subscription reads the table
                // afresh.
                val stmt: Cursor = DBUtil.query(database, statement, false)
                try {
                    // Column indexes are looked up by name on each call. A column missing from the
                    // result throws IllegalArgumentException before any row is read.
                    val id: Int = CursorUtil.getColumnIndexOrThrow(stmt, "id")
                    val type: Int = CursorUtil.getColumnIndexOrThrow(stmt, "type")
                    val state: Int = CursorUtil.getColumnIndexOrThrow(stmt, "state")
                    val role: Int = CursorUtil.getColumnIndexOrThrow(stmt, "role")
                    val email: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email")
                    val emailVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_verified")
                    val emailSet: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_set")
                    val picture: Int = CursorUtil.getColumnIndexOrThrow(stmt, "picture")
                    val fullName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "full_name")
                    val subscriptionName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_name")
                    val subscriptionExpDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_exp_date")
                    val subscriptionGraceEndDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_grace_end_date")
                    val subscriptionBillingDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_billing_date")
                    val subscriptionActive: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_active")
                    val subscriptionSku: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_sku")
                    val subscriptionVendor: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_vendor")
                    val subscriptionId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_id")
                    val subscriptionPrice: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_price")
                    val subscriptionCurrencyCode: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_currency_code")
                    val newsLetterEnabled: Int = CursorUtil.getColumnIndexOrThrow(stmt, "newsletter_enabled")
                    val diiaVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "diia_verified")
                    val promoByIp: Int = CursorUtil.getColumnIndexOrThrow(stmt, "promo_by_ip")
                    val deviceCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_count")
                    val deviceLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_limit")
                    val referralUrl: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_url")
                    val referralCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_count")
                    val referralLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_limit")
                    val referrerId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referrer_id")
                    val registrationDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "registration_date")
                    // result stays null unless the cursor has a first row.
                    var result: ProfileEntity? = null
                    // moveToFirst returns false on an empty result, which leaves result null and
                    // so yields an empty Maybe.
                    if (stmt.moveToFirst()) {
                        val tmpId: String?
                        if (stmt.isNull(id)) {
                            tmpId = null
                        } else {
                            tmpId = stmt.getString(id)
                        }
                        // Enum columns are read with getInt and decoded by the converter,
                        // reversing the planTypeToDbValue and related calls in the adapters.
                        val tmpType: PlanType = converter.planTypeFromDbValue(stmt.getInt(type))
                        val tmpState: SubscriptionStatus = converter.subscriptionStatusFromDbValue(stmt.getInt(state))
                        val tmpRole: UserType = converter.userTypeFromDbValue(stmt.getInt(role))
                        val tmpEmail: String?
                        if (stmt.isNull(email)) {
                            tmpEmail = null
                        } else {
                            tmpEmail = stmt.getString(email)
                        }
                        // Boolean columns go back through converter.intFromDbValue, matching the 1
                        // or 0 that the adapters bind.
                        val tmpEmailVerified: Boolean = converter.intFromDbValue(stmt.getInt(emailVerified))
                        val tmpEmailSet: Boolean = converter.intFromDbValue(stmt.getInt(emailSet))
                        val tmpPicture: String?
                        if (stmt.isNull(picture)) {
                            tmpPicture = null
                        } else {
                            tmpPicture = stmt.getString(picture)
                        }
                        val tmpFullName: String?
                        if (stmt.isNull(fullName)) {
                            tmpFullName = null
                        } else {
                            tmpFullName = stmt.getString(fullName)
                        }
                        val tmpSubscriptionName: String?
                        if (stmt.isNull(subscriptionName)) {
                            tmpSubscriptionName = null
                        } else {
                            tmpSubscriptionName = stmt.getString(subscriptionName)
                        }
                        // Dates are read with getLong, the same unit they were bound in.
                        val tmpSubscriptionExpDate: Long = stmt.getLong(subscriptionExpDate)
                        val tmpSubscriptionGraceEndDate: Long = stmt.getLong(subscriptionGraceEndDate)
                        val tmpSubscriptionBillingDate: Long = stmt.getLong(subscriptionBillingDate)
                        val tmpSubscriptionActive: Boolean = converter.intFromDbValue(stmt.getInt(subscriptionActive))
                        val tmpSubscriptionSku: String?
                        if (stmt.isNull(subscriptionSku)) {
                            tmpSubscriptionSku = null
                        } else {
                            tmpSubscriptionSku = stmt.getString(subscriptionSku)
                        }
                        // The vendor reads through paymentPlatformFromDbValue, the inverse of
                        // paymentPlatformToDbValue at bind position 16.
                        val tmpSubscriptionVendor: PaymentPlatform = converter.paymentPlatformFromDbValue(stmt.getInt(subscriptionVendor))
                        val tmpSubscriptionId: String?
                        if (stmt.isNull(subscriptionId)) {
                            tmpSubscriptionId = null
                        } else {
                            tmpSubscriptionId = stmt.getString(subscriptionId)
                        }
                        val tmpSubscriptionPrice: Long = stmt.getLong(subscriptionPrice)
                        val tmpSubscriptionCurrencyCode: String?
                        if (stmt.isNull(subscriptionCurrencyCode)) {
                            tmpSubscriptionCurrencyCode = null
                        } else {
                            tmpSubscriptionCurrencyCode = stmt.getString(subscriptionCurrencyCode)
                        }
                        val tmpNewsLetterEnabled: Boolean = converter.intFromDbValue(stmt.getInt(newsLetterEnabled))
                        val tmpDiiaVerified: Boolean = converter.intFromDbValue(stmt.getInt(diiaVerified))
                        val tmpPromoByIp: Boolean = converter.intFromDbValue(stmt.getInt(promoByIp))
                        // Counts and limits are read with getInt, matching the Int fields they
                        // were widened from when bound.
                        val tmpDeviceCount: Int = stmt.getInt(deviceCount)
                        val tmpDeviceLimit: Int = stmt.getInt(deviceLimit)
                        val tmpReferralUrl: String?
                        if (stmt.isNull(referralUrl)) {
                            tmpReferralUrl = null
                        } else {
                            tmpReferralUrl = stmt.getString(referralUrl)
                        }
                        val tmpReferralCount: Int = stmt.getInt(referralCount)
                        val tmpReferralLimit: Int = stmt.getInt(referralLimit)
                        val tmpReferrerId: String?
                        if (stmt.isNull(referrerId)) {
                            tmpReferrerId = null
                        } else {
                            tmpReferrerId = stmt.getString(referrerId)
                        }
                        val tmpRegistrationDate: Long = stmt.getLong(registrationDate)
                        // Every nullable string read above is forced with !!. A row with NULL in
                        // id, email, picture, full_name, subscription_name, subscription_sku,
                        // subscription_id, subscription_currency_code, referral_url or referrer_id
                        // therefore throws NullPointerException instead of producing a profile.
                        result = ProfileEntity(tmpId!!,tmpType,tmpState,tmpRole,tmpEmail!!,tmpEmailVerified,tmpEmailSet,tmpPicture!!,tmpFullName!!,tmpSubscriptionName!!,tmpSubscriptionExpDate,tmpSubscriptionGraceEndDate,tmpSubscriptionBillingDate,tmpSubscriptionActive,tmpSubscriptionSku!!,tmpSubscriptionVendor,tmpSubscriptionId!!,tmpSubscriptionPrice,tmpSubscriptionCurrencyCode!!,tmpNewsLetterEnabled,tmpDiiaVerified,tmpPromoByIp,tmpDeviceCount,tmpDeviceLimit,tmpReferralUrl!!,tmpReferralCount,tmpReferralLimit,tmpReferrerId!!,tmpRegistrationDate,)
                    }
                    return result
                } finally {
                    // The cursor closes even when mapping throws. The pooled query itself stays
                    // acquired until finalize.
                    stmt.close()
                }
            }

            // The pooled query is released only when this callable is garbage collected, because
            // every subscription reuses the same statement object.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Re-runs the callable whenever Room reports that the profile table has changed, and emits
     * each result. When the callable returns null, as for an empty table, RxRoom emits nothing for
     * that change.
     */
    override fun observeProfile(): Flowable<ProfileEntity> {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        // Only profile is observed, so a change to device rows alone does not trigger a new
        // emission here.
        return RxRoom.createFlowable(database, arrayOf("profile"),object : Callable<ProfileEntity> {
            // Decodes the row column for column as observeLatest does. A change to ProfileEntity
            // has to be made in all three readers and both adapters.
            override fun call(): ProfileEntity? {
                val stmt: Cursor = DBUtil.query(database, statement, false)
                try {
                    val id: Int = CursorUtil.getColumnIndexOrThrow(stmt, "id")
                    val type: Int = CursorUtil.getColumnIndexOrThrow(stmt, "type")
                    val state: Int = CursorUtil.getColumnIndexOrThrow(stmt, "state")
                    val role: Int = CursorUtil.getColumnIndexOrThrow(stmt, "role")
                    val email: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email")
                    val emailVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_verified")
                    val emailSet: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_set")
                    val picture: Int = CursorUtil.getColumnIndexOrThrow(stmt, "picture")
                    val fullName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "full_name")
                    val subscriptionName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_name")
                    val subscriptionExpDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_exp_date")
                    val subscriptionGraceEndDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_grace_end_date")
                    val subscriptionBillingDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_billing_date")
                    val subscriptionActive: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_active")
                    val subscriptionSku: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_sku")
                    val subscriptionVendor: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_vendor")
                    val subscriptionId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_id")
                    val subscriptionPrice: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_price")
                    val subscriptionCurrencyCode: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_currency_code")
                    val newsLetterEnabled: Int = CursorUtil.getColumnIndexOrThrow(stmt, "newsletter_enabled")
                    val diiaVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "diia_verified")
                    val promoByIp: Int = CursorUtil.getColumnIndexOrThrow(stmt, "promo_by_ip")
                    val deviceCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_count")
                    val deviceLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_limit")
                    val referralUrl: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_url")
                    val referralCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_count")
                    val referralLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_limit")
                    val referrerId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referrer_id")
                    val registrationDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "registration_date")
                    var result: ProfileEntity? = null
                    // Only the first row is decoded, so a second profile row, if one exists, is
                    // never seen.
                    if (stmt.moveToFirst()) {
                        val tmpId: String?
                        if (stmt.isNull(id)) {
                            tmpId = null
                        } else {
                            tmpId = stmt.getString(id)
                        }
                        val tmpType: PlanType = converter.planTypeFromDbValue(stmt.getInt(type))
                        val tmpState: SubscriptionStatus = converter.subscriptionStatusFromDbValue(stmt.getInt(state))
                        val tmpRole: UserType = converter.userTypeFromDbValue(stmt.getInt(role))
                        val tmpEmail: String?
                        if (stmt.isNull(email)) {
                            tmpEmail = null
                        } else {
                            tmpEmail = stmt.getString(email)
                        }
                        val tmpEmailVerified: Boolean = converter.intFromDbValue(stmt.getInt(emailVerified))
                        val tmpEmailSet: Boolean = converter.intFromDbValue(stmt.getInt(emailSet))
                        val tmpPicture: String?
                        if (stmt.isNull(picture)) {
                            tmpPicture = null
                        } else {
                            tmpPicture = stmt.getString(picture)
                        }
                        val tmpFullName: String?
                        if (stmt.isNull(fullName)) {
                            tmpFullName = null
                        } else {
                            tmpFullName = stmt.getString(fullName)
                        }
                        val tmpSubscriptionName: String?
                        if (stmt.isNull(subscriptionName)) {
                            tmpSubscriptionName = null
                        } else {
                            tmpSubscriptionName = stmt.getString(subscriptionName)
                        }
                        val tmpSubscriptionExpDate: Long = stmt.getLong(subscriptionExpDate)
                        val tmpSubscriptionGraceEndDate: Long = stmt.getLong(subscriptionGraceEndDate)
                        val tmpSubscriptionBillingDate: Long = stmt.getLong(subscriptionBillingDate)
                        val tmpSubscriptionActive: Boolean = converter.intFromDbValue(stmt.getInt(subscriptionActive))
                        val tmpSubscriptionSku: String?
                        if (stmt.isNull(subscriptionSku)) {
                            tmpSubscriptionSku = null
                        } else {
                            tmpSubscriptionSku = stmt.getString(subscriptionSku)
                        }
                        val tmpSubscriptionVendor: PaymentPlatform = converter.paymentPlatformFromDbValue(stmt.getInt(subscriptionVendor))
                        val tmpSubscriptionId: String?
                        if (stmt.isNull(subscriptionId)) {
                            tmpSubscriptionId = null
                        } else {
                            tmpSubscriptionId = stmt.getString(subscriptionId)
                        }
                        val tmpSubscriptionPrice: Long = stmt.getLong(subscriptionPrice)
                        val tmpSubscriptionCurrencyCode: String?
                        if (stmt.isNull(subscriptionCurrencyCode)) {
                            tmpSubscriptionCurrencyCode = null
                        } else {
                            tmpSubscriptionCurrencyCode = stmt.getString(subscriptionCurrencyCode)
                        }
                        val tmpNewsLetterEnabled: Boolean = converter.intFromDbValue(stmt.getInt(newsLetterEnabled))
                        val tmpDiiaVerified: Boolean = converter.intFromDbValue(stmt.getInt(diiaVerified))
                        val tmpPromoByIp: Boolean = converter.intFromDbValue(stmt.getInt(promoByIp))
                        val tmpDeviceCount: Int = stmt.getInt(deviceCount)
                        val tmpDeviceLimit: Int = stmt.getInt(deviceLimit)
                        val tmpReferralUrl: String?
                        if (stmt.isNull(referralUrl)) {
                            tmpReferralUrl = null
                        } else {
                            tmpReferralUrl = stmt.getString(referralUrl)
                        }
                        val tmpReferralCount: Int = stmt.getInt(referralCount)
                        val tmpReferralLimit: Int = stmt.getInt(referralLimit)
                        val tmpReferrerId: String?
                        if (stmt.isNull(referrerId)) {
                            tmpReferrerId = null
                        } else {
                            tmpReferrerId = stmt.getString(referrerId)
                        }
                        val tmpRegistrationDate: Long = stmt.getLong(registrationDate)
                        // The same non-null rule applies as in observeLatest. Here a NULL string
                        // column makes the Flowable fail with NullPointerException.
                        result = ProfileEntity(tmpId!!,tmpType,tmpState,tmpRole,tmpEmail!!,tmpEmailVerified,tmpEmailSet,tmpPicture!!,tmpFullName!!,tmpSubscriptionName!!,tmpSubscriptionExpDate,tmpSubscriptionGraceEndDate,tmpSubscriptionBillingDate,tmpSubscriptionActive,tmpSubscriptionSku!!,tmpSubscriptionVendor,tmpSubscriptionId!!,tmpSubscriptionPrice,tmpSubscriptionCurrencyCode!!,tmpNewsLetterEnabled,tmpDiiaVerified,tmpPromoByIp,tmpDeviceCount,tmpDeviceLimit,tmpReferralUrl!!,tmpReferralCount,tmpReferralLimit,tmpReferrerId!!,tmpRegistrationDate,)
                    }
                    return result
                } finally {
                    stmt.close()
                }
            }

            // Releases the shared query once this callable is collected, as in observeLatest.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Returns the row id of the inserted row. When OR IGNORE skips the row because of a conflict,
     * Android reports -1.
     */
    override fun insert(profile: ProfileEntity): Long {
        // Throws if the calling thread is inside a suspending Room transaction, where this
        // blocking call is not allowed.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val result: Long = insertAdapter.insertAndReturnId(profile)
            // The transaction is marked successful only after the insert returns. If
            // insertAndReturnId throws, endTransaction rolls back instead.
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Emits the first profile together with its devices. The query runs again when either device
     * or profile changes, so adding or removing a device alone produces a new emission.
     */
    override fun observeAll(): Flowable<ProfileWithDevicesEntity> {
        val statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM profile LIMIT 1", 0)
        // Both table names are listed because the result is built from two queries: the profile
        // row here and the device rows in attachDevices.
        return RxRoom.createFlowable(database, arrayOf("device", "profile"),object : Callable<ProfileWithDevicesEntity> {
            override fun call(): ProfileWithDevicesEntity? {
                // A transaction spans the profile read and the device read in attachDevices, so
                // both see the same database state.
                database.beginTransaction()
                try {
                    val stmt: Cursor = DBUtil.query(database, statement, true)
                    try {
                        val id: Int = CursorUtil.getColumnIndexOrThrow(stmt, "id")
                        val type: Int = CursorUtil.getColumnIndexOrThrow(stmt, "type")
                        val state: Int = CursorUtil.getColumnIndexOrThrow(stmt, "state")
                        val role: Int = CursorUtil.getColumnIndexOrThrow(stmt, "role")
                        val email: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email")
                        val emailVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_verified")
                        val emailSet: Int = CursorUtil.getColumnIndexOrThrow(stmt, "email_set")
                        val picture: Int = CursorUtil.getColumnIndexOrThrow(stmt, "picture")
                        val fullName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "full_name")
                        val subscriptionName: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_name")
                        val subscriptionExpDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_exp_date")
                        val subscriptionGraceEndDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_grace_end_date")
                        val subscriptionBillingDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_billing_date")
                        val subscriptionActive: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_active")
                        val subscriptionSku: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_sku")
                        val subscriptionVendor: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_vendor")
                        val subscriptionId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_id")
                        val subscriptionPrice: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_price")
                        val subscriptionCurrencyCode: Int = CursorUtil.getColumnIndexOrThrow(stmt, "subscription_currency_code")
                        val newsLetterEnabled: Int = CursorUtil.getColumnIndexOrThrow(stmt, "newsletter_enabled")
                        val diiaVerified: Int = CursorUtil.getColumnIndexOrThrow(stmt, "diia_verified")
                        val promoByIp: Int = CursorUtil.getColumnIndexOrThrow(stmt, "promo_by_ip")
                        val deviceCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_count")
                        val deviceLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "device_limit")
                        val referralUrl: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_url")
                        val referralCount: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_count")
                        val referralLimit: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referral_limit")
                        val referrerId: Int = CursorUtil.getColumnIndexOrThrow(stmt, "referrer_id")
                        val registrationDate: Int = CursorUtil.getColumnIndexOrThrow(stmt, "registration_date")
                        // Keys are profile ids. Each value starts as an empty list that
                        // attachDevices fills in place, so the map serves both as the key set for
                        // the device query and as the place its results land.
                        val devicesByProfileId: ArrayMap<String?, ArrayList<DeviceEntity?>?> = ArrayMap<String?, ArrayList<DeviceEntity?>?>()
                        // This first pass collects every id in the result; with LIMIT 1 that is at
                        // most one key. A repeated id keeps the list it got first.
                        while (stmt.moveToNext()) {
                            val tmpKey: String? = stmt.getString(id)
                            if (devicesByProfileId[tmpKey] == null) {
                                devicesByProfileId.put(tmpKey, ArrayList<DeviceEntity?>())
                            }
                        }
                        // Rewinds to before the first row after the key pass. The mapping below
                        // starts again from moveToFirst.
                        stmt.moveToPosition(-1)
                        // Must run before the profile is built. The lists it fills are the same
                        // objects that are later wrapped into the result.
                        attachDevices(devicesByProfileId)
                        var result: ProfileWithDevicesEntity? = null
                        // An empty profile table leaves result null, and RxRoom then emits nothing
                        // for that change.
                        if (stmt.moveToFirst()) {
                            val tmpId: String?
                            if (stmt.isNull(id)) {
                                tmpId = null
                            } else {
                                tmpId = stmt.getString(id)
                            }
                            val tmpType: PlanType = converter.planTypeFromDbValue(stmt.getInt(type))
                            val tmpState: SubscriptionStatus = converter.subscriptionStatusFromDbValue(stmt.getInt(state))
                            val tmpRole: UserType = converter.userTypeFromDbValue(stmt.getInt(role))
                            val tmpEmail: String?
                            if (stmt.isNull(email)) {
                                tmpEmail = null
                            } else {
                                tmpEmail = stmt.getString(email)
                            }
                            val tmpEmailVerified: Boolean = converter.intFromDbValue(stmt.getInt(emailVerified))
                            val tmpEmailSet: Boolean = converter.intFromDbValue(stmt.getInt(emailSet))
                            val tmpPicture: String?
                            if (stmt.isNull(picture)) {
                                tmpPicture = null
                            } else {
                                tmpPicture = stmt.getString(picture)
                            }
                            val tmpFullName: String?
                            if (stmt.isNull(fullName)) {
                                tmpFullName = null
                            } else {
                                tmpFullName = stmt.getString(fullName)
                            }
                            val tmpSubscriptionName: String?
                            if (stmt.isNull(subscriptionName)) {
                                tmpSubscriptionName = null
                            } else {
                                tmpSubscriptionName = stmt.getString(subscriptionName)
                            }
                            val tmpSubscriptionExpDate: Long = stmt.getLong(subscriptionExpDate)
                            val tmpSubscriptionGraceEndDate: Long = stmt.getLong(subscriptionGraceEndDate)
                            val tmpSubscriptionBillingDate: Long = stmt.getLong(subscriptionBillingDate)
                            val tmpSubscriptionActive: Boolean = converter.intFromDbValue(stmt.getInt(subscriptionActive))
                            val tmpSubscriptionSku: String?
                            if (stmt.isNull(subscriptionSku)) {
                                tmpSubscriptionSku = null
                            } else {
                                tmpSubscriptionSku = stmt.getString(subscriptionSku)
                            }
                            val tmpSubscriptionVendor: PaymentPlatform = converter.paymentPlatformFromDbValue(stmt.getInt(subscriptionVendor))
                            val tmpSubscriptionId: String?
                            if (stmt.isNull(subscriptionId)) {
                                tmpSubscriptionId = null
                            } else {
                                tmpSubscriptionId = stmt.getString(subscriptionId)
                            }
                            val tmpSubscriptionPrice: Long = stmt.getLong(subscriptionPrice)
                            val tmpSubscriptionCurrencyCode: String?
                            if (stmt.isNull(subscriptionCurrencyCode)) {
                                tmpSubscriptionCurrencyCode = null
                            } else {
                                tmpSubscriptionCurrencyCode = stmt.getString(subscriptionCurrencyCode)
                            }
                            val tmpNewsLetterEnabled: Boolean = converter.intFromDbValue(stmt.getInt(newsLetterEnabled))
                            val tmpDiiaVerified: Boolean = converter.intFromDbValue(stmt.getInt(diiaVerified))
                            val tmpPromoByIp: Boolean = converter.intFromDbValue(stmt.getInt(promoByIp))
                            val tmpDeviceCount: Int = stmt.getInt(deviceCount)
                            val tmpDeviceLimit: Int = stmt.getInt(deviceLimit)
                            val tmpReferralUrl: String?
                            if (stmt.isNull(referralUrl)) {
                                tmpReferralUrl = null
                            } else {
                                tmpReferralUrl = stmt.getString(referralUrl)
                            }
                            val tmpReferralCount: Int = stmt.getInt(referralCount)
                            val tmpReferralLimit: Int = stmt.getInt(referralLimit)
                            val tmpReferrerId: String?
                            if (stmt.isNull(referrerId)) {
                                tmpReferrerId = null
                            } else {
                                tmpReferrerId = stmt.getString(referrerId)
                            }
                            val tmpRegistrationDate: Long = stmt.getLong(registrationDate)
                            // The same !! rule as in observeLatest applies to every nullable
                            // string column here.
                            val tmpProfile: ProfileEntity = ProfileEntity(tmpId!!,tmpType,tmpState,tmpRole,tmpEmail!!,tmpEmailVerified,tmpEmailSet,tmpPicture!!,tmpFullName!!,tmpSubscriptionName!!,tmpSubscriptionExpDate,tmpSubscriptionGraceEndDate,tmpSubscriptionBillingDate,tmpSubscriptionActive,tmpSubscriptionSku!!,tmpSubscriptionVendor,tmpSubscriptionId!!,tmpSubscriptionPrice,tmpSubscriptionCurrencyCode!!,tmpNewsLetterEnabled,tmpDiiaVerified,tmpPromoByIp,tmpDeviceCount,tmpDeviceLimit,tmpReferralUrl!!,tmpReferralCount,tmpReferralLimit,tmpReferrerId!!,tmpRegistrationDate,)
                            // Looks up the list with the same id string that was used as its key.
                            // A missing entry falls back to an empty list, so a profile with no
                            // device rows gets an empty device list, not null.
                            val tmpDevicesCollection: ArrayList<DeviceEntity?>? = devicesByProfileId.get(stmt.getString(id))
                            val tmpDevices: ArrayList<DeviceEntity?> = tmpDevicesCollection ?: ArrayList<DeviceEntity?>()
                            // filterNotNull copies the entries into a new List<DeviceEntity>,
                            // dropping any null slots.
                            result = ProfileWithDevicesEntity(tmpProfile,tmpDevices.filterNotNull(),)
                        }
                        // Set only after the mapping has succeeded. A throw before this point
                        // leaves the transaction to roll back at endTransaction and makes the
                        // Flowable fail.
                        database.setTransactionSuccessful()
                        return result
                    } finally {
                        stmt.close()
                    }
                } finally {
                    // Always ends the transaction, whether the read succeeded or threw.
                    database.endTransaction()
                }
            }

            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * Runs the update inside a transaction. handle returns the number of rows affected, and that
     * count is discarded here, so callers cannot tell whether any row matched.
     */
    override fun update(profile: ProfileEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // Binds the profile through updateAdapter and executes the UPDATE with its id as the
            // match key.
            updateAdapter.handle(profile)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun clear() {
        database.assertNotSuspendingTransaction()
        // The statement is acquired before beginTransaction and released in finally after
        // endTransaction. It therefore returns to deleteStatement even when the delete throws.
        val stmt: SupportSQLiteStatement = deleteStatement.acquire()
        database.beginTransaction()
        try {
            // Deletes every profile row in one statement. The count of deleted rows is ignored.
            stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteStatement.release(stmt)
        }
    }

    /**
     * Matches exact, case-sensitive names: "Android" gives Platform.Android, while "android"
     * throws IllegalArgumentException. A null value passes through as null.
     */
    fun platformFromString(value: String?): Platform? {
        if (value == null) {
            return null
        }
        return when (value) {
            "Unknown" -> Platform.Unknown
            "Android" -> Platform.Android
            "IOS" -> Platform.IOS
            "Windows" -> Platform.Windows
            "MacOs" -> Platform.MacOs
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
        }
    }

    /**
     * Adds each device whose profile_id is a key in map to that key's list, mutating the lists in
     * place. Keys with no matching devices keep the list they had.
     */
    fun attachDevices(map: ArrayMap<String?, ArrayList<DeviceEntity?>?>) {
        val keySet: Set<String?> = map.keys
        // An empty map would build IN (), so the method returns before any SQL is built.
        if (keySet.isEmpty()) {
            return
        }
        // Too many keys for one query: load the devices in batches that fit the bind parameter limit
        if (map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Splits the keys into recursive calls of at most MAX_BIND_PARAMETER_CNT each. For
            // example, with a limit of 999 and 2100 keys, a batch of 999 is sent twice as count
            // reaches the limit, and the remaining 102 are sent after the loop. Each recursive
            // call is under the limit, so it takes the direct query path below.
            var batches: ArrayMap<String?, ArrayList<DeviceEntity?>?> = ArrayMap<String?, ArrayList<DeviceEntity?>?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
            var count: Int = 0
            for (i in 0 until map.size) {
                // Values are the same list objects held in map, so devices added by a batch call
                // show up in the caller's lists.
                batches.put(map.keyAt(i), map.valueAt(i))
                count++
                if (count == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    attachDevices(batches)
                    // Starts a new map for the next batch instead of clearing the old one.
                    batches = ArrayMap<String?, ArrayList<DeviceEntity?>?>(RoomDatabase.MAX_BIND_PARAMETER_CNT)
                    count = 0
                }
            }
            // Sends the final partial batch. count is 0 here only when the key count is an exact
            // multiple of the limit.
            if (count > 0) {
                attachDevices(batches)
            }
            return
        }
        // Builds the SELECT with one placeholder per key. For 3 keys the query ends in IN (?,?,?).
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `device_id`,`profile_id`,`name`,`platform`,`model` FROM `device` WHERE `profile_id` IN (")
        val _inputSize: Int = keySet.size
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The bind count equals the key count, with no other parameters.
        val _argCount: Int = 0 + _inputSize
        val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
        var _argIndex: Int = 1
        // The iteration order of keySet sets the bind order, and any order gives the same result
        // because IN ignores order. A null key binds NULL, and IN (NULL) matches no device.
        for (_item: String? in keySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, _item)
            }
            _argIndex++
        }
        // Runs inside the transaction opened by observeAll, so it reads the same database state as
        // the profile query.
        val _cursor: Cursor = DBUtil.query(database, _stmt, false)
        try {
            // If the result has no profile_id column, every list is left as it was.
            val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "profile_id")
            if (_itemKeyIndex == -1) {
                return
            }
            // The fixed indexes 0 to 4 follow the column order in the SELECT above. Reordering
            // that column list means renumbering these.
            val _cursorIndexOfDeviceId: Int = 0
            val _cursorIndexOfProfileId: Int = 1
            val _cursorIndexOfName: Int = 2
            val _cursorIndexOfPlatform: Int = 3
            val _cursorIndexOfModel: Int = 4
            while (_cursor.moveToNext()) {
                val _tmpKey: String? = _cursor.getString(_itemKeyIndex)
                // A row whose profile_id is not a key in map is skipped.
                val _tmpRelation: ArrayList<DeviceEntity?>? = map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: DeviceEntity
                    val _tmpDeviceId: String?
                    if (_cursor.isNull(_cursorIndexOfDeviceId)) {
                        _tmpDeviceId = null
                    } else {
                        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId)
                    }
                    val _tmpProfileId: String?
                    if (_cursor.isNull(_cursorIndexOfProfileId)) {
                        _tmpProfileId = null
                    } else {
                        _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId)
                    }
                    val _tmpName: String?
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                    }
                    // Decodes the platform through platformFromString. A stored name outside the
                    // five known names throws IllegalArgumentException and aborts the whole read.
                    val _tmpPlatform: Platform? = platformFromString(_cursor.getString(_cursorIndexOfPlatform))
                    val _tmpModel: String?
                    if (_cursor.isNull(_cursorIndexOfModel)) {
                        _tmpModel = null
                    } else {
                        _tmpModel = _cursor.getString(_cursorIndexOfModel)
                    }
                    // Every device column is forced non-null, so a NULL in device_id, profile_id,
                    // name, platform or model throws NullPointerException.
                    _item_1 = DeviceEntity(_tmpDeviceId!!,_tmpProfileId!!,_tmpName!!,_tmpPlatform!!,_tmpModel!!,)
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            // Closed in finally, which also covers the early return when profile_id is missing.
            _cursor.close()
        }
    }

}
