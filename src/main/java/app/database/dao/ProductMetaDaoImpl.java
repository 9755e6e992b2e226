/*
 * Stores and reads product metadata rows through Room. Writes go through an anonymous insert
 * adapter that binds nine columns and turns the two boolean flags into integers with the shared
 * ShortcutDataMapper. findByName reverses that mapping when it builds an entity from a cursor row.
 * insertAll, deleteAll and delete each open their own transaction and commit only after their
 * statement runs, while findByName reads without one and returns at most one entity.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductMetaEntity;
import app.prefs.ShortcutDataMapper;

import java.util.List;

public final class ProductMetaDaoImpl implements ProductMetaDao {
    public final RoomDatabase database;

    /**
     * Declared with the Room base type because the adapter is an anonymous subclass built in the
     * constructor. Its bind uses converter, which is set at its declaration before the constructor
     * body runs.
     */
    public final EntityInsertionAdapter<Object> insertAdapter;

    public final ProductMetaClearStatement clearStatement;

    /**
     * One mapper serves both the write path in bind and the read path in findByName, so flags
     * written through fromBoolean are read back through toBoolean.
     */
    public final ShortcutDataMapper converter = new ShortcutDataMapper();

    public ProductMetaDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<Object>(__db) {
            @Override
            public String createQuery() {
                // A row that conflicts on a key is replaced, so insertAll acts as an upsert on
                // whatever uniqueness the table declares.
                return "INSERT OR REPLACE INTO `product_meta` (`product_meta_id`,`product_sku`,`title`,`subtitle`,`discount`,`cta`,`created_at`,`is_whitelisted`,`is_best_price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object item) {
                // Positions 1 to 9 must match the column list in createQuery, and the six string
                // columns bind NULL when their field is null.
                final ProductMetaEntity entity = (ProductMetaEntity) item;
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.id);
                }
                if (entity.productSku == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.productSku);
                }
                if (entity.title == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.title);
                }
                if (entity.productSubtitle == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.productSubtitle);
                }
                if (entity.productDiscount == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.productDiscount);
                }
                if (entity.productCta == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.productCta);
                }
                // createdAt and the two flags are bound as integers with no null branch.
                stmt.bindLong(7, entity.createdAt);
                // Each flag goes through converter.fromBoolean to become the integer stored in the
                // column, and findByName undoes this with toBoolean.
                final int _tmp = converter.fromBoolean(entity.isWhitelisted);
                stmt.bindLong(8, _tmp);
                final int _tmp_1 = converter.fromBoolean(entity.isBestPrice);
                stmt.bindLong(9, _tmp_1);
            }
        };
        this.clearStatement = new ProductMetaClearStatement(__db);
    }

    /**
     * The whole list is inserted in one transaction, so a failure on any row also rolls back the
     * rows this call inserted before it.
     */
    @Override
    public void insertAll(final List<ProductMetaEntity> metas) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(metas);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties product_meta with one statement. The pooled statement is released in finally after
     * the transaction ends, whether or not the delete threw.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }

    @Override
    public void delete(final ProductMetaEntity meta) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Delete removes the row by its id, and runs inside the same try/finally shape that
            // save uses.
            final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM `product_meta` WHERE `product_meta_id` = ?");
            // A null id binds NULL, and because = NULL is never true in SQL, nothing is deleted.
            // Fields of meta other than id are not used.
            if (meta.id == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, meta.id);
            }
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ProductMetaEntity findByName(final String thatSku) {
        // With LIMIT 1, only one row comes back when several share a SKU, and because there is no
        // ORDER BY, the query does not fix which one.
        final String _sql = "SELECT * from product_meta pm WHERE pm.product_sku = ? LIMIT 1";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null SKU is bound as NULL, and product_sku = NULL never matches, so the method then
        // returns null.
        if (thatSku == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, thatSku);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // Column indexes are looked up by name once, before the cursor moves, and
            // getColumnIndexOrThrow fails the call if the result lacks any of these columns.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_meta_id");
            final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfProductSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfProductDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfProductCta = CursorUtil.getColumnIndexOrThrow(_cursor, "cta");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfIsWhiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "is_whitelisted");
            final int _cursorIndexOfIsBestPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "is_best_price");
            final ProductMetaEntity _result;
            // Only the first row is read. An empty result leaves _result null, so an unknown SKU
            // gives the caller null.
            if (_cursor.moveToFirst()) {
                final String _tmpProductId;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmpProductId = null;
                } else {
                    _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
                }
                final String _tmpProductSku;
                if (_cursor.isNull(_cursorIndexOfProductSku)) {
                    _tmpProductSku = null;
                } else {
                    _tmpProductSku = _cursor.getString(_cursorIndexOfProductSku);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpProductSubtitle;
                if (_cursor.isNull(_cursorIndexOfProductSubtitle)) {
                    _tmpProductSubtitle = null;
                } else {
                    _tmpProductSubtitle = _cursor.getString(_cursorIndexOfProductSubtitle);
                }
                final String _tmpProductDiscount;
                if (_cursor.isNull(_cursorIndexOfProductDiscount)) {
                    _tmpProductDiscount = null;
                } else {
                    _tmpProductDiscount = _cursor.getString(_cursorIndexOfProductDiscount);
                }
                final String _tmpProductCta;
                if (_cursor.isNull(_cursorIndexOfProductCta)) {
                    _tmpProductCta = null;
                } else {
                    _tmpProductCta = _cursor.getString(_cursorIndexOfProductCta);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final boolean _tmpIsWhiteList;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsWhiteList);
                // Stored integers go back through converter.toBoolean, mirroring fromBoolean in
                // the insert adapter's bind.
                _tmpIsWhiteList = converter.toBoolean(_tmp);
                final boolean _tmpIsBestPrice;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsBestPrice);
                _tmpIsBestPrice = converter.toBoolean(_tmp_1);
                _result = new ProductMetaEntity(_tmpProductId, _tmpProductSku, _tmpTitle, _tmpProductSubtitle, _tmpProductDiscount, _tmpProductCta, _tmpCreatedAt, _tmpIsWhiteList, _tmpIsBestPrice);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so both happen on the
            // return path and on the exception path.
            _cursor.close();
            _stmt.release();
        }
    }
}
