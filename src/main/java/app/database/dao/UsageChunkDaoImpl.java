/*
 * Saves usage chunks and turns them into summaries exposed as RxJava Maybe sources. save inserts a
 * list through the insert adapter in one transaction. observeRange totals durations per day over
 * an inclusive day range. observeWindow computes today's total, a week's total, the longest chunk,
 * the median chunk and the overall total in one query. Each read binds its arguments when the
 * method is called but runs only when the Maybe is subscribed, inside its own transaction.
 */
package app.database.dao;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import io.reactivex.Maybe;
import app.bundles.DayOfUseEntity;
import app.bundles.UsageChunkEntity;
import app.bundles.UsageSummary;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UsageChunkDaoImpl implements UsageChunkDao {
    public final RoomDatabase database;

    public final UsageChunkInsertAdapter insertAdapter;

    public UsageChunkDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new UsageChunkInsertAdapter(__db);
        new UsageChunkUpdateAdapter(__db);
        new UsageChunkClearStatement(__db);
    }

    /**
     * All chunks in the list are inserted in one transaction, so a failure on any of them rolls
     * back the whole call.
     */
    @Override
    public void save(final List<UsageChunkEntity> usageChunk) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(usageChunk);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Maybe<List<DayOfUseEntity>> observeRange(final long fromEpochDay, final long toEpochDay) {
        // Both bounds are inclusive through BETWEEN, and days with no chunks are left out rather
        // than reported as zero. For example, chunks on days 3, 3 and 5 with durations 10, 20 and
        // 7, queried over 3 to 5, yield (3, 30) and (5, 7).
        final String _sql = "\n"
                + "        SELECT\n"
                + "            day AS day_of_use, \n"
                + "            SUM(duration) AS usage\n"
                + "        FROM usage_chunk\n"
                + "        WHERE day BETWEEN ? AND ?\n"
                + "        GROUP BY day\n"
                + "        ORDER BY day ASC\n"
                + "    ";
        // Arguments are bound now, at call time, into a pooled query object that the callable
        // below reuses each time it runs.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, fromEpochDay);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, toEpochDay);
        return Maybe.fromCallable(new Callable<List<DayOfUseEntity>>() {
            @Override
            public void finalize() {
                _stmt.release();
            }

            @Override
            public List<DayOfUseEntity> call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _stmt, false);
                    try {
                        // Fixed indexes 0 and 1 follow the SELECT order day_of_use, usage, so
                        // adding or reordering result columns means changing them.
                        final int _cursorIndexOfDayOfUse = 0;
                        final int _cursorIndexOfUsage = 1;
                        final List<DayOfUseEntity> _result;
                        // The list is never null, so an empty range makes the Maybe emit an empty
                        // list rather than complete empty.
                        _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final DayOfUseEntity _item;
                            final long _tmpDayOfUse;
                            _tmpDayOfUse = _cursor.getLong(_cursorIndexOfDayOfUse);
                            final long _tmpUsage;
                            _tmpUsage = _cursor.getLong(_cursorIndexOfUsage);
                            _item = new DayOfUseEntity(_tmpDayOfUse, _tmpUsage);
                            _result.add(_item);
                        }
                        // Success is marked only after the cursor loop, so a read error ends the
                        // transaction unsuccessfully in the outer finally.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Maybe<UsageSummary> observeWindow(final long weekStart, final long weekEnd,
            final long todayDay) {
        // Each field is a scalar subquery in a SELECT with no FROM, so the query always yields
        // exactly one row. The median sorts all durations and averages the middle one or two. With
        // 4 chunks of 10, 20, 30 and 40, LIMIT is 2 - 0 = 2 and OFFSET is (4 - 1) / 2 = 1, so 20
        // and 30 average to 25. With 5 chunks, LIMIT is 1 and OFFSET is 2, which picks the third.
        // longest, median and total ignore the day arguments and cover the whole table.
        final String _sql = "\n"
                + "        SELECT\n"
                + "            (\n"
                + "                SELECT SUM(duration)\n"
                + "                FROM usage_chunk\n"
                + "                WHERE day = ?\n"
                + "            )\n"
                + "            today,\n"
                + "            (\n"
                + "                SELECT SUM(duration)\n"
                + "                FROM usage_chunk\n"
                + "                WHERE day BETWEEN ? AND ?\n"
                + "            )\n"
                + "            this_week,\n"
                + "            (\n"
                + "                SELECT MAX(duration)\n"
                + "                FROM usage_chunk\n"
                + "            )\n"
                + "            longest,\n"
                + "            (\n"
                + "                SELECT AVG(duration)\n"
                + "                FROM (\n"
                + "                        SELECT duration\n"
                + "                        FROM usage_chunk\n"
                + "                        ORDER BY duration\n"
                + "                        LIMIT 2 - (SELECT COUNT(*) FROM usage_chunk) % 2\n"
                + "                        OFFSET (\n"
                + "                                SELECT (COUNT(*) - 1) / 2\n"
                + "                                FROM usage_chunk\n"
                + "                        )\n"
                + "                )\n"
                + "            )\n"
                + "            median,\n"
                + "            (\n"
                + "                SELECT SUM(duration)\n"
                + "                FROM usage_chunk\n"
                + "            )\n"
                + "            total\n"
                + "    ";
        // Binding follows placeholder order in the SQL, today first and then the week bounds, not
        // the method's parameter order.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, todayDay);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, weekStart);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, weekEnd);
        return Maybe.fromCallable(new Callable<UsageSummary>() {
            @Override
            public void finalize() {
                _stmt.release();
            }

            @Override
            public UsageSummary call() throws Exception {
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _stmt, false);
                    try {
                        final int _cursorIndexOfToday = 0;
                        final int _cursorIndexOfThisWeek = 1;
                        final int _cursorIndexOfLongest = 2;
                        final int _cursorIndexOfMedian = 3;
                        final int _cursorIndexOfTotal = 4;
                        final UsageSummary _result;
                        // moveToFirst succeeds for this one-row query, so the null branch is not
                        // taken. A null return would make the Maybe complete empty.
                        if (_cursor.moveToFirst()) {
                            _result = new UsageSummary();
                            // An aggregate over no matching rows is NULL, which Android's
                            // Cursor.getLong reads as 0, so a day with no chunks reports today as
                            // 0.
                            _result.today = _cursor.getLong(_cursorIndexOfToday);
                            _result.thisWeek = _cursor.getLong(_cursorIndexOfThisWeek);
                            _result.longest = _cursor.getLong(_cursorIndexOfLongest);
                            _result.median = _cursor.getLong(_cursorIndexOfMedian);
                            _result.total = _cursor.getLong(_cursorIndexOfTotal);
                        } else {
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }
}
