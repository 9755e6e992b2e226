package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import d2.c0;
import d2.h_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductMetaEntity;
import app.prefs.ShortcutDataMapper;

import java.util.List;

/**
 * Stores product metadata. Booleans pass through ShortcutDataMapper in both directions, so writes
 * and reads must use the same mapper.
 */
public final class ProductMetaDaoImpl implements ProfileStore {
    public final a0_2 database;

    public final h_2 insertAdapter;

    public final ProductMetaClearStatement clearStatement;

    public final ShortcutDataMapper converter = new ShortcutDataMapper();

    public ProductMetaDaoImpl(a0_2 __db) {
        this.database = __db;
        this.insertAdapter = new h_2(__db, 1) {
            @Override
            public String c() {
                // There are nine placeholders, and their order must match the bind indices in e.
                // OR REPLACE overwrites a row that clashes on a key.
                return "INSERT OR REPLACE INTO `product_meta` (`product_meta_id`,`product_sku`,`title`,`subtitle`,`discount`,`cta`,`created_at`,`is_whitelisted`,`is_best_price`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(final f_2 stmt, final Object item) {
                final ProductMetaEntity entity = (ProductMetaEntity) item;
                // Text columns bind null through P0. Any other value goes through D.
                if (entity.productId == null) {
                    stmt.P0(1);
                } else {
                    stmt.D(1, entity.productId);
                }
                if (entity.productSku == null) {
                    stmt.P0(2);
                } else {
                    stmt.D(2, entity.productSku);
                }
                if (entity.title == null) {
                    stmt.P0(3);
                } else {
                    stmt.D(3, entity.title);
                }
                if (entity.productSubtitle == null) {
                    stmt.P0(4);
                } else {
                    stmt.D(4, entity.productSubtitle);
                }
                if (entity.productDiscount == null) {
                    stmt.P0(5);
                } else {
                    stmt.D(5, entity.productDiscount);
                }
                if (entity.productCta == null) {
                    stmt.P0(6);
                } else {
                    stmt.D(6, entity.productCta);
                }
                // createdAt and both flags are primitives, so they are always bound with no null
                // branch.
                stmt.l0(7, entity.createdAt);
                // The flag is stored as the int returned by fromBoolean. findByName reads it back
                // with toBoolean, so the two must stay paired.
                final int _tmp = converter.fromBoolean(entity.isWhitelisted);
                stmt.l0(8, _tmp);
                final int _tmp_1 = converter.fromBoolean(entity.isBestPrice);
                stmt.l0(9, _tmp_1);
            }
        };
        this.clearStatement = new ProductMetaClearStatement(__db);
    }

    @Override
    public void save(final List<ProductMetaEntity> metas) {
        database.b();
        database.c();
        try {
            insertAdapter.g(metas);
            database.s();
        } finally {
            database.m();
        }
    }

    @Override
    public void deleteAll() {
        database.b();
        // The statement is handed back after the closing database call, inside the finally block.
        final f_2 _stmt = clearStatement.a();
        database.c();
        try {
            _stmt.I();
            database.s();
        } finally {
            database.m();
            clearStatement.d(_stmt);
        }
    }

    @Override
    public void delete(final ProductMetaEntity meta) {
        database.b();
        database.c();
        try {
            // Delete goes through the same adapter that save uses, and runs inside the same
            // try/finally shape.
            insertAdapter.h(meta);
            database.s();
        } finally {
            database.m();
        }
    }

    @Override
    public ProductMetaEntity findByName(final String thatSku) {
        // LIMIT 1 means that if several rows share a sku, only one is returned. Which one is not
        // fixed, because there is no ORDER BY.
        final String _sql = "SELECT * from product_meta pm WHERE pm.product_sku = ? LIMIT 1";
        final c0 _stmt = c0.c(_sql, 1);
        int _argIndex = 1;
        // A null sku takes the P0 branch. The query compares with "=", and in SQL that comparison
        // never matches NULL, so a null sku finds nothing.
        if (thatSku == null) {
            _stmt.P0(_argIndex);
        } else {
            _stmt.D(_argIndex, thatSku);
        }
        database.b();
        final Cursor _cursor = c_2.b(database, _stmt, false);
        try {
            // Column positions are looked up by name, so the code does not depend on the order of
            // columns in SELECT *.
            final int _cursorIndexOfProductId = b_2.b(_cursor, "product_meta_id");
            final int _cursorIndexOfProductSku = b_2.b(_cursor, "product_sku");
            final int _cursorIndexOfTitle = b_2.b(_cursor, "title");
            final int _cursorIndexOfProductSubtitle = b_2.b(_cursor, "subtitle");
            final int _cursorIndexOfProductDiscount = b_2.b(_cursor, "discount");
            final int _cursorIndexOfProductCta = b_2.b(_cursor, "cta");
            final int _cursorIndexOfCreatedAt = b_2.b(_cursor, "created_at");
            final int _cursorIndexOfIsWhiteList = b_2.b(_cursor, "is_whitelisted");
            final int _cursorIndexOfIsBestPrice = b_2.b(_cursor, "is_best_price");
            final ProductMetaEntity _result;
            // When no row matches, the method returns null instead of throwing.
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
                // createdAt and both flags are read without an isNull check.
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final boolean _tmpIsWhiteList;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsWhiteList);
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
            // The cursor is closed first and then _stmt.d() is called. Both run whether the read
            // succeeds or throws.
            _cursor.close();
            _stmt.d();
        }
    }
}
