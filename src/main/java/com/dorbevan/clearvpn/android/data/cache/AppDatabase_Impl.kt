/*
 * Creates, checks and opens the SQLite schema behind AppDatabase, and hands out one data access
 * object per DAO interface. createOpenHelper wraps a RoomOpenHelper around a delegate whose
 * createAllTables, dropAllTables and onValidateSchema all describe the same ten tables. The
 * factory taken from the DatabaseConfiguration then builds the helper that opens the file named by
 * config.name. When the file opens, onOpen stores the connection and starts the invalidation
 * tracker, which watches the ten table names listed in createInvalidationTracker. Each DAO
 * accessor builds its object on first use and returns that same object afterwards, and
 * clearAllTables empties every table in one transaction before it checkpoints and vacuums the
 * file.
 */
package com.dorbevan.clearvpn.android.data.cache

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.dao.ClusterDao
import app.database.dao.DeviceDaoImpl
import app.database.dao.ShortcutClusterCrossRefDao
import app.database.dao.ProductBenefitDao
import app.database.dao.ProductBenefitDaoImpl
import app.database.dao.ProductDaoImpl
import app.database.dao.ProductMetaDaoImpl
import app.database.dao.ProductMetaDao
import app.database.dao.ProfileDaoImpl
import app.database.dao.DeviceDao
import app.database.dao.ShortcutGroupDao
import app.database.dao.ProfileDao
import app.database.dao.ShortcutDao
import app.database.dao.ClusterDaoImpl
import app.database.dao.ShortcutClusterCrossRefDaoImpl
import app.database.dao.ShortcutDaoImpl
import app.database.dao.ShortcutGroupDaoImpl
import app.database.dao.ProductDao
import app.database.dao.UsageChunkDao
import app.database.dao.UsageChunkDaoImpl

