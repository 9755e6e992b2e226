/*
 * Implements ShortcutGroupDao directly on Room's low-level API. Writes run the insert adapter or
 * one of four shared UPDATE and DELETE statements, each in its own transaction. Reads that return
 * CountryGroup first collect matching group ids, then have the ShortcutDaoImpl helper load the
 * group rows. They then list every shortcut, keep those whose groupId is among the ids, load their
 * clusters and assemble one CountryGroup per group found. Flowable reads rerun that path after any
 * change to a table in TABLES, while Maybe and Single reads run it once per subscription.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.api.model.GroupType;
import app.bundles.ClusterEntity;
import app.bundles.CountryGroup;
import app.bundles.ShortcutGroupEntity;
import app.bundles.ShortcutV2Entity;
import app.bundles.ShortcutV2WithClustersEntity;
import app.prefs.ShortcutDataMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Data access for the shortcut_group table. A group is read with its shortcuts (shortcut_v2 rows
 * whose group_shortcut_id is the group id) and their clusters; the row readers for shortcut_group,
 * shortcut_v2 and cluster are the ones of ShortcutDaoImpl, so both DAOs map rows the same way.
 */
public final class ShortcutGroupDaoImpl implements ShortcutGroupDao {
    /**
     * The database every statement and query here runs on; the helper below is built on the same
     * one.
     */
    public final RoomDatabase __db;
    /**
     * Built here rather than injected; only its fillGroups, fillClusters and getAll are used, to
     * turn ids into rows.
     */
    public final ShortcutDaoImpl shortcuts;
    /**
     * Turns the access and type enums into integer columns and the obtained protocols into one
     * joined string.
     */
    public final ShortcutDataMapper converters = new ShortcutDataMapper();
    /**
     * INSERT OR REPLACE: a new row that breaks a uniqueness constraint deletes the conflicting row
     * and takes its place.
     */
    public final EntityInsertionAdapter<ShortcutGroupEntity> insertAdapter;
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Used by updateSyncedAt to set one group's deactivated_at.
     */
    public final SharedSQLiteStatement deactivateStatement;
    /**
     * Used by observePair; changes last_selected_sc_id and nothing else.
     */
    public final SharedSQLiteStatement selectShortcutStatement;
    /**
     * Used by observeSince.
     */
    public final SharedSQLiteStatement activateStatement;

    /**
     * Every table a group read touches; a change in any of them makes the Flowable reads emit again.
     */
    private static final String[] TABLES = {"shortcut_group", "shortcut_v2", "ShortcutClusterCrossRef", "cluster"};

