/*
 * Persists DeviceEntity rows in the device table. The constructor builds the statements once;
 * clear, save and insert each open a transaction, run one statement through its adapter, mark
 * success and close the transaction in finally. The insert and update adapters bind the five
 * entity fields in column order, binding SQL NULL for any null field and storing platform as the
 * text platformName returns. insert goes through the OR IGNORE adapter and returns its row id,
 * save goes through the UPDATE keyed on device_id, and clear runs DeviceDeleteAll.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

import java.util.Objects;

import app.api.model.Platform;
import app.bundles.DeviceEntity;

/**
 * Data access for the `device` table: five columns, with the same b(), c(), s(), m() order around
 * each write as the cluster DAO.
 */
public final class DeviceDaoImpl implements DeviceDao {
    /**
     * Every public method checks against it and wraps its single statement in a transaction on it.
     */
    public final RoomDatabase database;
    /**
     * Backs insert; its bind fills the five placeholders in the order the column list names them.
     */
    public final EntityInsertionAdapter<Object> insertIgnoreAdapter;
    /**
     * Backs save through handle, which binds the entity and runs the UPDATE.
     */
    public final EntityDeletionOrUpdateAdapter<Object> updateAdapter;
    /**
     * A shared statement for clear, acquired and released around each call.
     */
    public final DeviceDeleteAll deleteAdapter;

    /**
     * Takes only the database; every statement below is tied to it and built once here, not per
     * call.
     */
    public DeviceDaoImpl(RoomDatabase database) {
        this.database = database;

        // Insert-or-replace adapter; created but not kept in a field
        new EntityInsertionAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `device` (`device_id`,`profile_id`,`name`,`platform`,`model`) VALUES (?,?,?,?,?)";
            }

            // Positions 1 to 5 follow the column list in c(). Each nullable field takes one branch
            // on null and the other on a value.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                String deviceId = deviceEntity.id;
                if (deviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deviceId);
                }
                String profileId = deviceEntity.profileId;
                if (profileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profileId);
                }
                String name = deviceEntity.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                Platform platform = deviceEntity.platform;
                if (platform == null) {
                    statement.bindNull(4);
                } else {
                    // The platform is stored as the text from platformName, not as its ordinal
                    // number.
                    statement.bindString(4, DeviceDaoImpl.platformName(DeviceDaoImpl.this, platform));
                }
                String model = deviceEntity.model;
                if (model == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model);
                }
            }
        };

        // With OR IGNORE, a row that would break a uniqueness constraint is skipped instead of
        // replacing the existing row.
        insertIgnoreAdapter = new EntityInsertionAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `device` (`device_id`,`profile_id`,`name`,`platform`,`model`) VALUES (?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // The adapter is typed on Object, so this cast is the only type check; a
                // non-DeviceEntity argument throws ClassCastException.
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                String deviceId = deviceEntity.id;
                if (deviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deviceId);
                }
                String profileId = deviceEntity.profileId;
                if (profileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profileId);
                }
                String name = deviceEntity.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                Platform platform = deviceEntity.platform;
                if (platform == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, DeviceDaoImpl.platformName(DeviceDaoImpl.this, platform));
                }
                String model = deviceEntity.model;
                if (model == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model);
                }
            }
        };

        // Six placeholders: the five SET columns, then device_id again for the WHERE clause.
        updateAdapter = new EntityDeletionOrUpdateAdapter<Object>(database) {
            @Override
            public final String createQuery() {
                // OR ABORT: a constraint violation aborts this statement and throws, so save skips
                // setTransactionSuccessful and its transaction rolls back.
                return "UPDATE OR ABORT `device` SET `device_id` = ?,`profile_id` = ?,`name` = ?,`platform` = ?,`model` = ? WHERE `device_id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                DeviceEntity deviceEntity = (DeviceEntity) obj;
                // Positions 1 to 5 are bound exactly as in the insert adapters; only position 6 is
                // added.
                String deviceId = deviceEntity.id;
                if (deviceId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deviceId);
                }
                String profileId = deviceEntity.profileId;
                if (profileId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profileId);
                }
                String name = deviceEntity.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                Platform platform = deviceEntity.platform;
                if (platform == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, DeviceDaoImpl.platformName(DeviceDaoImpl.this, platform));
                }
                String model = deviceEntity.model;
                if (model == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model);
                }
                // Position 6 repeats the entity's id, so the update targets the row whose
                // device_id equals it and writes that same id back.
                String whereDeviceId = deviceEntity.id;
                // A null id binds NULL, and device_id = NULL is never true in SQL, so such an
                // entity updates no row at all.
                if (whereDeviceId == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, whereDeviceId);
                }
            }
        };
        // Built last; clear is the only method that acquires it.
        deleteAdapter = new DeviceDeleteAll(database);
    }

    /**
     * Stores the constant's name, the text ProfileDaoImpl.platformFromString reads back, so the
     * stored text does not depend on the order of the Platform constants. A null platform returns
     * null. The DAO argument is only checked for null.
     */
    public static String platformName(DeviceDaoImpl clusterDaoImpl, Platform platform) {
        // A null DAO throws NullPointerException here, before the platform is looked at.
        Objects.requireNonNull(clusterDaoImpl);
        // The binds above check for null before calling, so this branch serves only direct
        // callers.
        if (platform == null) {
            return null;
        }
        // Each label spells its constant's name, so Platform.MacOs is stored as "MacOs"; the
        // strings are literals, so renaming a constant does not change the stored text unless its
        // return string is edited too.
        switch (platform) {
            case Android:
                return "Android";
            case IOS:
                return "IOS";
            case MacOs:
                return "MacOs";
            case Windows:
                return "Windows";
            case Unknown:
                return "Unknown";
            // Reached only by a Platform constant with no case here, such as one added later; the
            // bind then throws IllegalArgumentException and the surrounding transaction is rolled
            // back.
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + platform);
        }
    }


    @Override
    public final void clear() {
        // deleteAdapter.release(statement) runs in finally after m(), so it is reached even when I()
        // throws.
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction starts, so the release in finally pairs with it on every
        // path that follows.
        androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            // No arguments are bound, so the statement's own SQL decides which rows are deleted.
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, so the statement is
            // handed back only after the commit or rollback.
            this.database.endTransaction();

            deleteAdapter.release(statement);
        }

    }

    @Override
    public final void save(DeviceEntity deviceEntity) {
        this.database.assertNotSuspendingTransaction();
        // save and insert hold no statement of their own: the adapters acquire and release one
        // inside handle and insertAndReturnId.
        this.database.beginTransaction();
        try {
            // The UPDATE is keyed on device_id, so an entity with no matching row changes nothing.
            this.updateAdapter.handle(deviceEntity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final long insert(DeviceEntity deviceEntity) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is returned only after s() has run. An exception skips s(), but m() still
            // runs in finally.
            long rowId = this.insertIgnoreAdapter.insertAndReturnId(deviceEntity);
            this.database.setTransactionSuccessful();
            // Returned from inside try, so endTransaction in finally commits before the caller
            // sees the id; when OR IGNORE skips a conflicting row the id is -1.
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }
}