/**
 * The ten table names appear in five places: createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. A table added, renamed or removed must be changed
 * in every one of them. For example, a table created but missing from clearAllTables keeps its
 * rows after a clear, and one missing from the tracker list never notifies observers of changes.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy uses its synchronized mode by default, so concurrent first calls to
     * profileDao() still build a single ProfileDaoImpl, and every later call returns that object
     * for the life of this database instance. Each DAO is handed this database object, not a raw
     * connection.
     */
    private val _profileDao: Lazy<ProfileDaoImpl> = lazy {
        ProfileDaoImpl(this)
    }

    /**
     * Same lazy pattern as above. The field name follows the accessor groupDao() rather than the
     * type ShortcutGroupDaoImpl, so look up DAOs by accessor name.
     */
    private val _groupDao: Lazy<ShortcutGroupDaoImpl> = lazy {
        ShortcutGroupDaoImpl(this)
    }

    private val _shortcutDao: Lazy<ShortcutDaoImpl> = lazy {
        ShortcutDaoImpl(this)
    }

    private val _productDao: Lazy<ProductDaoImpl> = lazy {
        ProductDaoImpl(this)
    }

    private val _clusterDao: Lazy<ClusterDaoImpl> = lazy {
        ClusterDaoImpl(this)
    }

    private val _deviceDao: Lazy<DeviceDaoImpl> = lazy {
        DeviceDaoImpl(this)
    }

    /**
     * The field is named after the accessor joinDao(), not after the
     * ShortcutClusterCrossRefDaoImpl type it holds.
     */
    private val _joinDao: Lazy<ShortcutClusterCrossRefDaoImpl> = lazy {
        ShortcutClusterCrossRefDaoImpl(this)
    }

    private val _benefitDao: Lazy<ProductBenefitDaoImpl> = lazy {
        ProductBenefitDaoImpl(this)
    }

    private val _productMetaDao: Lazy<ProductMetaDaoImpl> = lazy {
        ProductMetaDaoImpl(this)
    }

    /**
     * This is the last of the ten lazy DAO holders, and each one has exactly one matching override
     * at the bottom of the class.
     */
    private val _usageChunkDao: Lazy<UsageChunkDaoImpl> = lazy {
        UsageChunkDaoImpl(this)
    }

    /**
     * Called by the base class with the configuration it was built from. It only assembles the
     * helper. The file is opened later, when a readable or writable database is first requested,
     * and only then do the delegate's create, migrate, validate and open steps run.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper receives the configuration, which holds any migrations and the fallback
        // policy, and a delegate that reports schema version 28. It also receives two hash
        // strings. The first is the identity hash that createAllTables writes into
        // room_master_table, which RoomOpenHelper compares with the stored value when it opens an
        // existing file. Changing any table here without updating that identity makes the stored
        // and expected values disagree.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
                object : RoomOpenHelper.Delegate(28) {
            // Runs for a new file, and again after dropAllTables when the library rebuilds the
            // file. Every statement uses IF NOT EXISTS, so running it again over existing tables
            // leaves their rows alone. No table declares a FOREIGN KEY, so the order of the CREATE
            // statements does not matter.
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // All 29 profile columns are NOT NULL, with flags and dates stored as INTEGER. Any
                // column added here must also be put into _columnsProfile, or validation fails on
                // the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` TEXT NOT NULL, `type` INTEGER NOT NULL, `state` INTEGER NOT NULL, `role` INTEGER NOT NULL, `email` TEXT NOT NULL, `email_verified` INTEGER NOT NULL, `email_set` INTEGER NOT NULL, `picture` TEXT NOT NULL, `full_name` TEXT NOT NULL, `subscription_name` TEXT NOT NULL, `subscription_exp_date` INTEGER NOT NULL, `subscription_grace_end_date` INTEGER NOT NULL, `subscription_billing_date` INTEGER NOT NULL, `subscription_active` INTEGER NOT NULL, `subscription_sku` TEXT NOT NULL, `subscription_vendor` INTEGER NOT NULL, `subscription_id` TEXT NOT NULL, `subscription_price` INTEGER NOT NULL, `subscription_currency_code` TEXT NOT NULL, `newsletter_enabled` INTEGER NOT NULL, `diia_verified` INTEGER NOT NULL, `promo_by_ip` INTEGER NOT NULL, `device_count` INTEGER NOT NULL, `device_limit` INTEGER NOT NULL, `referral_url` TEXT NOT NULL, `referral_count` INTEGER NOT NULL, `referral_limit` INTEGER NOT NULL, `referrer_id` TEXT NOT NULL, `registration_date` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The unique index on the primary key column is also listed in _indicesProfile as
                // unique. Removing it from either place alone makes the validation comparison
                // fail.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_profile_id` ON `profile` (`id`)")
                // description is the only column without NOT NULL in the whole schema. That
                // matches the false not-null flag given for it in the product validation block.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`sku` TEXT NOT NULL, `type` TEXT NOT NULL, `price` INTEGER NOT NULL, `price_human` TEXT NOT NULL, `price_by_period` TEXT NOT NULL, `currency` TEXT NOT NULL, `description` TEXT, `metadata` TEXT NOT NULL, `trial_period` TEXT NOT NULL, `sub_period` TEXT NOT NULL, `intro_period` TEXT NOT NULL, `intro_price` INTEGER NOT NULL, `intro_price_human` TEXT NOT NULL, `intro_price_by_period` TEXT NOT NULL, `intro_cycles` INTEGER NOT NULL, `intro_price_discount` TEXT NOT NULL, PRIMARY KEY(`sku`))")
                // Both product indices are non-unique, so many products may share a price or a
                // type.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_price` ON `product` (`price`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_type` ON `product` (`type`)")
                // product_sku links a benefit to a product by value only, with no FOREIGN KEY
                // clause. Deleting a product therefore leaves its benefit rows in place. The
                // non-unique index on product_sku serves lookups of all benefits for one product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_benefit` (`product_benefit_id` TEXT NOT NULL, `product_sku` TEXT NOT NULL, `title` TEXT NOT NULL, `icon_url` TEXT NOT NULL, PRIMARY KEY(`product_benefit_id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_benefit_product_benefit_id` ON `product_benefit` (`product_benefit_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_benefit_product_sku` ON `product_benefit` (`product_sku`)")
                // product_meta links to product the same way, by a plain product_sku column with
                // no constraint. Here, though, only title and created_at are indexed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `product_meta` (`product_meta_id` TEXT NOT NULL, `product_sku` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `discount` TEXT NOT NULL, `cta` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `is_whitelisted` INTEGER NOT NULL, `is_best_price` INTEGER NOT NULL, PRIMARY KEY(`product_meta_id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_meta_title` ON `product_meta` (`title`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_meta_created_at` ON `product_meta` (`created_at`)")
                // The composite primary key allows each shortcut–cluster pair only once. For
                // example, rows (s1, c1) and (s1, c2) may coexist, but a second (s1, c1) violates
                // the key. Separate indices on each column let lookups start from either side.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ShortcutClusterCrossRef` (`shortcut_id` TEXT NOT NULL, `cluster_id` TEXT NOT NULL, PRIMARY KEY(`shortcut_id`, `cluster_id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShortcutClusterCrossRef_cluster_id` ON `ShortcutClusterCrossRef` (`cluster_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_ShortcutClusterCrossRef_shortcut_id` ON `ShortcutClusterCrossRef` (`shortcut_id`)")
                // Nineteen NOT NULL columns. access, type and the time stamps are INTEGER, while
                // obtained_protocols and the cta texts are TEXT. Four indices follow, the one on
                // group_id unique.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_group` (`group_id` TEXT NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `header` TEXT NOT NULL, `description` TEXT NOT NULL, `cta_disconnected` TEXT NOT NULL, `cta_connecting` TEXT NOT NULL, `cta_connected` TEXT NOT NULL, `icon_url` TEXT NOT NULL, `read_more` TEXT NOT NULL, `access` INTEGER NOT NULL, `type` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `activation_count` INTEGER NOT NULL, `activated_at` INTEGER NOT NULL, `deactivated_at` INTEGER NOT NULL, `last_selected_sc_id` TEXT NOT NULL, `obtained_protocols` TEXT NOT NULL, `default_selected_sc_slug` TEXT NOT NULL, PRIMARY KEY(`group_id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shortcut_group_group_id` ON `shortcut_group` (`group_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_group_title` ON `shortcut_group` (`title`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_group_description` ON `shortcut_group` (`description`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_group_slug` ON `shortcut_group` (`slug`)")
                // shortcut_v2 has twenty NOT NULL columns. group_shortcut_id holds a group id as
                // plain text with no constraint and is not among the indexed columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `shortcut_v2` (`shortcut_id` TEXT NOT NULL, `group_shortcut_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `description_en` TEXT NOT NULL, `access` INTEGER NOT NULL, `icon_url` TEXT NOT NULL, `read_more_url` TEXT NOT NULL, `slug` TEXT NOT NULL, `cta_disconnected` TEXT NOT NULL, `cta_connecting` TEXT NOT NULL, `cta_connected` TEXT NOT NULL, `action_title` TEXT NOT NULL, `action_web_url` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `obtained_protocols` TEXT NOT NULL, `activation_count` INTEGER NOT NULL, `activated_at` INTEGER NOT NULL, `last_selected_cluster_id` TEXT NOT NULL, `last_selected_cluster_protocol` TEXT NOT NULL, PRIMARY KEY(`shortcut_id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shortcut_v2_shortcut_id` ON `shortcut_v2` (`shortcut_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_v2_title` ON `shortcut_v2` (`title`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_v2_description` ON `shortcut_v2` (`description`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_shortcut_v2_slug` ON `shortcut_v2` (`slug`)")
                // profile_id ties a device to a profile by value only. Removing a profile leaves
                // its device rows until they are deleted separately.
                db.execSQL("CREATE TABLE IF NOT EXISTS `device` (`device_id` TEXT NOT NULL, `profile_id` TEXT NOT NULL, `name` TEXT NOT NULL, `platform` TEXT NOT NULL, `model` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_device_device_id` ON `device` (`device_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_name` ON `device` (`name`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_model` ON `device` (`model`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_device_platform` ON `device` (`platform`)")
                // chunk_id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when none is
                // supplied and never reuses ids of deleted rows. The counter lives in
                // sqlite_sequence, which DELETE does not reset. If the highest id was 57 before
                // clearAllTables, the next insert still gets 58.
                db.execSQL("CREATE TABLE IF NOT EXISTS `usage_chunk` (`chunk_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` INTEGER NOT NULL, `duration` INTEGER NOT NULL)")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_usage_chunk_chunk_id` ON `usage_chunk` (`chunk_id`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_chunk_day` ON `usage_chunk` (`day`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_chunk_duration` ON `usage_chunk` (`duration`)")
                // latitude and longitude are the only REAL columns in the schema. Everything else
                // is TEXT or INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cluster` (`cluster_id` TEXT NOT NULL, `host_name` TEXT NOT NULL, `protocols` TEXT NOT NULL, `country_code` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` TEXT NOT NULL, `load_index` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `ping` INTEGER NOT NULL, `city_slug` TEXT NOT NULL, `pinged_at` INTEGER NOT NULL, PRIMARY KEY(`cluster_id`))")
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_cluster_cluster_id` ON `cluster` (`cluster_id`)")
                // room_master_table holds the schema identity. It is not among the ten entity
                // tables, so dropAllTables, clearAllTables and the tracker leave it alone.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE keeps a single row under the fixed id. Running createAllTables
                // again overwrites the stored identity instead of adding a second row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93ef3421d969bae3156c51ef7d27224b')")
            }

            // Called by RoomOpenHelper when no migration path reaches version 28 and destructive
            // fallback is allowed. RoomOpenHelper then runs createAllTables, so every row in these
            // tables is lost.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Each statement uses IF EXISTS, so a file missing some of these tables still
                // drops the rest without error.
                db.execSQL("DROP TABLE IF EXISTS `profile`")
                db.execSQL("DROP TABLE IF EXISTS `product`")
                db.execSQL("DROP TABLE IF EXISTS `product_benefit`")
                db.execSQL("DROP TABLE IF EXISTS `product_meta`")
                db.execSQL("DROP TABLE IF EXISTS `ShortcutClusterCrossRef`")
                db.execSQL("DROP TABLE IF EXISTS `shortcut_group`")
                db.execSQL("DROP TABLE IF EXISTS `shortcut_v2`")
                db.execSQL("DROP TABLE IF EXISTS `device`")
                db.execSQL("DROP TABLE IF EXISTS `usage_chunk`")
                db.execSQL("DROP TABLE IF EXISTS `cluster`")
                // Callbacks hear about the destructive migration only after all ten tables are
                // gone. A null list means none were registered, and the loop is skipped.
                if (mCallbacks != null) {
                    for (_i: Int in mCallbacks!!.indices) {
                        mCallbacks!![_i].onDestructiveMigration(db)
                    }
                }
            }

            // Runs once per new file, after createAllTables, and only forwards to the registered
            // callbacks in list order.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i: Int in mCallbacks!!.indices) {
                        mCallbacks!![_i].onCreate(db)
                    }
                }
            }

            // Runs on every open, after any create or migration step.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the connection before the tracker and the callbacks run, so that work
                // they start goes through this connection.
                mDatabase = db
                // Prepares invalidation tracking on this connection, so that writes to the ten
                // tables named in createInvalidationTracker reach observers.
                internalInitInvalidationTracker(db)
                // User callbacks run last, once the connection and the tracker are both ready.
                if (mCallbacks != null) {
                    for (_i: Int in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            // Runs before any migration step, so that sync triggers cannot fire on the tables
            // while migrations change them.
            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(db)
            }

            // No work follows migrations here. The schema check after them lives in
            // onValidateSchema.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares each table's expected shape with the one read from the open file, in a
            // fixed order from profile to cluster. It returns at the first mismatch, so the
            // message names only one table. A false result makes the library fail the open with
            // that message.
            public override fun onValidateSchema(db: SupportSQLiteDatabase):
                    RoomOpenHelper.ValidationResult {
                // The initial capacity, 29, equals the number of profile columns put below.
                val _columnsProfile: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(29)
                // The arguments are the column name, SQL type, not-null flag, primary key position
                // and default value. Position 1 marks id as the first and only key column, while 0
                // marks a column outside the key. No column declares a default.
                _columnsProfile.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsProfile.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("role", TableInfo.Column("role", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
                _columnsProfile.put("email_verified", TableInfo.Column("email_verified", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("email_set", TableInfo.Column("email_set", "INTEGER", true, 0,
                        null, 1))
                _columnsProfile.put("picture", TableInfo.Column("picture", "TEXT", true, 0, null, 1))
                _columnsProfile.put("full_name", TableInfo.Column("full_name", "TEXT", true, 0,
                        null, 1))
                _columnsProfile.put("subscription_name", TableInfo.Column("subscription_name",
                        "TEXT", true, 0, null, 1))
                _columnsProfile.put("subscription_exp_date",
                        TableInfo.Column("subscription_exp_date", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_grace_end_date",
                        TableInfo.Column("subscription_grace_end_date", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_billing_date",
                        TableInfo.Column("subscription_billing_date", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_active",
                        TableInfo.Column("subscription_active", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_sku", TableInfo.Column("subscription_sku", "TEXT",
                        true, 0, null, 1))
                _columnsProfile.put("subscription_vendor",
                        TableInfo.Column("subscription_vendor", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_id", TableInfo.Column("subscription_id", "TEXT",
                        true, 0, null, 1))
                _columnsProfile.put("subscription_price",
                        TableInfo.Column("subscription_price", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("subscription_currency_code",
                        TableInfo.Column("subscription_currency_code", "TEXT", true, 0, null, 1))
                _columnsProfile.put("newsletter_enabled",
                        TableInfo.Column("newsletter_enabled", "INTEGER", true, 0, null, 1))
                _columnsProfile.put("diia_verified", TableInfo.Column("diia_verified", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("promo_by_ip", TableInfo.Column("promo_by_ip", "INTEGER", true,
                        0, null, 1))
                _columnsProfile.put("device_count", TableInfo.Column("device_count", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("device_limit", TableInfo.Column("device_limit", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("referral_url", TableInfo.Column("referral_url", "TEXT", true, 0,
                        null, 1))
                _columnsProfile.put("referral_count", TableInfo.Column("referral_count", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("referral_limit", TableInfo.Column("referral_limit", "INTEGER",
                        true, 0, null, 1))
                _columnsProfile.put("referrer_id", TableInfo.Column("referrer_id", "TEXT", true, 0,
                        null, 1))
                _columnsProfile.put("registration_date",
                        TableInfo.Column("registration_date", "INTEGER", true, 0, null, 1))
                // The empty set must match the file exactly. Adding a FOREIGN KEY clause in
                // createAllTables without listing it here fails validation.
                val _foreignKeysProfile: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProfile: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                // The unique flag and the single ASC column mirror the CREATE UNIQUE INDEX
                // statement for profile.
                _indicesProfile.add(TableInfo.Index("index_profile_id", true, listOf("id"),
                        listOf("ASC")))
                val _infoProfile: TableInfo = TableInfo("profile", _columnsProfile, _foreignKeysProfile,
                        _indicesProfile)
                // Reads the live table's columns, foreign keys and indices from the open file.
                val _existingProfile: TableInfo = TableInfo.read(db, "profile")
                // For example, if the file's profile table lacked email_set, the map read back
                // would hold 28 columns. The comparison fails, and the method returns at once
                // without checking product or any later table.
                if (!_infoProfile.equals(_existingProfile)) {
                    // The message gives the table name, the entity class in parentheses, and then
                    // dumps of the expected and found shapes. trimIndent strips the shared leading
                    // spaces from the raw string.
                    return RoomOpenHelper.ValidationResult(false, """
                            profile(com.dorbevan.clearvpn.android.data.cache.entity.ProfileEntity).
                             Expected:
                            $_infoProfile
                             Found:
                            $_existingProfile
                            """.trimIndent())
                }
                // Sixteen product columns, with sku as the single key column at position 1.
                val _columnsProduct: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(16)
                _columnsProduct.put("sku", TableInfo.Column("sku", "TEXT", true, 1, null, 1))
                _columnsProduct.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsProduct.put("price", TableInfo.Column("price", "INTEGER", true, 0, null, 1))
                _columnsProduct.put("price_human", TableInfo.Column("price_human", "TEXT", true, 0,
                        null, 1))
                _columnsProduct.put("price_by_period", TableInfo.Column("price_by_period", "TEXT",
                        true, 0, null, 1))
                _columnsProduct.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, 1))
                // description is the only column anywhere with false as its not-null flag. This
                // matches its missing NOT NULL in createAllTables.
                _columnsProduct.put("description", TableInfo.Column("description", "TEXT", false, 0,
                        null, 1))
                _columnsProduct.put("metadata", TableInfo.Column("metadata", "TEXT", true, 0, null,
                        1))
                _columnsProduct.put("trial_period", TableInfo.Column("trial_period", "TEXT", true, 0,
                        null, 1))
                _columnsProduct.put("sub_period", TableInfo.Column("sub_period", "TEXT", true, 0,
                        null, 1))
                _columnsProduct.put("intro_period", TableInfo.Column("intro_period", "TEXT", true, 0,
                        null, 1))
                _columnsProduct.put("intro_price", TableInfo.Column("intro_price", "INTEGER", true, 0,
                        null, 1))
                _columnsProduct.put("intro_price_human", TableInfo.Column("intro_price_human",
                        "TEXT", true, 0, null, 1))
                _columnsProduct.put("intro_price_by_period",
                        TableInfo.Column("intro_price_by_period", "TEXT", true, 0, null, 1))
                _columnsProduct.put("intro_cycles", TableInfo.Column("intro_cycles", "INTEGER", true,
                        0, null, 1))
                _columnsProduct.put("intro_price_discount",
                        TableInfo.Column("intro_price_discount", "TEXT", true, 0, null, 1))
                val _foreignKeysProduct: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                val _indicesProduct: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                // false marks both product indices as non-unique, matching the plain CREATE INDEX
                // statements.
                _indicesProduct.add(TableInfo.Index("index_product_price", false, listOf("price"),
                        listOf("ASC")))
                _indicesProduct.add(TableInfo.Index("index_product_type", false, listOf("type"),
                        listOf("ASC")))
                val _infoProduct: TableInfo = TableInfo("product", _columnsProduct, _foreignKeysProduct,
                        _indicesProduct)
                val _existingProduct: TableInfo = TableInfo.read(db, "product")
                if (!_infoProduct.equals(_existingProduct)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            product(com.dorbevan.clearvpn.android.data.cache.entity.ProductEntity).
                             Expected:
                            $_infoProduct
                             Found:
                            $_existingProduct
                            """.trimIndent())
                }
                // Four columns, with product_benefit_id as the key. product_sku is an ordinary
                // column with no foreign key listed.
                val _columnsProductBenefit: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(4)
                _columnsProductBenefit.put("product_benefit_id",
                        TableInfo.Column("product_benefit_id", "TEXT", true, 1, null, 1))
                _columnsProductBenefit.put("product_sku",
                        TableInfo.Column("product_sku", "TEXT", true, 0, null, 1))
                _columnsProductBenefit.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                        1))
                _columnsProductBenefit.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0,
                        null, 1))
                val _foreignKeysProductBenefit: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesProductBenefit: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                _indicesProductBenefit.add(TableInfo.Index("index_product_benefit_product_benefit_id",
                        true, listOf("product_benefit_id"), listOf("ASC")))
                _indicesProductBenefit.add(TableInfo.Index("index_product_benefit_product_sku", false,
                        listOf("product_sku"), listOf("ASC")))
                val _infoProductBenefit: TableInfo = TableInfo("product_benefit",
                        _columnsProductBenefit, _foreignKeysProductBenefit, _indicesProductBenefit)
                val _existingProductBenefit: TableInfo = TableInfo.read(db, "product_benefit")
                if (!_infoProductBenefit.equals(_existingProductBenefit)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            product_benefit(com.dorbevan.clearvpn.android.data.cache.entity.ProductBenefitEntity).
                             Expected:
                            $_infoProductBenefit
                             Found:
                            $_existingProductBenefit
                            """.trimIndent())
                }
                // Nine columns. created_at, is_whitelisted and is_best_price are the INTEGER ones.
                val _columnsProductMeta: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(9)
                _columnsProductMeta.put("product_meta_id",
                        TableInfo.Column("product_meta_id", "TEXT", true, 1, null, 1))
                _columnsProductMeta.put("product_sku",
                        TableInfo.Column("product_sku", "TEXT", true, 0, null, 1))
                _columnsProductMeta.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsProductMeta.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null,
                        1))
                _columnsProductMeta.put("discount", TableInfo.Column("discount", "TEXT", true, 0, null,
                        1))
                _columnsProductMeta.put("cta", TableInfo.Column("cta", "TEXT", true, 0, null, 1))
                _columnsProductMeta.put("created_at", TableInfo.Column("created_at", "INTEGER", true,
                        0, null, 1))
                _columnsProductMeta.put("is_whitelisted",
                        TableInfo.Column("is_whitelisted", "INTEGER", true, 0, null, 1))
                _columnsProductMeta.put("is_best_price",
                        TableInfo.Column("is_best_price", "INTEGER", true, 0, null, 1))
                val _foreignKeysProductMeta: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesProductMeta: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(2)
                _indicesProductMeta.add(TableInfo.Index("index_product_meta_title", false,
                        listOf("title"), listOf("ASC")))
                _indicesProductMeta.add(TableInfo.Index("index_product_meta_created_at", false,
                        listOf("created_at"), listOf("ASC")))
                val _infoProductMeta: TableInfo = TableInfo("product_meta", _columnsProductMeta,
                        _foreignKeysProductMeta, _indicesProductMeta)
                val _existingProductMeta: TableInfo = TableInfo.read(db, "product_meta")
                if (!_infoProductMeta.equals(_existingProductMeta)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            product_meta(com.dorbevan.clearvpn.android.data.cache.entity.ProductMetaEntity).
                             Expected:
                            $_infoProductMeta
                             Found:
                            $_existingProductMeta
                            """.trimIndent())
                }
                val _columnsShortcutClusterCrossRef: HashMap<String, TableInfo.Column> =
                        HashMap<String, TableInfo.Column>(2)
                // Key positions 1 and 2 follow the column order inside PRIMARY KEY(shortcut_id,
                // cluster_id). Swapping that order in createAllTables would swap these positions,
                // and the check would then fail.
                _columnsShortcutClusterCrossRef.put("shortcut_id",
                        TableInfo.Column("shortcut_id", "TEXT", true, 1, null, 1))
                _columnsShortcutClusterCrossRef.put("cluster_id",
                        TableInfo.Column("cluster_id", "TEXT", true, 2, null, 1))
                val _foreignKeysShortcutClusterCrossRef: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                val _indicesShortcutClusterCrossRef: HashSet<TableInfo.Index> =
                        HashSet<TableInfo.Index>(2)
                // Both cross-reference indices are single-column and non-unique. Uniqueness of a
                // pair comes only from the composite primary key.
                _indicesShortcutClusterCrossRef.add(TableInfo.Index("index_ShortcutClusterCrossRef_cluster_id",
                        false, listOf("cluster_id"), listOf("ASC")))
                _indicesShortcutClusterCrossRef.add(TableInfo.Index("index_ShortcutClusterCrossRef_shortcut_id",
                        false, listOf("shortcut_id"), listOf("ASC")))
                val _infoShortcutClusterCrossRef: TableInfo = TableInfo("ShortcutClusterCrossRef",
                        _columnsShortcutClusterCrossRef, _foreignKeysShortcutClusterCrossRef,
                        _indicesShortcutClusterCrossRef)
                val _existingShortcutClusterCrossRef: TableInfo = TableInfo.read(db,
                        "ShortcutClusterCrossRef")
                if (!_infoShortcutClusterCrossRef.equals(_existingShortcutClusterCrossRef)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            ShortcutClusterCrossRef(com.dorbevan.clearvpn.android.data.cache.entity.ShortcutClusterCrossRef).
                             Expected:
                            $_infoShortcutClusterCrossRef
                             Found:
                            $_existingShortcutClusterCrossRef
                            """.trimIndent())
                }
                // Nineteen columns, matching the shortcut_group CREATE statement one for one.
                val _columnsShortcutGroup: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(19)
                _columnsShortcutGroup.put("group_id", TableInfo.Column("group_id", "TEXT", true, 1,
                        null, 1))
                _columnsShortcutGroup.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsShortcutGroup.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsShortcutGroup.put("header", TableInfo.Column("header", "TEXT", true, 0, null,
                        1))
                _columnsShortcutGroup.put("description", TableInfo.Column("description", "TEXT", true,
                        0, null, 1))
                _columnsShortcutGroup.put("cta_disconnected",
                        TableInfo.Column("cta_disconnected", "TEXT", true, 0, null, 1))
                _columnsShortcutGroup.put("cta_connecting", TableInfo.Column("cta_connecting", "TEXT",
                        true, 0, null, 1))
                _columnsShortcutGroup.put("cta_connected", TableInfo.Column("cta_connected", "TEXT",
                        true, 0, null, 1))
                _columnsShortcutGroup.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0,
                        null, 1))
                _columnsShortcutGroup.put("read_more", TableInfo.Column("read_more", "TEXT", true, 0,
                        null, 1))
                _columnsShortcutGroup.put("access", TableInfo.Column("access", "INTEGER", true, 0,
                        null, 1))
                _columnsShortcutGroup.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
                        1))
                _columnsShortcutGroup.put("created_at", TableInfo.Column("created_at", "INTEGER",
                        true, 0, null, 1))
                _columnsShortcutGroup.put("activation_count",
                        TableInfo.Column("activation_count", "INTEGER", true, 0, null, 1))
                _columnsShortcutGroup.put("activated_at", TableInfo.Column("activated_at", "INTEGER",
                        true, 0, null, 1))
                _columnsShortcutGroup.put("deactivated_at", TableInfo.Column("deactivated_at",
                        "INTEGER", true, 0, null, 1))
                _columnsShortcutGroup.put("last_selected_sc_id",
                        TableInfo.Column("last_selected_sc_id", "TEXT", true, 0, null, 1))
                _columnsShortcutGroup.put("obtained_protocols",
                        TableInfo.Column("obtained_protocols", "TEXT", true, 0, null, 1))
                _columnsShortcutGroup.put("default_selected_sc_slug",
                        TableInfo.Column("default_selected_sc_slug", "TEXT", true, 0, null, 1))
                val _foreignKeysShortcutGroup: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                // Capacity 4 matches the four shortcut_group indices, of which only the one on
                // group_id is unique.
                val _indicesShortcutGroup: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                _indicesShortcutGroup.add(TableInfo.Index("index_shortcut_group_group_id", true,
                        listOf("group_id"), listOf("ASC")))
                _indicesShortcutGroup.add(TableInfo.Index("index_shortcut_group_title", false,
                        listOf("title"), listOf("ASC")))
                _indicesShortcutGroup.add(TableInfo.Index("index_shortcut_group_description", false,
                        listOf("description"), listOf("ASC")))
                _indicesShortcutGroup.add(TableInfo.Index("index_shortcut_group_slug", false,
                        listOf("slug"), listOf("ASC")))
                val _infoShortcutGroup: TableInfo = TableInfo("shortcut_group", _columnsShortcutGroup,
                        _foreignKeysShortcutGroup, _indicesShortcutGroup)
                val _existingShortcutGroup: TableInfo = TableInfo.read(db, "shortcut_group")
                if (!_infoShortcutGroup.equals(_existingShortcutGroup)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            shortcut_group(com.dorbevan.clearvpn.android.data.cache.entity.ShortcutGroupEntity).
                             Expected:
                            $_infoShortcutGroup
                             Found:
                            $_existingShortcutGroup
                            """.trimIndent())
                }
                // Twenty columns, matching the shortcut_v2 CREATE statement.
                val _columnsShortcutV2: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(20)
                _columnsShortcutV2.put("shortcut_id",
                        TableInfo.Column("shortcut_id", "TEXT", true, 1, null, 1))
                _columnsShortcutV2.put("group_shortcut_id",
                        TableInfo.Column("group_shortcut_id", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("description", TableInfo.Column("description", "TEXT", true, 0,
                        null, 1))
                _columnsShortcutV2.put("description_en",
                        TableInfo.Column("description_en", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("access", TableInfo.Column("access", "INTEGER", true, 0, null,
                        1))
                _columnsShortcutV2.put("icon_url", TableInfo.Column("icon_url", "TEXT", true, 0, null,
                        1))
                _columnsShortcutV2.put("read_more_url", TableInfo.Column("read_more_url", "TEXT", true,
                        0, null, 1))
                _columnsShortcutV2.put("slug", TableInfo.Column("slug", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("cta_disconnected", TableInfo.Column("cta_disconnected", "TEXT",
                        true, 0, null, 1))
                _columnsShortcutV2.put("cta_connecting", TableInfo.Column("cta_connecting", "TEXT",
                        true, 0, null, 1))
                _columnsShortcutV2.put("cta_connected", TableInfo.Column("cta_connected", "TEXT", true,
                        0, null, 1))
                _columnsShortcutV2.put("action_title", TableInfo.Column("action_title", "TEXT", true, 0,
                        null, 1))
                _columnsShortcutV2.put("action_web_url", TableInfo.Column("action_web_url", "TEXT",
                        true, 0, null, 1))
                _columnsShortcutV2.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0,
                        null, 1))
                _columnsShortcutV2.put("obtained_protocols",
                        TableInfo.Column("obtained_protocols", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("activation_count",
                        TableInfo.Column("activation_count", "INTEGER", true, 0, null, 1))
                _columnsShortcutV2.put("activated_at", TableInfo.Column("activated_at", "INTEGER",
                        true, 0, null, 1))
                _columnsShortcutV2.put("last_selected_cluster_id",
                        TableInfo.Column("last_selected_cluster_id", "TEXT", true, 0, null, 1))
                _columnsShortcutV2.put("last_selected_cluster_protocol",
                        TableInfo.Column("last_selected_cluster_protocol", "TEXT", true, 0, null, 1))
                val _foreignKeysShortcutV2: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                // Four shortcut_v2 indices: unique on shortcut_id, and plain on title, description
                // and slug.
                val _indicesShortcutV2: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                _indicesShortcutV2.add(TableInfo.Index("index_shortcut_v2_shortcut_id", true,
                        listOf("shortcut_id"), listOf("ASC")))
                _indicesShortcutV2.add(TableInfo.Index("index_shortcut_v2_title", false,
                        listOf("title"), listOf("ASC")))
                _indicesShortcutV2.add(TableInfo.Index("index_shortcut_v2_description", false,
                        listOf("description"), listOf("ASC")))
                _indicesShortcutV2.add(TableInfo.Index("index_shortcut_v2_slug", false, listOf("slug"),
                        listOf("ASC")))
                val _infoShortcutV2: TableInfo = TableInfo("shortcut_v2", _columnsShortcutV2,
                        _foreignKeysShortcutV2, _indicesShortcutV2)
                val _existingShortcutV2: TableInfo = TableInfo.read(db, "shortcut_v2")
                if (!_infoShortcutV2.equals(_existingShortcutV2)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            shortcut_v2(com.dorbevan.clearvpn.android.data.cache.entity.ShortcutV2Entity).
                             Expected:
                            $_infoShortcutV2
                             Found:
                            $_existingShortcutV2
                            """.trimIndent())
                }
                // Five device columns. device_id is the key, and profile_id is an ordinary text
                // column.
                val _columnsDevice: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(5)
                _columnsDevice.put("device_id", TableInfo.Column("device_id", "TEXT", true, 1, null,
                        1))
                _columnsDevice.put("profile_id", TableInfo.Column("profile_id", "TEXT", true, 0, null,
                        1))
                _columnsDevice.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
                _columnsDevice.put("platform", TableInfo.Column("platform", "TEXT", true, 0, null, 1))
                _columnsDevice.put("model", TableInfo.Column("model", "TEXT", true, 0, null, 1))
                val _foreignKeysDevice: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                // Capacity 4 for the unique device_id index plus the three plain ones on name,
                // model and platform.
                val _indicesDevice: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(4)
                _indicesDevice.add(TableInfo.Index("index_device_device_id", true, listOf("device_id"),
                        listOf("ASC")))
                _indicesDevice.add(TableInfo.Index("index_device_name", false, listOf("name"),
                        listOf("ASC")))
                _indicesDevice.add(TableInfo.Index("index_device_model", false, listOf("model"),
                        listOf("ASC")))
                _indicesDevice.add(TableInfo.Index("index_device_platform", false, listOf("platform"),
                        listOf("ASC")))
                val _infoDevice: TableInfo = TableInfo("device", _columnsDevice, _foreignKeysDevice,
                        _indicesDevice)
                val _existingDevice: TableInfo = TableInfo.read(db, "device")
                if (!_infoDevice.equals(_existingDevice)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            device(com.dorbevan.clearvpn.android.data.cache.entity.DeviceEntity).
                             Expected:
                            $_infoDevice
                             Found:
                            $_existingDevice
                            """.trimIndent())
                }
                val _columnsUsageChunk: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(3)
                // chunk_id is checked as an INTEGER key at position 1. This check covers only the
                // column's type, not-null flag and key position, as with every column here.
                _columnsUsageChunk.put("chunk_id", TableInfo.Column("chunk_id", "INTEGER", true, 1,
                        null, 1))
                _columnsUsageChunk.put("day", TableInfo.Column("day", "INTEGER", true, 0, null, 1))
                _columnsUsageChunk.put("duration", TableInfo.Column("duration", "INTEGER", true, 0,
                        null, 1))
                val _foreignKeysUsageChunk: HashSet<TableInfo.ForeignKey> =
                        HashSet<TableInfo.ForeignKey>(0)
                // usage_chunk has three indices: unique on chunk_id, and plain on day and
                // duration.
                val _indicesUsageChunk: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(3)
                _indicesUsageChunk.add(TableInfo.Index("index_usage_chunk_chunk_id", true,
                        listOf("chunk_id"), listOf("ASC")))
                _indicesUsageChunk.add(TableInfo.Index("index_usage_chunk_day", false, listOf("day"),
                        listOf("ASC")))
                _indicesUsageChunk.add(TableInfo.Index("index_usage_chunk_duration", false,
                        listOf("duration"), listOf("ASC")))
                val _infoUsageChunk: TableInfo = TableInfo("usage_chunk", _columnsUsageChunk,
                        _foreignKeysUsageChunk, _indicesUsageChunk)
                val _existingUsageChunk: TableInfo = TableInfo.read(db, "usage_chunk")
                if (!_infoUsageChunk.equals(_existingUsageChunk)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            usage_chunk(com.dorbevan.clearvpn.android.data.cache.entity.UsageChunkEntity).
                             Expected:
                            $_infoUsageChunk
                             Found:
                            $_existingUsageChunk
                            """.trimIndent())
                }
                // Twelve cluster columns. latitude and longitude are checked as REAL.
                val _columnsCluster: HashMap<String, TableInfo.Column> = HashMap<String,
                        TableInfo.Column>(12)
                _columnsCluster.put("cluster_id", TableInfo.Column("cluster_id", "TEXT", true, 1, null,
                        1))
                _columnsCluster.put("host_name", TableInfo.Column("host_name", "TEXT", true, 0, null,
                        1))
                _columnsCluster.put("protocols", TableInfo.Column("protocols", "TEXT", true, 0, null,
                        1))
                _columnsCluster.put("country_code", TableInfo.Column("country_code", "TEXT", true, 0,
                        null, 1))
                _columnsCluster.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
                _columnsCluster.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null,
                        1))
                _columnsCluster.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
                _columnsCluster.put("load_index", TableInfo.Column("load_index", "INTEGER", true, 0,
                        null, 1))
                _columnsCluster.put("capacity", TableInfo.Column("capacity", "INTEGER", true, 0, null,
                        1))
                _columnsCluster.put("ping", TableInfo.Column("ping", "INTEGER", true, 0, null, 1))
                _columnsCluster.put("city_slug", TableInfo.Column("city_slug", "TEXT", true, 0, null,
                        1))
                _columnsCluster.put("pinged_at", TableInfo.Column("pinged_at", "INTEGER", true, 0, null,
                        1))
                val _foreignKeysCluster: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                // cluster has a single index, the unique one on its key column.
                val _indicesCluster: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
                _indicesCluster.add(TableInfo.Index("index_cluster_cluster_id", true,
                        listOf("cluster_id"), listOf("ASC")))
                val _infoCluster: TableInfo = TableInfo("cluster", _columnsCluster, _foreignKeysCluster,
                        _indicesCluster)
                val _existingCluster: TableInfo = TableInfo.read(db, "cluster")
                if (!_infoCluster.equals(_existingCluster)) {
                    return RoomOpenHelper.ValidationResult(false, """
                            cluster(com.dorbevan.clearvpn.android.data.cache.entity.ClusterEntity).
                             Expected:
                            $_infoCluster
                             Found:
                            $_existingCluster
                            """.trimIndent())
                }
                // Reached only when all ten tables match their expected shape.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "93ef3421d969bae3156c51ef7d27224b", "628f890b4017aef88c06ebe304688af2")
        // The configuration carries the context, the file name and the RoomOpenHelper callback. A
        // null name gives an in-memory database in the androidx helper.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The factory chosen in the DatabaseConfiguration decides the concrete helper class. It is
        // returned unopened.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    protected override fun createInvalidationTracker(): InvalidationTracker {
        // The shadow table map stays empty because the schema defines no FTS tables.
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        // The view map stays empty because the schema defines no views.
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        // These names must match the CREATE statements exactly. Queries on a table left off this
        // list are not refreshed when that table changes.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "profile", "product",
                "product_benefit", "product_meta", "ShortcutClusterCrossRef", "shortcut_group",
                "shortcut_v2", "device", "usage_chunk", "cluster")
    }

    /**
     * Empties all ten tables but keeps their structure, room_master_table and the AUTOINCREMENT
     * counters in sqlite_sequence.
     */
    public override fun clearAllTables() {
        // Fails at once when called on the main thread, unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread()
        // Obtaining the writable database opens the file, and runs create, migrate and validate
        // first if that has not happened yet.
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The transaction is started through the base class rather than on _db, so the
            // invalidation tracker takes part in it.
            super.beginTransaction()
            // No foreign keys exist, so the order of these deletes does not matter.
            _db.execSQL("DELETE FROM `profile`")
            _db.execSQL("DELETE FROM `product`")
            _db.execSQL("DELETE FROM `product_benefit`")
            _db.execSQL("DELETE FROM `product_meta`")
            _db.execSQL("DELETE FROM `ShortcutClusterCrossRef`")
            _db.execSQL("DELETE FROM `shortcut_group`")
            _db.execSQL("DELETE FROM `shortcut_v2`")
            _db.execSQL("DELETE FROM `device`")
            _db.execSQL("DELETE FROM `usage_chunk`")
            _db.execSQL("DELETE FROM `cluster`")
            // Reached only if all ten deletes succeed. Otherwise endTransaction rolls every delete
            // back, and no table is left partly cleared.
            super.setTransactionSuccessful()
        } finally {
            // The finally block runs even when a delete throws, so the checkpoint and vacuum below
            // are tried after a rollback too.
            super.endTransaction()
            // wal_checkpoint(FULL) moves write-ahead log content into the main file. The returned
            // cursor is closed at once because its rows are not used.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If the caller still holds an outer
            // transaction, the vacuum is skipped.
            if (!_db.inTransaction()) {
                // Rebuilds the file so that the space freed by the deletes goes back to the file
                // system.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each of the ten DAO interfaces to the type converters it needs. Every list is empty, so
     * no converter instances have to be supplied when the database is built.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
                HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(ProfileDao::class.java, emptyList())
        _typeConvertersMap.put(ShortcutGroupDao::class.java, emptyList())
        _typeConvertersMap.put(ShortcutDao::class.java, emptyList())
        _typeConvertersMap.put(ProductDao::class.java, emptyList())
        _typeConvertersMap.put(ClusterDao::class.java, emptyList())
        _typeConvertersMap.put(DeviceDao::class.java, emptyList())
        _typeConvertersMap.put(ShortcutClusterCrossRefDao::class.java, emptyList())
        _typeConvertersMap.put(ProductBenefitDao::class.java, emptyList())
        _typeConvertersMap.put(ProductMetaDao::class.java, emptyList())
        _typeConvertersMap.put(UsageChunkDao::class.java, emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no auto-migration spec has to be supplied when the database is
     * built.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
                HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The spec map is ignored and the list stays empty. Upgrades from older versions therefore
     * depend only on migrations in the configuration or on destructive fallback through
     * dropAllTables.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Reading .value builds ProfileDaoImpl on the first call. Later calls return that same
     * instance.
     */
    override fun profileDao(): ProfileDao = _profileDao.value

    override fun groupDao(): ShortcutGroupDao = _groupDao.value

    override fun shortcutDao(): ShortcutDao = _shortcutDao.value

    override fun productDao(): ProductDao = _productDao.value

    override fun clusterDao(): ClusterDao = _clusterDao.value

    override fun deviceDao(): DeviceDao = _deviceDao.value

    /**
     * Returns the DAO for the ShortcutClusterCrossRef table's shortcut–cluster pairs, held in
     * _joinDao.
     */
    override fun joinDao(): ShortcutClusterCrossRefDao = _joinDao.value

    override fun benefitDao(): ProductBenefitDao = _benefitDao.value

    override fun productMetaDao(): ProductMetaDao = _productMetaDao.value

    /**
     * Like the nine accessors above, this returns one shared instance per database object.
     */
    override fun usageChunkDao(): UsageChunkDao = _usageChunkDao.value
}
