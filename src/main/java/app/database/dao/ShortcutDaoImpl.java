/*
 * Reads and writes rows of the shortcut_v2 table through a RoomDatabase, turning them into
 * ShortcutV2Entity objects that can be joined with their shortcut_group row and the cluster rows
 * linked through ShortcutClusterCrossRef. Writes go through the insert adapter or one of the three
 * shared statements built in the constructor, and each binds its arguments and runs inside a
 * transaction. Single-row reads bind a lookup key, collect relation keys from the shortcut row
 * into ArrayMaps, call fillGroups and fillClusters to fill those maps in place, and then assemble
 * the result. The converters field turns enums, protocol sets and protocol data to and from column
 * values.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.api.model.AccessLevel;
import app.api.model.GroupType;
import app.api.model.ProtocolType;
import app.bundles.ClusterEntity;
import app.bundles.ProtocolDataEntity;
import app.bundles.ShortcutGroupEntity;
import app.bundles.ShortcutV2Entity;
import app.bundles.ShortcutV2WithClustersEntity;
import app.bundles.ShortcutV2WithShortcutGroupEntity;
import app.bundles.ShortcutV2WithShortcutGroupWithClustersEntity;
import app.prefs.ShortcutDataMapper;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every method works on the one RoomDatabase given to the constructor; deleteAll, insertAll and
 * getAll block on the caller's thread, while the Maybe, Single and Completable methods defer all
 * database work until subscription, and observeMany's Flowable is driven by Room's table
 * observation.
 */
public final class ShortcutDaoImpl implements ShortcutDao {

    /**
     * Shared by every query, both adapters and the three statements; transactions opened on it by
     * the observe methods are the ones fillGroups and fillClusters run inside, since those helpers
     * open none of their own.
     */
    public final RoomDatabase __db;
    /**
     * Declared over Object, so its bind method casts each item back to ShortcutV2Entity; insertAll
     * hands it only that type.
     */
    public final EntityInsertionAdapter<Object> insertAdapter;
    /**
     * One ShortcutDataMapper converts access levels, group types, protocol sets, protocol lists
     * and protocol data between entity values and column values, and the same instance serves both
     * writing and reading.
     */
    public final ShortcutDataMapper converters = new ShortcutDataMapper();
    /**
     * The three shared statements are created once and reused: each method acquires one, binds it,
     * executes it and releases it in a finally block so the next call can take it again.
     */
    public final ActivateShortcutQuery __preparedStmtOfActivateShortcut;
    public final SelectClusterQuery __preparedStmtOfSelectCluster;
    public final DeleteAllShortcutsQuery __preparedStmtOfDeleteAll;