    /**
     * Builds the helper and every statement once; the methods below only acquire and release them.
     */
    public ShortcutGroupDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.shortcuts = new ShortcutDaoImpl(__db);
        this.insertAdapter = new EntityInsertionAdapter<ShortcutGroupEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `shortcut_group` (`group_id`,`slug`,`title`,`header`,`description`,`cta_disconnected`,`cta_connecting`,`cta_connected`,`icon_url`,`read_more`,`access`,`type`,`created_at`,`activation_count`,`activated_at`,`deactivated_at`,`last_selected_sc_id`,`obtained_protocols`,`default_selected_sc_slug`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShortcutGroupEntity value) {
                // Nineteen values are bound without null checks, so every String field of the
                // entity must be non-null: bindString rejects null.
                statement.bindString(1, value.id);
                statement.bindString(2, value.slug);
                statement.bindString(3, value.title);
                statement.bindString(4, value.header);
                statement.bindString(5, value.description);
                statement.bindString(6, value.ctaDisconnected);
                statement.bindString(7, value.ctaConnecting);
                statement.bindString(8, value.ctaConnected);
                statement.bindString(9, value.iconUrl);
                statement.bindString(10, value.readMore);
                // access and type are stored as the integers the converter returns; firstGroup and
                // groupsOfTypes bind type the same way, so lookups match.
                statement.bindLong(11, converters.shortcutAccessToInt(value.access));
                statement.bindLong(12, converters.typeToInt(value.type));
                // The times and the count are written as given; activateStatement later advances
                // activation_count and activated_at.
                statement.bindLong(13, value.createdAt);
                statement.bindLong(14, value.activationCount);
                statement.bindLong(15, value.activatedAt);
                statement.bindLong(16, value.deactivatedAt);
                statement.bindString(17, value.lastSelectedShortcutId);
                // The protocol collection is flattened into a single string column.
                statement.bindString(18, converters.joinProtocolIds(value.obtainedProtocols));
                statement.bindString(19, value.defaultSelectedShortcutSlug);
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every group row is deleted.
                return "DELETE FROM shortcut_group";
            }
        };
        this.deactivateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Position 1 is the new deactivated_at, position 2 the group id.
                return "UPDATE shortcut_group SET deactivated_at = ? WHERE group_id = ?";
            }
        };
        this.selectShortcutStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE shortcut_group SET last_selected_sc_id = ? WHERE group_id = ?";
            }
        };
        // Like ActivateShortcutQuery for shortcuts: the counter is incremented inside SQL.
        this.activateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Positions: 1 shortcut id, 2 activation time, 3 group id; each run raises
                // activation_count by one, say from 4 to 5.
                return "UPDATE shortcut_group SET last_selected_sc_id = ?, activation_count = activation_count + 1, activated_at = ? WHERE group_id = ?";
            }
        };
    }

    @Override
    public Single<Integer> getCount() {
        // Counts on each subscription, on whichever thread subscribes.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM shortcut_group", 0);
                final Cursor _cursor = DBUtil.query(__db, _statement, false);
                try {
                    // COUNT(*) always yields one row, so the 0 fallback covers only a cursor with
                    // no first row.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        });
    }

    @Override
    public Flowable<CountryGroup> observeKey(final String slug) {
        // Re-queried after any change to a TABLES entry, even one unrelated to this slug; LIMIT 1
        // without ORDER BY keeps a single group when several share the slug, with no fixed choice
        // among them.
        return RxRoom.createFlowable(__db, TABLES, firstGroup("SELECT group_id FROM shortcut_group WHERE slug = ? LIMIT 1", slug));
    }

    @Override
    public void insertAll(final List<ShortcutGroupEntity> groups) {
        // Same Room guard as in the other blocking writes: it throws when called from a
        // suspending-transaction context.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a row that fails rolls back every group
            // of the call.
            insertAdapter.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before beginTransaction and released after endTransaction, so the statement is
        // held for the whole transaction.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public List<ShortcutGroupEntity> getAll() {
        // Ids come first, in whatever order the unordered query returns them; getAll opens no
        // transaction of its own, unlike readCountryGroups.
        final List<String> _ids = readGroupIds(RoomSQLiteQuery.acquire("SELECT group_id FROM shortcut_group", 0));
        final ArrayMap<String, ShortcutGroupEntity> _map = new ArrayMap<String, ShortcutGroupEntity>();
        for (final String _id : _ids) {
            // Each key starts with a null value, so an id that fillGroups finds no row for reads
            // back as null in the result.
            _map.put(_id, null);
        }
        shortcuts.fillGroups(_map);
        final List<ShortcutGroupEntity> _result = new ArrayList<ShortcutGroupEntity>(_ids.size());
        for (final String _id : _ids) {
            // ArrayMap keeps keys sorted by hash, so the result is built from _ids to restore
            // query order.
            _result.add(_map.get(_id));
        }
        return _result;
    }

    @Override
    public void updateSyncedAt(final String groupId, final long deactivatedAt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deactivateStatement.acquire();
        // Bound in SET-then-WHERE order; an unknown groupId changes no row and raises nothing.
        _stmt.bindLong(1, deactivatedAt);
        _stmt.bindString(2, groupId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deactivateStatement.release(_stmt);
        }
    }

    @Override
    public Flowable<List<CountryGroup>> observeAllByIds(final List<? extends GroupType> types) {
        // Emits on subscribe and after every change to TABLES; an empty list is still emitted,
        // since only a null result is skipped.
        return RxRoom.createFlowable(__db, TABLES, groupsOfTypes(types));
    }

    @Override
    public Flowable<CountryGroup> observeByKey(final String groupId) {
        // Same read as observeKey but matched on group_id, which the interface calls key.
        return RxRoom.createFlowable(__db, TABLES, firstGroup("SELECT group_id FROM shortcut_group WHERE group_id = ? LIMIT 1", groupId));
    }

    /**
     * Records an activation of the group: the chosen shortcut, the time, and one more activation.
     */
    @Override
    public Completable observeSince(final String groupId, final String shortcutId, final long activatedAt) {
        // fromCallable defers the update to subscription: calling without subscribing writes
        // nothing, and each subscription counts one more activation.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = activateStatement.acquire();
                // Bound in the statement's order: shortcut id, activation time, then the group id
                // of the WHERE clause.
                _stmt.bindString(1, shortcutId);
                _stmt.bindLong(2, activatedAt);
                _stmt.bindString(3, groupId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    // null is the Void result; only a thrown exception fails the Completable.
                    return null;
                } finally {
                    __db.endTransaction();
                    activateStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Returns the group row with this id, or null when there is none.
     */
    @Override
    public ShortcutGroupEntity findById(final String groupId) {
        // Runs on the caller's thread and opens no transaction itself, using the same fill path as
        // getAll for a single key.
        final ArrayMap<String, ShortcutGroupEntity> _map = new ArrayMap<String, ShortcutGroupEntity>();
        _map.put(groupId, null);
        shortcuts.fillGroups(_map);
        return _map.get(groupId);
    }

    /**
     * Stores the shortcut last chosen in the group, without counting an activation.
     */
    @Override
    public Completable observePair(final String groupId, final String shortcutId) {
        // Nothing runs until subscription; position 1 is the shortcut id and position 2 the group
        // id.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() {
                final SupportSQLiteStatement _stmt = selectShortcutStatement.acquire();
                _stmt.bindString(1, shortcutId);
                _stmt.bindString(2, groupId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    selectShortcutStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Maybe<CountryGroup> observeFor(final GroupType type) {
        // Read once per subscription; unlike the Flowable reads, it does not rerun on table
        // changes.
        return Maybe.fromCallable(firstGroup("SELECT group_id FROM shortcut_group WHERE type = ? LIMIT 1", type));
    }

    @Override
    public Maybe<List<CountryGroup>> observeByIds(final List<? extends GroupType> types) {
        // An empty types list gives an empty list, which Maybe emits as a value rather than
        // completing empty.
        return Maybe.fromCallable(groupsOfTypes(types));
    }

    /**
     * A read of the first group the query finds for the one argument (a String, or a GroupType
     * stored as its number); null when none matches, which a Maybe turns into empty and a
     * Flowable skips.
     */
    private Callable<CountryGroup> firstGroup(final String sql, final Object arg) {
        return new Callable<CountryGroup>() {
            @Override
            public CountryGroup call() {
                // One argument slot; readGroupIds releases the query once the ids are read.
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1);
                // A GroupType binds as the converter's integer, just as insertAdapter stores type;
                // any other argument must be a String, or the cast throws ClassCastException.
                if (arg instanceof GroupType) {
                    _statement.bindLong(1, converters.typeToInt((GroupType) arg));
                } else {
                    _statement.bindString(1, (String) arg);
                }
                final List<CountryGroup> _result = readCountryGroups(_statement);
                // The list is also empty when the id matched but fillGroups found no row, so that
                // case returns null as well.
                return _result.isEmpty() ? null : _result.get(0);
            }
        };
    }

    private Callable<List<CountryGroup>> groupsOfTypes(final List<? extends GroupType> types) {
        return new Callable<List<CountryGroup>>() {
            @Override
            public List<CountryGroup> call() {
                // Rebuilt on every call because the placeholder count follows types.size(): two
                // types give type IN (?,?), and none gives type IN (), which SQLite accepts and
                // which matches nothing.
                final StringBuilder _stringBuilder = new StringBuilder("SELECT group_id FROM shortcut_group WHERE type IN (");
                StringUtil.appendPlaceholders(_stringBuilder, types.size());
                _stringBuilder.append(")");
                final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), types.size());
                int _argIndex = 1;
                for (final GroupType _item : types) {
                    // Binds from position 1 in list order; a type listed twice binds twice but
                    // still matches each row once.
                    _statement.bindLong(_argIndex, converters.typeToInt(_item));
                    _argIndex++;
                }
                return readCountryGroups(_statement);
            }
        };
    }

    /**
     * Runs a query whose first column is group_id and returns the ids in row order. The query is
     * released here.
     */
    private List<String> readGroupIds(final RoomSQLiteQuery _statement) {
        final List<String> _ids = new ArrayList<String>();
        // Cursor and query are both released in finally, so callers must not reuse the query
        // afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            while (_cursor.moveToNext()) {
                _ids.add(_cursor.getString(0));
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _ids;
    }

    /**
     * Reads the groups the query names with their shortcuts and clusters, in one transaction so
     * all rows come from one state.
     */
    private List<CountryGroup> readCountryGroups(final RoomSQLiteQuery _statement) {
        // Each Flowable emission and each Maybe read enters here, so each opens its own
        // transaction around the reads below.
        __db.beginTransaction();
        try {
            final List<String> _ids = readGroupIds(_statement);
            final ArrayMap<String, ShortcutGroupEntity> _groups = new ArrayMap<String, ShortcutGroupEntity>();
            for (final String _id : _ids) {
                _groups.put(_id, null);
            }
            // Ids that fillGroups leaves null are dropped by the assembly loop below.
            shortcuts.fillGroups(_groups);
            // Loads every shortcut and filters in memory, so the cost follows the whole shortcut
            // table, not just the matched groups.
            final List<ShortcutV2Entity> _all = shortcuts.getAll();
            final ArrayMap<String, ArrayList<ClusterEntity>> _clusters = new ArrayMap<String, ArrayList<ClusterEntity>>();
            for (final ShortcutV2Entity _shortcut : _all) {
                // Only shortcuts of the requested groups get a cluster list: with groups A and B
                // requested, a shortcut of group C gets no entry.
                if (_groups.containsKey(_shortcut.groupId)) {
                    _clusters.put(_shortcut.id, new ArrayList<ClusterEntity>());
                }
            }
            // Entries start as empty lists, so the map holds a list for every kept shortcut before
            // fillClusters runs.
            shortcuts.fillClusters(_clusters);
            final List<CountryGroup> _result = new ArrayList<CountryGroup>(_ids.size());
            for (final String _id : _ids) {
                final ShortcutGroupEntity _group = _groups.get(_id);
                // Null when fillGroups found no row for an id the first query returned; that id
                // gives no CountryGroup, so the result can be shorter than _ids.
                if (_group == null) {
                    continue;
                }
                final List<ShortcutV2WithClustersEntity> _items = new ArrayList<ShortcutV2WithClustersEntity>();
                // Scans the full shortcut list once per group, keeping table order within each
                // group: g groups and s shortcuts cost g×s comparisons.
                for (final ShortcutV2Entity _shortcut : _all) {
                    // equals is called on the group id, so a shortcut whose groupId is null simply
                    // does not match.
                    if (_group.id.equals(_shortcut.groupId)) {
                        _items.add(new ShortcutV2WithClustersEntity(_shortcut, _clusters.get(_shortcut.id)));
                    }
                }
                _result.add(new CountryGroup(_group, _items));
            }
            // Marked successful although nothing was written; a read that throws skips this, and
            // endTransaction then rolls back.
            __db.setTransactionSuccessful();
            // Returned from inside try, so endTransaction in finally closes the read transaction
            // before the caller gets the list.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