    /**
     * Builds the adapters and the shared statements against the same database; creating them runs
     * no SQL, which only happens when a method is called.
     */
    public ShortcutDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // OR REPLACE makes a row that conflicts with a stored row on a unique key replace
                // it instead of failing, so insertAll can refresh shortcuts already present; the
                // twenty placeholders follow the column list, which is the order bind uses for
                // indexes 1 to 20.
                return "INSERT OR REPLACE INTO `shortcut_v2` (`shortcut_id`,`group_shortcut_id`,`title`,`description`,`description_en`,`access`,`icon_url`,`read_more_url`,`slug`,`cta_disconnected`,`cta_connecting`,`cta_connected`,`action_title`,`action_web_url`,`created_at`,`obtained_protocols`,`activation_count`,`activated_at`,`last_selected_cluster_id`,`last_selected_cluster_protocol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final Object item) {
                // The cast is unchecked; anything other than a ShortcutV2Entity here would throw a
                // ClassCastException before any column is bound.
                final ShortcutV2Entity value = (ShortcutV2Entity) item;
                // Every nullable string field uses this pattern: null binds SQL NULL and anything
                // else binds the string, so a shortcut with a null title stores NULL in column 3
                // and reads back as a null title.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.groupId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.groupId);
                }
                if (value.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.title);
                }
                if (value.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.description);
                }
                if (value.descriptionEn == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.descriptionEn);
                }
                // Access has no null branch and is always bound as an integer through
                // shortcutAccessToInt; the read paths map it back with shortcutAccessFromInt, so
                // the two conversions must stay inverse of each other.
                statement.bindLong(6, converters.shortcutAccessToInt(value.access));
                if (value.iconUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.iconUrl);
                }
                if (value.readMoreUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.readMoreUrl);
                }
                if (value.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.slug);
                }
                if (value.ctaDisconnected == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.ctaDisconnected);
                }
                if (value.ctaConnecting == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.ctaConnecting);
                }
                if (value.ctaConnected == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.ctaConnected);
                }
                if (value.actionTitle == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.actionTitle);
                }
                if (value.actionWebUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.actionWebUrl);
                }
                // createdAt, activationCount and activatedAt are primitives, so they are bound
                // directly as longs with no null case.
                statement.bindLong(15, value.createdAt);
                // The protocol set is flattened to one string by joinProtocolIds; if that returns
                // null, column 16 gets NULL, and every read path turns the column back into a set
                // with parseProtocolSet.
                final String _tmpObtainedProtocols = converters.joinProtocolIds(value.obtainedProtocols);
                if (_tmpObtainedProtocols == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpObtainedProtocols);
                }
                // activation_count is stored from the entity as given here, while the activation
                // statement later increments it in SQL.
                statement.bindLong(17, value.activationCount);
                statement.bindLong(18, value.activatedAt);
                if (value.lastSelectedClusterId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.lastSelectedClusterId);
                }
                // The last selected protocol is serialised by protocolToString, the same converter
                // insert and update use for their protocol argument, and read back with
                // parseProtocolData.
                final String _tmpLastSelectedClusterProtocol = converters.protocolToString(value.lastSelectedClusterProtocol);
                if (_tmpLastSelectedClusterProtocol == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpLastSelectedClusterProtocol);
                }
            }
        };
        // Update adapter for the entity; it is built but not kept.
        new EntityDeletionOrUpdateAdapter<Object>(__db) {
            @Override
            public final String createQuery() {
                // Binds all twenty columns in the same order as the insert and then the shortcut
                // id a 21st time for the WHERE clause; OR ABORT stops the statement on a
                // constraint conflict instead of replacing the other row.
                return "UPDATE OR ABORT `shortcut_v2` SET `shortcut_id` = ?,`group_shortcut_id` = ?,`title` = ?,`description` = ?,`description_en` = ?,`access` = ?,`icon_url` = ?,`read_more_url` = ?,`slug` = ?,`cta_disconnected` = ?,`cta_connecting` = ?,`cta_connected` = ?,`action_title` = ?,`action_web_url` = ?,`created_at` = ?,`obtained_protocols` = ?,`activation_count` = ?,`activated_at` = ?,`last_selected_cluster_id` = ?,`last_selected_cluster_protocol` = ? WHERE `shortcut_id` = ?";
            }

            @Override
            public final void bind(final SupportSQLiteStatement statement,
                    final Object item) {
                final ShortcutV2Entity value = (ShortcutV2Entity) item;
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.id);
                }
                if (value.groupId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.groupId);
                }
                if (value.title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.title);
                }
                if (value.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.description);
                }
                if (value.descriptionEn == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.descriptionEn);
                }
                statement.bindLong(6, converters.shortcutAccessToInt(value.access));
                if (value.iconUrl == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.iconUrl);
                }
                if (value.readMoreUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.readMoreUrl);
                }
                if (value.slug == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.slug);
                }
                if (value.ctaDisconnected == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.ctaDisconnected);
                }
                if (value.ctaConnecting == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.ctaConnecting);
                }
                if (value.ctaConnected == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.ctaConnected);
                }
                if (value.actionTitle == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.actionTitle);
                }
                if (value.actionWebUrl == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.actionWebUrl);
                }
                statement.bindLong(15, value.createdAt);
                final String _tmpObtainedProtocols = converters.joinProtocolIds(value.obtainedProtocols);
                if (_tmpObtainedProtocols == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmpObtainedProtocols);
                }
                statement.bindLong(17, value.activationCount);
                statement.bindLong(18, value.activatedAt);
                if (value.lastSelectedClusterId == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.lastSelectedClusterId);
                }
                final String _tmpLastSelectedClusterProtocol = converters.protocolToString(value.lastSelectedClusterProtocol);
                if (_tmpLastSelectedClusterProtocol == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, _tmpLastSelectedClusterProtocol);
                }
                // Parameter 21 is the WHERE value, taken from the same id field as parameter 1, so
                // the row is located by the id the entity carries.
                if (value.id == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.id);
                }
            }
        };
        // Each shared statement wraps one fixed SQL text from its class; deleteAll uses the
        // delete, insert runs the activation UPDATE, and update runs the cluster-selection UPDATE.
        this.__preparedStmtOfActivateShortcut = new ActivateShortcutQuery(__db);
        this.__preparedStmtOfSelectCluster = new SelectClusterQuery(__db);
        this.__preparedStmtOfDeleteAll = new DeleteAllShortcutsQuery(__db);
    }

    @Override
    public void deleteAll() {
        // Room's guard that throws if this blocking call is made while a suspending transaction is
        // active; it runs before acquire, so a failed check leaves no statement checked out.
        __db.assertNotSuspendingTransaction();
        // acquire hands back the cached compiled statement, or a new one if it is already in use;
        // this statement has no parameters to bind.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The delete runs in its own transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back, leaving
        // every row in place.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction in the same finally, so the statement is returned
            // whether the delete succeeded or threw.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(final List<ShortcutV2Entity> tags) {
        // Writes the whole list in one transaction, so either every element is inserted or
        // replaced, or, if any bind or insert throws, none are; an empty list commits a
        // transaction with no changes.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds and executes its INSERT OR REPLACE once per element in list order,
            // so when two elements conflict on a unique key the later one is the row that remains.
            insertAdapter.insert(tags);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ShortcutV2Entity> getAll() {
        // Returns every shortcut_v2 row as a plain ShortcutV2Entity with no group or cluster
        // relation loaded; there is no ORDER BY, so the list follows the order SQLite returns.
        final String _sql = "SELECT * from shortcut_v2 sc";
        // Zero bind arguments; the pooled query object is released in the inner finally once the
        // cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The read is wrapped in a transaction and committed just before returning; an exception
        // while mapping skips the commit and the transaction ends without it.
        __db.beginTransaction();
        try {
            // Passing false means the cursor is used as returned, since this method walks it once
            // and never repositions it.
            final Cursor _cursor = DBUtil.query(__db, _statement, false);
            try {
                // Column indexes are looked up by name once, before the loop, and
                // getColumnIndexOrThrow fails with an exception if the table lacks any of the
                // twenty columns, before any entity is built.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                // Presized to the row count, so an empty table yields an empty list, never null.
                final List<ShortcutV2Entity> _result = new ArrayList<ShortcutV2Entity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _tmpId;
                    // Each string column is read through an isNull check, mirroring the NULL
                    // bindings of the insert adapter, so a stored NULL comes back as a null field.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpGroupId;
                    if (_cursor.isNull(_cursorIndexOfGroupId)) {
                        _tmpGroupId = null;
                    } else {
                        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpDescriptionEn;
                    if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                        _tmpDescriptionEn = null;
                    } else {
                        _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                    }
                    // access is read as an int and mapped to an AccessLevel by
                    // shortcutAccessFromInt, the reverse of the int bound by shortcutAccessToInt.
                    final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                    final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                    final String _tmpIconUrl;
                    if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                        _tmpIconUrl = null;
                    } else {
                        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                    }
                    final String _tmpReadMoreUrl;
                    if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                        _tmpReadMoreUrl = null;
                    } else {
                        _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                    }
                    final String _tmpSlug;
                    if (_cursor.isNull(_cursorIndexOfSlug)) {
                        _tmpSlug = null;
                    } else {
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                    }
                    final String _tmpCtaDisconnected;
                    if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                        _tmpCtaDisconnected = null;
                    } else {
                        _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                    }
                    final String _tmpCtaConnecting;
                    if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                        _tmpCtaConnecting = null;
                    } else {
                        _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                    }
                    final String _tmpCtaConnected;
                    if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                        _tmpCtaConnected = null;
                    } else {
                        _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                    }
                    final String _tmpActionTitle;
                    if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                        _tmpActionTitle = null;
                    } else {
                        _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                    }
                    final String _tmpActionWebUrl;
                    if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                        _tmpActionWebUrl = null;
                    } else {
                        _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                    }
                    final long _tmpCreatedAt;
                    // created_at, activation_count and activated_at are read straight into
                    // primitives with no null branch, matching the primitive fields they were
                    // bound from.
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final String _tmpObtainedProtocols;
                    if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                        _tmpObtainedProtocols = null;
                    } else {
                        _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                    }
                    // The stored protocol string, possibly null, becomes a Set<ProtocolType>
                    // through parseProtocolSet; what a null string turns into is decided by that
                    // converter.
                    final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                    final int _tmpActivationCount;
                    _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                    final long _tmpActivatedAt;
                    _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                    final String _tmpLastSelectedClusterId;
                    if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                        _tmpLastSelectedClusterId = null;
                    } else {
                        _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                    }
                    final String _tmpLastSelectedClusterProtocol;
                    if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                        _tmpLastSelectedClusterProtocol = null;
                    } else {
                        _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                    }
                    // The last selected protocol string is turned back into a ProtocolDataEntity
                    // by parseProtocolData, the reverse of protocolToString.
                    final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                    // Constructor arguments follow the same twenty-column order as the insert
                    // binding; reordering either side without the other would put values into the
                    // wrong fields.
                    _result.add(new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1));
                }
                // Marked successful only after every row has been built, so an exception in any
                // row ends the transaction without commit and propagates to the caller.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Cursor and query object are released before the outer finally ends the
                // transaction.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public io.reactivex.Maybe<ShortcutV2WithShortcutGroupEntity> observeOne(final String slug) {
        // Looks up at most one shortcut by slug and pairs it with its shortcut_group row; the
        // Maybe is empty when no row matches.
        final String _sql = "SELECT * from shortcut_v2 sc WHERE sc.slug = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The slug is bound at call time and stays bound on the pooled query until finalize
        // releases it, so every subscription re-runs the same lookup; a null slug binds NULL, and
        // since slug = NULL is never true in SQL the Maybe is then empty.
        if (slug == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, slug);
        }
        // Nothing touches the database until the Maybe is subscribed; Maybe.fromCallable turns a
        // null return into an empty completion and a thrown exception into an error.
        return io.reactivex.Maybe.fromCallable(new Callable<ShortcutV2WithShortcutGroupEntity>() {
            @Override
            public ShortcutV2WithShortcutGroupEntity call() throws Exception {
                // The transaction spans the shortcut read and the fillGroups query, so the
                // shortcut row and its group are read from the same database state.
                __db.beginTransaction();
                try {
                    // The third argument to DBUtil.query differs from getAll() (true here, false there);
                    // this query then runs the cursor through the relation passes below.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                        final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                        final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                        final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                        final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                        final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                        final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                        final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                        final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                        final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                        // Used first as a set of group ids with every value null, then filled in
                        // place by fillGroups with the matching ShortcutGroupEntity.
                        final androidx.collection.ArrayMap<String, ShortcutGroupEntity> _collectionGroup = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>();
                        while (_cursor.moveToNext()) {
                            // The first pass over the cursor only collects keys: a row with
                            // group_shortcut_id g1 makes the map {g1=null}, and with LIMIT 1 the
                            // map holds at most one key.
                            final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
                            _collectionGroup.put(_tmpKey, null);
                        }
                        // The key pass left the cursor past the last row, so it is rewound to
                        // before the first row for the mapping pass.
                        _cursor.moveToPosition(-1);
                        // Queries shortcut_group for the collected ids; a key with no matching
                        // group row keeps its null value.
                        fillGroups(_collectionGroup);
                        final ShortcutV2WithShortcutGroupEntity _result;
                        // moveToFirst fails only when the lookup matched no row, which leads to
                        // the null result and an empty Maybe.
                        if (_cursor.moveToFirst()) {
                            final ShortcutV2Entity _tmpShortcutV2Entity;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpGroupId;
                            if (_cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDescriptionEn;
                            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                                _tmpDescriptionEn = null;
                            } else {
                                _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                            }
                            final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                            final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpReadMoreUrl;
                            if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                                _tmpReadMoreUrl = null;
                            } else {
                                _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            final String _tmpCtaDisconnected;
                            if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                                _tmpCtaDisconnected = null;
                            } else {
                                _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                            }
                            final String _tmpCtaConnecting;
                            if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                                _tmpCtaConnecting = null;
                            } else {
                                _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                            }
                            final String _tmpCtaConnected;
                            if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                                _tmpCtaConnected = null;
                            } else {
                                _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                            }
                            final String _tmpActionTitle;
                            if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                                _tmpActionTitle = null;
                            } else {
                                _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                            }
                            final String _tmpActionWebUrl;
                            if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                                _tmpActionWebUrl = null;
                            } else {
                                _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final String _tmpObtainedProtocols;
                            if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                                _tmpObtainedProtocols = null;
                            } else {
                                _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                            }
                            final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                            final int _tmpActivationCount;
                            _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                            final long _tmpActivatedAt;
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                            final String _tmpLastSelectedClusterId;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                                _tmpLastSelectedClusterId = null;
                            } else {
                                _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                            }
                            final String _tmpLastSelectedClusterProtocol;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                                _tmpLastSelectedClusterProtocol = null;
                            } else {
                                _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                            }
                            final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                            _tmpShortcutV2Entity = new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1);
                            // The group is found under the same group_shortcut_id string used as
                            // the key in the first pass; if fillGroups found no row, the pair
                            // carries a null group.
                            final ShortcutGroupEntity _tmpGroup = _collectionGroup.getOrDefault(_cursor.getString(_cursorIndexOfGroupId), null);
                            _result = new ShortcutV2WithShortcutGroupEntity(_tmpShortcutV2Entity,_tmpGroup);
                        } else {
                            // Returning null makes the Maybe complete empty instead of emitting a
                            // value.
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // The pooled query is released only when the callable is garbage-collected, because
            // every subscription to the Maybe re-runs call with the statement still bound.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Flowable<ShortcutV2WithShortcutGroupWithClustersEntity> observeMany(final String shortcutID) {
        // Same single-row lookup, but by shortcut_id, loading both the group and the linked
        // clusters, exposed as a Flowable that re-queries when the watched tables change.
        final String _sql = "SELECT * from shortcut_v2 sc WHERE sc.shortcut_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (shortcutID == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, shortcutID);
        }
        // RxRoom watches these four tables, and a write to any of them re-runs the callable and
        // emits the fresh result; the list names every table the callable reads, so a change to
        // the group, cross-reference or cluster rows also triggers a new emission.
        return RxRoom.createFlowable(__db, new String[] {"shortcut_group",
                "ShortcutClusterCrossRef","cluster",
                "shortcut_v2"}, new Callable<ShortcutV2WithShortcutGroupWithClustersEntity>() {
            @Override
            public ShortcutV2WithShortcutGroupWithClustersEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    // Each re-run opens a new transaction and cursor, while the bound statement is
                    // shared across runs until finalize.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                        final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                        final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                        final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                        final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                        final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                        final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                        final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                        final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                        final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                        final androidx.collection.ArrayMap<String, ShortcutGroupEntity> _collectionGroup = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>();
                        // Maps each shortcut id to the list that fillClusters will append its
                        // clusters to.
                        final androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>> _collectionClusters = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
                            _collectionGroup.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            // A list is created only the first time an id is seen, so repeated ids
                            // share one list; with LIMIT 1 there is at most one id anyway.
                            ArrayList<ClusterEntity> _tmpClustersCollection = _collectionClusters.getOrDefault(_tmpKey_1, null);
                            if (_tmpClustersCollection == null) {
                                _tmpClustersCollection = new ArrayList<ClusterEntity>();
                                _collectionClusters.put(_tmpKey_1, _tmpClustersCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fillGroups(_collectionGroup);
                        // Both fills run before the row is mapped, inside the same transaction as
                        // the shortcut read, and neither depends on the other's result.
                        fillClusters(_collectionClusters);
                        final ShortcutV2WithShortcutGroupWithClustersEntity _result;
                        if (_cursor.moveToFirst()) {
                            final ShortcutV2Entity _tmpShortcutV2Entity;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpGroupId;
                            if (_cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDescriptionEn;
                            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                                _tmpDescriptionEn = null;
                            } else {
                                _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                            }
                            final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                            final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpReadMoreUrl;
                            if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                                _tmpReadMoreUrl = null;
                            } else {
                                _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            final String _tmpCtaDisconnected;
                            if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                                _tmpCtaDisconnected = null;
                            } else {
                                _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                            }
                            final String _tmpCtaConnecting;
                            if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                                _tmpCtaConnecting = null;
                            } else {
                                _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                            }
                            final String _tmpCtaConnected;
                            if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                                _tmpCtaConnected = null;
                            } else {
                                _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                            }
                            final String _tmpActionTitle;
                            if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                                _tmpActionTitle = null;
                            } else {
                                _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                            }
                            final String _tmpActionWebUrl;
                            if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                                _tmpActionWebUrl = null;
                            } else {
                                _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final String _tmpObtainedProtocols;
                            if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                                _tmpObtainedProtocols = null;
                            } else {
                                _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                            }
                            final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                            final int _tmpActivationCount;
                            _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                            final long _tmpActivatedAt;
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                            final String _tmpLastSelectedClusterId;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                                _tmpLastSelectedClusterId = null;
                            } else {
                                _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                            }
                            final String _tmpLastSelectedClusterProtocol;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                                _tmpLastSelectedClusterProtocol = null;
                            } else {
                                _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                            }
                            final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                            _tmpShortcutV2Entity = new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1);
                            // The group comes from the map filled by fillGroups, keyed by the same
                            // group id string read in the first pass.
                            final ShortcutGroupEntity _tmpGroup = _collectionGroup.getOrDefault(_cursor.getString(_cursorIndexOfGroupId), null);
                            // Clusters are looked up under shortcut_id, the same key the first
                            // pass registered.
                            final ArrayList<ClusterEntity> _tmpClusters_1 = _collectionClusters.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                            final ArrayList<ClusterEntity> _tmpClustersCollection_1;
                            // Falls back to a new empty list if the id is missing from the map, so
                            // the result never carries a null cluster list; a shortcut with no
                            // cross-reference rows keeps the empty list made in the first pass.
                            if (_tmpClusters_1 == null) {
                                _tmpClustersCollection_1 = new ArrayList<ClusterEntity>();
                            } else {
                                _tmpClustersCollection_1 = _tmpClusters_1;
                            }
                            _result = new ShortcutV2WithShortcutGroupWithClustersEntity(_tmpShortcutV2Entity,_tmpGroup,_tmpClustersCollection_1);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            // Released on finalization as in observeOne; until then every emission of the Flowable
            // reuses the bound statement.
            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Completable insert(final String shortcutId, final String clusterId,
            final ProtocolDataEntity lastSelectedProtocol, final long activatedAt) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired inside call rather than when the method is called, so the statement is
                // only held while this update runs.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfActivateShortcut.acquire();
                // Parameter order follows the SQL: 1 cluster id, 2 protocol string, 3 activation
                // time, 4 shortcut id for the WHERE clause; a null shortcutId binds NULL, which
                // matches no row, so nothing changes and the Completable still completes.
                if (clusterId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, clusterId);
                }
                // Same protocolToString converter as the insert adapter, so parseProtocolData
                // reads the value back the same way.
                final String _tmpProtocolData = converters.protocolToString(lastSelectedProtocol);
                if (_tmpProtocolData == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _tmpProtocolData);
                }
                // activatedAt is bound as given, with no conversion.
                _stmt.bindLong(3, activatedAt);
                if (shortcutId == null) {
                    _stmt.bindNull(4);
                } else {
                    _stmt.bindString(4, shortcutId);
                }
                // Any exception from the update skips setTransactionSuccessful, so endTransaction
                // rolls back and the Completable signals the error.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, in the same finally, whether the update
                    // succeeded or threw.
                    __preparedStmtOfActivateShortcut.release(_stmt);
                }
            }
        });
    }

    @Override
    public io.reactivex.Maybe<ShortcutV2WithClustersEntity> observeStatus(final String shortcutId) {
        final String _sql = "SELECT * from shortcut_v2 sc WHERE sc.shortcut_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (shortcutId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, shortcutId);
        }
        // As with observeOne, the Maybe is empty when no row has this id and re-runs the query on
        // each subscription.
        return io.reactivex.Maybe.fromCallable(new Callable<ShortcutV2WithClustersEntity>() {
            @Override
            public ShortcutV2WithClustersEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    // The transaction covers the shortcut read and the single fillClusters query.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                        final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                        final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                        final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                        final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                        final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                        final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                        final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                        final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                        final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                        // Only the cluster map is built here, keyed by shortcut_id.
                        final androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>> _collectionClusters = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                            ArrayList<ClusterEntity> _tmpClustersCollection = _collectionClusters.getOrDefault(_tmpKey, null);
                            if (_tmpClustersCollection == null) {
                                _tmpClustersCollection = new ArrayList<ClusterEntity>();
                                _collectionClusters.put(_tmpKey, _tmpClustersCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // fillClusters appends each linked cluster to the list already stored
                        // under this shortcut id.
                        fillClusters(_collectionClusters);
                        final ShortcutV2WithClustersEntity _result;
                        if (_cursor.moveToFirst()) {
                            final ShortcutV2Entity _tmpShortcutV2Entity;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpGroupId;
                            if (_cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDescriptionEn;
                            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                                _tmpDescriptionEn = null;
                            } else {
                                _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                            }
                            final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                            final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpReadMoreUrl;
                            if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                                _tmpReadMoreUrl = null;
                            } else {
                                _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            final String _tmpCtaDisconnected;
                            if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                                _tmpCtaDisconnected = null;
                            } else {
                                _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                            }
                            final String _tmpCtaConnecting;
                            if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                                _tmpCtaConnecting = null;
                            } else {
                                _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                            }
                            final String _tmpCtaConnected;
                            if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                                _tmpCtaConnected = null;
                            } else {
                                _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                            }
                            final String _tmpActionTitle;
                            if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                                _tmpActionTitle = null;
                            } else {
                                _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                            }
                            final String _tmpActionWebUrl;
                            if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                                _tmpActionWebUrl = null;
                            } else {
                                _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final String _tmpObtainedProtocols;
                            if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                                _tmpObtainedProtocols = null;
                            } else {
                                _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                            }
                            final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                            final int _tmpActivationCount;
                            _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                            final long _tmpActivatedAt;
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                            final String _tmpLastSelectedClusterId;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                                _tmpLastSelectedClusterId = null;
                            } else {
                                _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                            }
                            final String _tmpLastSelectedClusterProtocol;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                                _tmpLastSelectedClusterProtocol = null;
                            } else {
                                _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                            }
                            final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                            _tmpShortcutV2Entity = new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1);
                            // Looked up under the same shortcut_id string used as the key in the
                            // first pass.
                            final ArrayList<ClusterEntity> _tmpClusters = _collectionClusters.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                            final ArrayList<ClusterEntity> _tmpClustersCollection_1;
                            if (_tmpClusters == null) {
                                _tmpClustersCollection_1 = new ArrayList<ClusterEntity>();
                            } else {
                                _tmpClustersCollection_1 = _tmpClusters;
                            }
                            // When a row is found the pair always carries a non-null list, empty
                            // if the shortcut has no linked clusters.
                            _result = new ShortcutV2WithClustersEntity(_tmpShortcutV2Entity,_tmpClustersCollection_1);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity> observeTags(final String shortcutId) {
        final String _sql = "SELECT * from shortcut_v2 sc WHERE sc.shortcut_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (shortcutId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, shortcutId);
        }
        // An empty Maybe results when no row has this id; a null shortcutId binds NULL and also
        // matches nothing.
        return io.reactivex.Maybe.fromCallable(new Callable<ShortcutV2WithShortcutGroupWithClustersEntity>() {
            @Override
            public ShortcutV2WithShortcutGroupWithClustersEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                        final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                        final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                        final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                        final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                        final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                        final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                        final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                        final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                        final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                        final androidx.collection.ArrayMap<String, ShortcutGroupEntity> _collectionGroup = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>();
                        final androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>> _collectionClusters = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
                            _collectionGroup.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            ArrayList<ClusterEntity> _tmpClustersCollection = _collectionClusters.getOrDefault(_tmpKey_1, null);
                            if (_tmpClustersCollection == null) {
                                _tmpClustersCollection = new ArrayList<ClusterEntity>();
                                _collectionClusters.put(_tmpKey_1, _tmpClustersCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        // Group ids and shortcut ids come from the same single row, and both fills
                        // finish before the row is mapped, so the maps are complete when looked up
                        // below.
                        fillGroups(_collectionGroup);
                        fillClusters(_collectionClusters);
                        final ShortcutV2WithShortcutGroupWithClustersEntity _result;
                        if (_cursor.moveToFirst()) {
                            final ShortcutV2Entity _tmpShortcutV2Entity;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpGroupId;
                            if (_cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDescriptionEn;
                            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                                _tmpDescriptionEn = null;
                            } else {
                                _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                            }
                            final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                            final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpReadMoreUrl;
                            if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                                _tmpReadMoreUrl = null;
                            } else {
                                _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            final String _tmpCtaDisconnected;
                            if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                                _tmpCtaDisconnected = null;
                            } else {
                                _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                            }
                            final String _tmpCtaConnecting;
                            if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                                _tmpCtaConnecting = null;
                            } else {
                                _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                            }
                            final String _tmpCtaConnected;
                            if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                                _tmpCtaConnected = null;
                            } else {
                                _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                            }
                            final String _tmpActionTitle;
                            if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                                _tmpActionTitle = null;
                            } else {
                                _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                            }
                            final String _tmpActionWebUrl;
                            if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                                _tmpActionWebUrl = null;
                            } else {
                                _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final String _tmpObtainedProtocols;
                            if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                                _tmpObtainedProtocols = null;
                            } else {
                                _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                            }
                            final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                            final int _tmpActivationCount;
                            _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                            final long _tmpActivatedAt;
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                            final String _tmpLastSelectedClusterId;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                                _tmpLastSelectedClusterId = null;
                            } else {
                                _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                            }
                            final String _tmpLastSelectedClusterProtocol;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                                _tmpLastSelectedClusterProtocol = null;
                            } else {
                                _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                            }
                            final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                            _tmpShortcutV2Entity = new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1);
                            // A missing group row leaves this null, while the cluster list below
                            // falls back to an empty list, so the two relations treat absence
                            // differently.
                            final ShortcutGroupEntity _tmpGroup = _collectionGroup.getOrDefault(_cursor.getString(_cursorIndexOfGroupId), null);
                            final ArrayList<ClusterEntity> _tmpClusters_1 = _collectionClusters.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                            final ArrayList<ClusterEntity> _tmpClustersCollection_1;
                            if (_tmpClusters_1 == null) {
                                _tmpClustersCollection_1 = new ArrayList<ClusterEntity>();
                            } else {
                                _tmpClustersCollection_1 = _tmpClusters_1;
                            }
                            _result = new ShortcutV2WithShortcutGroupWithClustersEntity(_tmpShortcutV2Entity,_tmpGroup,_tmpClustersCollection_1);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public io.reactivex.Maybe<ShortcutV2WithShortcutGroupWithClustersEntity> observeLinks(final String slug) {
        final String _sql = "SELECT * from shortcut_v2 sc WHERE sc.slug = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // The slug is bound with bindString and no null branch, unlike observeOne, so a non-null
        // slug is expected here.
        _statement.bindString(1, slug);
        // The callable is built first and then wrapped by Maybe.fromCallable at the end, with the
        // same effect as wrapping it inline.
        final Callable<ShortcutV2WithShortcutGroupWithClustersEntity> _callable = new Callable<ShortcutV2WithShortcutGroupWithClustersEntity>() {
            @Override
            public ShortcutV2WithShortcutGroupWithClustersEntity call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, true);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcut_id");
                        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_shortcut_id");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                        final int _cursorIndexOfDescriptionEn = CursorUtil.getColumnIndexOrThrow(_cursor, "description_en");
                        final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
                        final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
                        final int _cursorIndexOfReadMoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "read_more_url");
                        final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                        final int _cursorIndexOfCtaDisconnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_disconnected");
                        final int _cursorIndexOfCtaConnecting = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connecting");
                        final int _cursorIndexOfCtaConnected = CursorUtil.getColumnIndexOrThrow(_cursor, "cta_connected");
                        final int _cursorIndexOfActionTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "action_title");
                        final int _cursorIndexOfActionWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "action_web_url");
                        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                        final int _cursorIndexOfObtainedProtocols = CursorUtil.getColumnIndexOrThrow(_cursor, "obtained_protocols");
                        final int _cursorIndexOfActivationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_count");
                        final int _cursorIndexOfActivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "activated_at");
                        final int _cursorIndexOfLastSelectedClusterId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_id");
                        final int _cursorIndexOfLastSelectedClusterProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected_cluster_protocol");
                        final androidx.collection.ArrayMap<String, ShortcutGroupEntity> _collectionGroup = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>();
                        final androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>> _collectionClusters = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>();
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfGroupId);
                            _collectionGroup.put(_tmpKey, null);
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                            ArrayList<ClusterEntity> _tmpClustersCollection = _collectionClusters.getOrDefault(_tmpKey_1, null);
                            if (_tmpClustersCollection == null) {
                                _tmpClustersCollection = new ArrayList<ClusterEntity>();
                                _collectionClusters.put(_tmpKey_1, _tmpClustersCollection);
                            }
                        }
                        _cursor.moveToPosition(-1);
                        fillGroups(_collectionGroup);
                        fillClusters(_collectionClusters);
                        final ShortcutV2WithShortcutGroupWithClustersEntity _result;
                        if (_cursor.moveToFirst()) {
                            final ShortcutV2Entity _tmpShortcutV2Entity;
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            final String _tmpGroupId;
                            if (_cursor.isNull(_cursorIndexOfGroupId)) {
                                _tmpGroupId = null;
                            } else {
                                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
                            }
                            final String _tmpTitle;
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null;
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                            }
                            final String _tmpDescription;
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null;
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                            }
                            final String _tmpDescriptionEn;
                            if (_cursor.isNull(_cursorIndexOfDescriptionEn)) {
                                _tmpDescriptionEn = null;
                            } else {
                                _tmpDescriptionEn = _cursor.getString(_cursorIndexOfDescriptionEn);
                            }
                            final int _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                            final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                            final String _tmpIconUrl;
                            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                                _tmpIconUrl = null;
                            } else {
                                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                            }
                            final String _tmpReadMoreUrl;
                            if (_cursor.isNull(_cursorIndexOfReadMoreUrl)) {
                                _tmpReadMoreUrl = null;
                            } else {
                                _tmpReadMoreUrl = _cursor.getString(_cursorIndexOfReadMoreUrl);
                            }
                            final String _tmpSlug;
                            if (_cursor.isNull(_cursorIndexOfSlug)) {
                                _tmpSlug = null;
                            } else {
                                _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                            }
                            final String _tmpCtaDisconnected;
                            if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                                _tmpCtaDisconnected = null;
                            } else {
                                _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                            }
                            final String _tmpCtaConnecting;
                            if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                                _tmpCtaConnecting = null;
                            } else {
                                _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                            }
                            final String _tmpCtaConnected;
                            if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                                _tmpCtaConnected = null;
                            } else {
                                _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                            }
                            final String _tmpActionTitle;
                            if (_cursor.isNull(_cursorIndexOfActionTitle)) {
                                _tmpActionTitle = null;
                            } else {
                                _tmpActionTitle = _cursor.getString(_cursorIndexOfActionTitle);
                            }
                            final String _tmpActionWebUrl;
                            if (_cursor.isNull(_cursorIndexOfActionWebUrl)) {
                                _tmpActionWebUrl = null;
                            } else {
                                _tmpActionWebUrl = _cursor.getString(_cursorIndexOfActionWebUrl);
                            }
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                            final String _tmpObtainedProtocols;
                            if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                                _tmpObtainedProtocols = null;
                            } else {
                                _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                            }
                            final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                            final int _tmpActivationCount;
                            _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                            final long _tmpActivatedAt;
                            _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                            final String _tmpLastSelectedClusterId;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterId)) {
                                _tmpLastSelectedClusterId = null;
                            } else {
                                _tmpLastSelectedClusterId = _cursor.getString(_cursorIndexOfLastSelectedClusterId);
                            }
                            final String _tmpLastSelectedClusterProtocol;
                            if (_cursor.isNull(_cursorIndexOfLastSelectedClusterProtocol)) {
                                _tmpLastSelectedClusterProtocol = null;
                            } else {
                                _tmpLastSelectedClusterProtocol = _cursor.getString(_cursorIndexOfLastSelectedClusterProtocol);
                            }
                            final ProtocolDataEntity _tmpLastSelectedClusterProtocol_1 = converters.parseProtocolData(_tmpLastSelectedClusterProtocol);
                            _tmpShortcutV2Entity = new ShortcutV2Entity(_tmpId,_tmpGroupId,_tmpTitle,_tmpDescription,_tmpDescriptionEn,_tmpAccess,_tmpIconUrl,_tmpReadMoreUrl,_tmpSlug,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpActionTitle,_tmpActionWebUrl,_tmpCreatedAt,_tmpObtainedProtocols_1,_tmpActivationCount,_tmpActivatedAt,_tmpLastSelectedClusterId,_tmpLastSelectedClusterProtocol_1);
                            final ShortcutGroupEntity _tmpGroup = _collectionGroup.getOrDefault(_cursor.getString(_cursorIndexOfGroupId), null);
                            final ArrayList<ClusterEntity> _tmpClusters_1 = _collectionClusters.getOrDefault(_cursor.getString(_cursorIndexOfId), null);
                            final ArrayList<ClusterEntity> _tmpClustersCollection_1;
                            if (_tmpClusters_1 == null) {
                                _tmpClustersCollection_1 = new ArrayList<ClusterEntity>();
                            } else {
                                _tmpClustersCollection_1 = _tmpClusters_1;
                            }
                            _result = new ShortcutV2WithShortcutGroupWithClustersEntity(_tmpShortcutV2Entity,_tmpGroup,_tmpClustersCollection_1);
                        } else {
                            _result = null;
                        }
                        __db.setTransactionSuccessful();
                        // Committed after mapping even though nothing was written, so the group
                        // and cluster reads end together with the shortcut read.
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    __db.endTransaction();
                }
            }

            @Override
            public final void finalize() {
                _statement.release();
            }
        };
        // The query runs on each subscription with the slug bound at call time.
        return io.reactivex.Maybe.fromCallable(_callable);
    }

    @Override
    public io.reactivex.Single<Integer> getCount() {
        final String _sql = "SELECT COUNT(*) from shortcut_v2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Unlike the other reads, this single aggregate query runs without a transaction,
                // since no second query has to agree with it.
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    final Integer _result;
                    // COUNT(*) returns one row, so this branch reads column 0 as the count; the
                    // null branches only come into play if the cursor has no row or a NULL value.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    // Rather than returning null, which a Single cannot emit, a missing value
                    // becomes an EmptyResultSetException carrying the SQL text.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // Released when the callable is finalized, so repeated subscriptions can reuse the
                // statement.
                _statement.release();
            }
        };
        Object nothing = RxRoom.NOTHING;
        // The count is queried again on each subscription.
        return io.reactivex.Single.fromCallable(_callable);
    }

    @Override
    public io.reactivex.Completable update(final String shortcutId, final String clusterId,
            final ProtocolDataEntity lastSelectedProtocol) {
        return io.reactivex.Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired inside call, so the shared statement is held only for the duration of
                // this update.
                final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfSelectCluster.acquire();
                // Parameters are 1 cluster id, 2 protocol string, 3 shortcut id for the WHERE
                // clause; null values bind SQL NULL, so a null clusterId clears
                // last_selected_cluster_id on the matched row.
                if (clusterId == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, clusterId);
                }
                final String _tmpProtocolData = converters.protocolToString(lastSelectedProtocol);
                if (_tmpProtocolData == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, _tmpProtocolData);
                }
                if (shortcutId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, shortcutId);
                }
                __db.beginTransaction();
                try {
                    // Zero matching rows is not an error: the transaction commits and the
                    // Completable completes.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Returned in the finally whether the update committed or threw, so the next
                    // update can acquire it.
                    __preparedStmtOfSelectCluster.release(_stmt);
                }
            }
        });
    }

    /**
     * Fills each list in the map with the ClusterEntity rows linked to that shortcut id through
     * ShortcutClusterCrossRef; keys are shortcut ids and values are lists the caller already
     * created, appended to in place, so nothing is returned.
     */
    public final void fillClusters(androidx.collection.ArrayMap<String,ArrayList<ClusterEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // No keys means no query is run and every list stays as it was.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999 bind parameters.
        if (_map.size() > 999) {
            // Each batch map holds the same list objects as the original, so clusters appended
            // during a batch land in the caller's lists without copying back; 2500 keys, for
            // example, run as batches of 999, 999 and 502.
            androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>> _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full batch of 999 keys is queried at once and a fresh batch map is started for
                // the next keys.
                if (_tmpIndex == 999) {
                    fillClusters(_tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ArrayList<ClusterEntity>>(999);
                    _tmpIndex = 0;
                }
            }
            // Leftover keys fewer than a full batch are queried last, then the method returns
            // without running the single-query path for the whole map.
            if (_tmpIndex > 0) {
                fillClusters(_tmpInnerMap);
            }
            return;
        }
        // The SELECT order fixes the numeric indexes read below: 0 to 11 are cluster columns and
        // 12 is the junction's shortcut_id, which picks the list each row goes to.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `cluster`.`cluster_id` AS `cluster_id`,`cluster`.`host_name` AS `host_name`,`cluster`.`protocols` AS `protocols`,`cluster`.`load_index` AS `load_index`,`cluster`.`capacity` AS `capacity`,`cluster`.`country_code` AS `country_code`,`cluster`.`longitude` AS `longitude`,`cluster`.`latitude` AS `latitude`,`cluster`.`city` AS `city`,`cluster`.`ping` AS `ping`,`cluster`.`city_slug` AS `city_slug`,`cluster`.`pinged_at` AS `pinged_at`,_junction.`shortcut_id` FROM `ShortcutClusterCrossRef` AS _junction INNER JOIN `cluster` ON (_junction.`cluster_id` = `cluster`.`cluster_id`) WHERE _junction.`shortcut_id` IN (");
        final int _inputSize = __mapKeySet.size();
        // StringUtil.appendPlaceholders adds _inputSize placeholders inside the IN list, one per key.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key; three keys give IN (?,?,?) and an argument count of 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order, one per placeholder starting at index 1; a
        // null key binds NULL, which matches no junction row.
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // No transaction of its own; when called from the observe methods it runs inside theirs.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            while(_cursor.moveToNext()) {
                // Each joined row is routed by its shortcut_id: for keys {s1} and junction rows
                // (s1,c1) and (s1,c2), the list for s1 receives c1 and then c2.
                final ArrayList<ClusterEntity> _tmpClustersCollection = _map.getOrDefault(_cursor.getString(12), null);
                // A row whose shortcut id has no list in the map is skipped.
                if (_tmpClustersCollection != null) {
                    final ClusterEntity _item_1;
                    final String _tmpClusterId;
                    if (_cursor.isNull(0)) {
                        _tmpClusterId = null;
                    } else {
                        _tmpClusterId = _cursor.getString(0);
                    }
                    final String _tmpHostName;
                    if (_cursor.isNull(1)) {
                        _tmpHostName = null;
                    } else {
                        _tmpHostName = _cursor.getString(1);
                    }
                    final String _tmpProtocols;
                    if (_cursor.isNull(2)) {
                        _tmpProtocols = null;
                    } else {
                        _tmpProtocols = _cursor.getString(2);
                    }
                    // The protocols column holds a serialised list that parseProtocolList turns
                    // into ProtocolDataEntity objects.
                    final List<ProtocolDataEntity> _tmpProtocols_1 = converters.parseProtocolList(_tmpProtocols);
                    final long _tmpLoad;
                    _tmpLoad = _cursor.getLong(3);
                    final long _tmpCapacity;
                    _tmpCapacity = _cursor.getLong(4);
                    final String _tmpCountryCode;
                    if (_cursor.isNull(5)) {
                        _tmpCountryCode = null;
                    } else {
                        _tmpCountryCode = _cursor.getString(5);
                    }
                    final double _tmpLongitude;
                    // Longitude is column 6 and latitude column 7, but the ClusterEntity
                    // constructor takes latitude before longitude; the argument order below keeps
                    // each value in its own field.
                    _tmpLongitude = _cursor.getDouble(6);
                    final double _tmpLatitude;
                    _tmpLatitude = _cursor.getDouble(7);
                    final String _tmpCity;
                    if (_cursor.isNull(8)) {
                        _tmpCity = null;
                    } else {
                        _tmpCity = _cursor.getString(8);
                    }
                    final int _tmpPing;
                    _tmpPing = _cursor.getInt(9);
                    final String _tmpCitySlug;
                    if (_cursor.isNull(10)) {
                        _tmpCitySlug = null;
                    } else {
                        _tmpCitySlug = _cursor.getString(10);
                    }
                    final long _tmpPingedAt;
                    _tmpPingedAt = _cursor.getLong(11);
                    // Load and capacity go after city and before ping, following the constructor's
                    // order rather than the SELECT order, so changing either side means checking
                    // the other.
                    _item_1 = new ClusterEntity(_tmpClusterId,_tmpHostName,_tmpProtocols_1,_tmpCountryCode,_tmpLatitude,_tmpLongitude,_tmpCity,_tmpLoad,_tmpCapacity,_tmpPing,_tmpCitySlug,_tmpPingedAt);
                    _tmpClustersCollection.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Replaces each null value in the map with the shortcut_group row whose group_id equals the
     * key, leaving a value null when no row matches; it mutates the map passed in and returns
     * nothing.
     */
    public final void fillGroups(final androidx.collection.ArrayMap<String,ShortcutGroupEntity> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Split large key sets into batches of 999 bind parameters.
        if (_map.size() > 999) {
            // Values here are filled by replacement rather than appended to a shared list, so each
            // batch's results have to be copied back into the original map.
            androidx.collection.ArrayMap<String, ShortcutGroupEntity> _tmpInnerMap = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>(999);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Batch entries start as null placeholders and are filled by the recursive call.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == 999) {
                    fillGroups(_tmpInnerMap);
                    // putAll copies the filled batch back into the original map, overwriting the
                    // null placeholders for these 999 keys.
                    _map.putAll((java.util.Map<String, ShortcutGroupEntity>) _tmpInnerMap);
                    _tmpInnerMap = new androidx.collection.ArrayMap<String, ShortcutGroupEntity>(999);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                fillGroups(_tmpInnerMap);
                // The final partial batch is copied back the same way; 1200 keys, for example, run
                // as 999 and then 201.
                _map.putAll((java.util.Map<String, ShortcutGroupEntity>) _tmpInnerMap);
            }
            return;
        }
        // The column list fixes the positions 0 to 18 hard-coded below; adding or reordering a
        // column here means the index constants must change with it.
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `group_id`,`slug`,`title`,`header`,`description`,`cta_disconnected`,`cta_connecting`,`cta_connected`,`icon_url`,`read_more`,`access`,`type`,`created_at`,`activation_count`,`activated_at`,`deactivated_at`,`last_selected_sc_id`,`obtained_protocols`,`default_selected_sc_slug` FROM `shortcut_group` WHERE `group_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // No transaction of its own; from the observe methods it runs inside the caller's
        // transaction.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            // The key column is found by name; if it is absent the method returns with every value
            // still null.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "group_id");
            if (_itemKeyIndex == -1) {
                // Returning inside the try still runs the finally that closes the cursor.
                return;
            }
            // Fixed indexes match the SELECT order, so group_id serves as both the lookup key and
            // the entity id at index 0.
            final int _cursorIndexOfId =0;
            final int _cursorIndexOfSlug = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfHeader = 3;
            final int _cursorIndexOfDescription = 4;
            final int _cursorIndexOfCtaDisconnected = 5;
            final int _cursorIndexOfCtaConnecting = 6;
            final int _cursorIndexOfCtaConnected = 7;
            final int _cursorIndexOfIconUrl = 8;
            final int _cursorIndexOfReadMore = 9;
            final int _cursorIndexOfAccess = 10;
            final int _cursorIndexOfType = 11;
            final int _cursorIndexOfCreatedAt = 12;
            final int _cursorIndexOfActivationCount = 13;
            final int _cursorIndexOfActivatedAt = 14;
            final int _cursorIndexOfDeactivatedAt = 15;
            final int _cursorIndexOfLastSelectedSCId = 16;
            final int _cursorIndexOfObtainedProtocols = 17;
            final int _cursorIndexOfDefaultSelectedSCSlug = 18;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Only rows whose group_id is a key in the map are stored; two rows with the same
                // group_id would leave the later one in the map.
                if (_map.containsKey(_tmpKey)) {
                    final ShortcutGroupEntity _item_1;
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpSlug;
                    if (_cursor.isNull(_cursorIndexOfSlug)) {
                        _tmpSlug = null;
                    } else {
                        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpHeader;
                    if (_cursor.isNull(_cursorIndexOfHeader)) {
                        _tmpHeader = null;
                    } else {
                        _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpCtaDisconnected;
                    if (_cursor.isNull(_cursorIndexOfCtaDisconnected)) {
                        _tmpCtaDisconnected = null;
                    } else {
                        _tmpCtaDisconnected = _cursor.getString(_cursorIndexOfCtaDisconnected);
                    }
                    final String _tmpCtaConnecting;
                    if (_cursor.isNull(_cursorIndexOfCtaConnecting)) {
                        _tmpCtaConnecting = null;
                    } else {
                        _tmpCtaConnecting = _cursor.getString(_cursorIndexOfCtaConnecting);
                    }
                    final String _tmpCtaConnected;
                    if (_cursor.isNull(_cursorIndexOfCtaConnected)) {
                        _tmpCtaConnected = null;
                    } else {
                        _tmpCtaConnected = _cursor.getString(_cursorIndexOfCtaConnected);
                    }
                    final String _tmpIconUrl;
                    if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                        _tmpIconUrl = null;
                    } else {
                        _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                    }
                    final String _tmpReadMore;
                    if (_cursor.isNull(_cursorIndexOfReadMore)) {
                        _tmpReadMore = null;
                    } else {
                        _tmpReadMore = _cursor.getString(_cursorIndexOfReadMore);
                    }
                    final int _tmpAccessInt;
                    _tmpAccessInt = _cursor.getInt(_cursorIndexOfAccess);
                    // access and type are stored as integers and mapped back through
                    // shortcutAccessFromInt and typeFromInt.
                    final AccessLevel _tmpAccess = converters.shortcutAccessFromInt(_tmpAccessInt);
                    final int _tmpTypeInt;
                    _tmpTypeInt = _cursor.getInt(_cursorIndexOfType);
                    final GroupType _tmpType = converters.typeFromInt(_tmpTypeInt);
                    final long _tmpCreatedAt;
                    _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                    final int _tmpActivationCount;
                    _tmpActivationCount = _cursor.getInt(_cursorIndexOfActivationCount);
                    final long _tmpActivatedAt;
                    _tmpActivatedAt = _cursor.getLong(_cursorIndexOfActivatedAt);
                    final long _tmpDeactivatedAt;
                    // The timestamps and activation count are read into primitives with no null
                    // branch.
                    _tmpDeactivatedAt = _cursor.getLong(_cursorIndexOfDeactivatedAt);
                    final String _tmpLastSelectedSCId;
                    if (_cursor.isNull(_cursorIndexOfLastSelectedSCId)) {
                        _tmpLastSelectedSCId = null;
                    } else {
                        _tmpLastSelectedSCId = _cursor.getString(_cursorIndexOfLastSelectedSCId);
                    }
                    final String _tmpObtainedProtocols;
                    if (_cursor.isNull(_cursorIndexOfObtainedProtocols)) {
                        _tmpObtainedProtocols = null;
                    } else {
                        _tmpObtainedProtocols = _cursor.getString(_cursorIndexOfObtainedProtocols);
                    }
                    // obtained_protocols uses the same parseProtocolSet converter as the shortcut
                    // rows.
                    final Set<ProtocolType> _tmpObtainedProtocols_1 = converters.parseProtocolSet(_tmpObtainedProtocols);
                    final String _tmpDefaultSelectedSCSlug;
                    if (_cursor.isNull(_cursorIndexOfDefaultSelectedSCSlug)) {
                        _tmpDefaultSelectedSCSlug = null;
                    } else {
                        _tmpDefaultSelectedSCSlug = _cursor.getString(_cursorIndexOfDefaultSelectedSCSlug);
                    }
                    // Constructor order matches the SELECT list position for position.
                    _item_1 = new ShortcutGroupEntity(_tmpId,_tmpSlug,_tmpTitle,_tmpHeader,_tmpDescription,_tmpCtaDisconnected,_tmpCtaConnecting,_tmpCtaConnected,_tmpIconUrl,_tmpReadMore,_tmpAccess,_tmpType,_tmpCreatedAt,_tmpActivationCount,_tmpActivatedAt,_tmpDeactivatedAt,_tmpLastSelectedSCId,_tmpObtainedProtocols_1,_tmpDefaultSelectedSCSlug);
                    // Overwrites the null placeholder for this key; this is the value the observe
                    // methods later read with getOrDefault.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

}
