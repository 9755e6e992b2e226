/*
 * Reads and writes the product table through Room and builds joined product views. The writes
 * (clear, insert and insertAll) run synchronously inside a database transaction, using a shared
 * delete statement and an insert-or-replace adapter. The reads return RxJava Maybe values whose
 * callables run their query only when subscribed. observeRecord reads product alone, while
 * observeGroups, observeItems and observeByIds join product with product_meta and then call
 * loadBenefits to fill each result's product_benefit list, keyed by sku. The join readers call
 * loadBenefits inside the same transaction as their join, so the benefits match the rows just
 * read.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bundles.JoinedProductEntity;
import app.bundles.ProductBenefitEntity;
import app.bundles.ProductEntity;
import app.bundles.ProductMetaEntity;
import app.prefs.ShortcutDataMapper;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room DAO for products; every statement, query and transaction it runs goes through the one
 * RoomDatabase given to the constructor.
 */
public final class ProductDaoImpl implements ProductDao {

    /**
     * Connection used for every statement and transaction here; the adapter and the delete
     * statement are built on this same instance, so their work joins the transactions opened on
     * it.
     */
    public final RoomDatabase database;
    /**
     * Compiles and caches the INSERT OR REPLACE statement for product rows; both insert and
     * insertAll use it.
     */
    public final ProductInsertAdapter insertAdapter;
    /**
     * Reusable DELETE FROM product statement; each use must acquire it first and release it
     * afterwards so it can be handed out again.
     */
    public final ProductDeleteAllQuery deleteAllQuery;
    public final ShortcutDataMapper converter = new ShortcutDataMapper();

    public ProductDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ProductInsertAdapter(database);
        this.deleteAllQuery = new ProductDeleteAllQuery(database);
    }

    /**
     * Deletes every product row in its own transaction and returns only after the change is
     * committed or rolled back.
     */
    @Override
    public void clear() {
        // Room check that throws when this blocking call is made under the context of a suspending
        // Room transaction.
        this.database.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction opens and handed back in the
        // finally block, so it returns for reuse even when the delete throws.
        SupportSQLiteStatement acquire = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            // The affected-row count that this returns is ignored.
            acquire.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back, so a failure before this
            // point leaves the table as it was.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after the transaction ends, whether the delete succeeded or failed.
            this.deleteAllQuery.release(acquire);
        }
    }

    /**
     * Stores the whole list as one unit of work.
     */
    @Override
    public void insertAll(List<ProductEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All rows go in one transaction: if any insert throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back the whole list. For example, a list of 3 whose
            // third row fails leaves none of the 3 stored.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Stores one product; a row that conflicts with it on a key of product is replaced rather than
     * causing an error.
     */
    @Override
    public void insert(ProductEntity product) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The transaction is opened here even for one row, so that the adapter's statement
            // runs inside a transaction owned by this DAO.
            this.insertAdapter.insert(product);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Emits the product with the given sku joined to its product_meta row and carrying that sku's
     * benefits. It completes empty when no joined row exists, because Maybe.fromCallable treats a
     * null result as empty. Nothing is read until subscription, and each subscription runs the
     * query again.
     */
    @Override
    public Maybe<JoinedProductEntity> observeGroups(String id) {
        // Pooled query with one argument slot; the INNER JOIN drops a product that has no matching
        // product_meta row, so such a sku gives an empty result.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT  *\n            FROM    product p\n            INNER JOIN product_meta pm\n                ON p.sku = pm.product_sku\n        WHERE   p.sku = ?\n    ", 1);
        // SQLite parameters are 1-based; a null id is bound as NULL, and because p.sku = NULL is
        // never true in SQL, the result is then empty.
        if (id == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<JoinedProductEntity>() {

            // The pooled query goes back to Room's pool when this callable is garbage collected
            // rather than after call(), so every subscription to the returned Maybe can run call()
            // again on the same bound query.
            @Override
            public void finalize() {
                sQLiteQuery.release();
            }

            @Override
            public JoinedProductEntity call() throws Exception {
                // The join and the later benefit lookup share one transaction, so the benefits
                // come from the same state of the database as the joined row.
                ProductDaoImpl.this.database.beginTransaction();
                JoinedProductEntity joinedProductEntity;
                boolean moveToFirst;
                try {
                    Cursor query = DBUtil.query(ProductDaoImpl.this.database, sQLiteQuery, true);
                    try {
                        // Columns are looked up by name before any row is read; a missing column
                        // throws instead of reading a wrong index.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sku");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "price");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price_human");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price_by_period");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currency");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "trial_period");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sub_period");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "intro_period");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "intro_price");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_human");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_by_period");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "intro_cycles");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_discount");
                        // The product_meta columns follow; by the join condition, product_sku
                        // always equals the sku column in the same row.
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "product_meta_id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "product_sku");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "discount");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "cta");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "is_whitelisted");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "is_best_price");
                        // Collect the skus first so their benefits can be loaded in one pass
                        ArrayMap<String, ArrayList<ProductBenefitEntity>> arrayMap = new ArrayMap<>();
                        // Each distinct sku gets one empty list; a sku that appears on several
                        // rows reuses the list created for its first row.
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow);
                            if (arrayMap.getOrDefault(string, null) == null) {
                                arrayMap.put(string, new ArrayList<ProductBenefitEntity>());
                            }
                        }
                        // Rewinds the cursor to before the first row so it can be read a second
                        // time after the collecting pass has left it past the end.
                        query.moveToPosition(-1);
                        // Fills the lists in arrayMap in place before any entity is built, so the
                        // list given to JoinedProductEntity already holds its benefits.
                        ProductDaoImpl.this.loadBenefits(arrayMap);
                        // Only the first joined row is used; if the sku has several product_meta
                        // rows, the rest are ignored.
                        if (query.moveToFirst()) {
                            String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                            String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            // price, intro_price and intro_cycles are read without a null check
                            // because ProductEntity takes them as primitives.
                            long j = query.getLong(columnIndexOrThrow3);
                            String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                            String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                            String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                            String string10 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                            String string11 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                            long j2 = query.getLong(columnIndexOrThrow12);
                            String string12 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                            String string13 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                            int i = query.getInt(columnIndexOrThrow15);
                            String string14 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                            // The argument order follows the 16 product columns resolved above and
                            // has to match the parameter order of ProductEntity's constructor.
                            ProductEntity productEntity = new ProductEntity(string2, string3, j, string4, string5, string6, string7, string8, string9, string10, string11, j2, string12, string13, i, string14);
                            String string15 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                            String string16 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                            String string17 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                            String string18 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                            String string19 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                            String string20 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                            // created_at is read as a long.
                            long j3 = query.getLong(columnIndexOrThrow23);
                            int i2 = query.getInt(columnIndexOrThrow24);
                            ProductDaoImpl productDaoImpl = ProductDaoImpl.this;
                            Objects.requireNonNull(productDaoImpl.converter);
                            boolean z = true;
                            // SQLite keeps flags as integers: a non-zero is_whitelisted, such as 1
                            // or 2, gives true, and 0 gives false.
                            if (i2 != 0) {
                                moveToFirst = true;
                            } else {
                                moveToFirst = false;
                            }
                            Objects.requireNonNull(productDaoImpl.converter);
                            // is_best_price follows the same rule: 0 gives false and any other
                            // value leaves it true.
                            if (query.getInt(columnIndexOrThrow25) == 0) {
                                z = false;
                            }
                            ProductMetaEntity productMetaEntity = new ProductMetaEntity(string15, string16, string17, string18, string19, string20, j3, moveToFirst, z);
                            // The benefit list is found by the row's sku string; the fallback
                            // empty list means the joined entity never receives a null list.
                            ArrayList<ProductBenefitEntity> arrayList = arrayMap.getOrDefault(query.getString(columnIndexOrThrow), null);
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            joinedProductEntity = new JoinedProductEntity(productEntity, productMetaEntity, arrayList);
                        } else {
                            joinedProductEntity = null;
                        }
                        // Marked successful only after the entity is built; an exception before
                        // this point makes endTransaction roll back.
                        ProductDaoImpl.this.database.setTransactionSuccessful();
                        return joinedProductEntity;
                    } finally {
                        // The cursor is closed before the transaction ends, on both the success
                        // path and the exception path.
                        query.close();
                    }
                } finally {
                    ProductDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs the same SQL, binding and row mapping as observeGroups, and likewise emits at most one
     * joined product for the sku or completes empty.
     */
    @Override
    public Maybe<JoinedProductEntity> observeItems(String id) {
        // As in observeGroups, the INNER JOIN drops a product that has no product_meta row.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("\n        SELECT  *\n            FROM    product p\n            INNER JOIN product_meta pm\n                ON p.sku = pm.product_sku\n        WHERE   p.sku = ?\n    ", 1);
        // A null id is bound as NULL, and the equality test then matches nothing.
        if (id == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<JoinedProductEntity>() {

            // Release is tied to garbage collection of the callable, so the bound query stays
            // usable for repeated subscriptions.
            @Override
            public void finalize() {
                sQLiteQuery.release();
            }

            @Override
            public JoinedProductEntity call() throws Exception {
                // The transaction covers both the join and loadBenefits.
                ProductDaoImpl.this.database.beginTransaction();
                JoinedProductEntity joinedProductEntity;
                boolean moveToFirst;
                try {
                    Cursor query = DBUtil.query(ProductDaoImpl.this.database, sQLiteQuery, true);
                    try {
                        // Each named column index is resolved once per call and then used for
                        // every row.
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sku");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "price");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price_human");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price_by_period");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currency");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "trial_period");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sub_period");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "intro_period");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "intro_price");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_human");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_by_period");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "intro_cycles");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_discount");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "product_meta_id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "product_sku");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "discount");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "cta");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "is_whitelisted");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "is_best_price");
                        // Collect the skus first so their benefits can be loaded in one pass
                        ArrayMap<String, ArrayList<ProductBenefitEntity>> arrayMap = new ArrayMap<>();
                        // The first pass only gathers distinct skus as map keys; entities are
                        // built in the second pass.
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow);
                            if (arrayMap.getOrDefault(string, null) == null) {
                                arrayMap.put(string, new ArrayList<ProductBenefitEntity>());
                            }
                        }
                        // The cursor is rewound so the second read starts from the top.
                        query.moveToPosition(-1);
                        // Benefits for all collected skus are fetched into their lists before
                        // mapping.
                        ProductDaoImpl.this.loadBenefits(arrayMap);
                        // An empty cursor leads to a null result, which Maybe turns into
                        // completion without a value.
                        if (query.moveToFirst()) {
                            String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                            String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            long j = query.getLong(columnIndexOrThrow3);
                            String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                            String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                            String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                            String string10 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                            String string11 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                            long j2 = query.getLong(columnIndexOrThrow12);
                            String string12 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                            String string13 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                            int i = query.getInt(columnIndexOrThrow15);
                            String string14 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                            ProductEntity productEntity = new ProductEntity(string2, string3, j, string4, string5, string6, string7, string8, string9, string10, string11, j2, string12, string13, i, string14);
                            String string15 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                            String string16 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                            String string17 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                            String string18 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                            String string19 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                            String string20 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                            long j3 = query.getLong(columnIndexOrThrow23);
                            // is_whitelisted and is_best_price become booleans by comparing with
                            // 0.
                            int i2 = query.getInt(columnIndexOrThrow24);
                            ProductDaoImpl productDaoImpl = ProductDaoImpl.this;
                            Objects.requireNonNull(productDaoImpl.converter);
                            boolean z = true;
                            if (i2 != 0) {
                                moveToFirst = true;
                            } else {
                                moveToFirst = false;
                            }
                            Objects.requireNonNull(productDaoImpl.converter);
                            if (query.getInt(columnIndexOrThrow25) == 0) {
                                z = false;
                            }
                            ProductMetaEntity productMetaEntity = new ProductMetaEntity(string15, string16, string17, string18, string19, string20, j3, moveToFirst, z);
                            // A null from the map is replaced by a new empty list.
                            ArrayList<ProductBenefitEntity> arrayList = arrayMap.getOrDefault(query.getString(columnIndexOrThrow), null);
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                            }
                            joinedProductEntity = new JoinedProductEntity(productEntity, productMetaEntity, arrayList);
                        } else {
                            joinedProductEntity = null;
                        }
                        // This is reached only when reading and mapping finished without throwing.
                        ProductDaoImpl.this.database.setTransactionSuccessful();
                        return joinedProductEntity;
                    } finally {
                        query.close();
                    }
                } finally {
                    ProductDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Reads only the product table for one sku, without product_meta or benefits, and emits the
     * row as a ProductEntity or completes empty when none matches.
     */
    @Override
    public Maybe<ProductEntity> observeRecord(String id) {
        // Pooled single-table query with one argument slot, bound below.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE sku = ?", 1);
        if (id == null) {
            sQLiteQuery.bindNull(1);
        } else {
            sQLiteQuery.bindString(1, id);
        }
        return Maybe.fromCallable(new Callable<ProductEntity>() {

            // As in the join readers, the pooled query is released when the callable is collected,
            // not after each run.
            @Override
            public void finalize() {
                sQLiteQuery.release();
            }

            // No transaction is opened here: a single SELECT on one table has no second query that
            // has to agree with it.
            @Override
            public ProductEntity call() throws Exception {
                ProductEntity productEntity;
                Cursor query = DBUtil.query(ProductDaoImpl.this.database, sQLiteQuery, false);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sku");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "price");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price_human");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price_by_period");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currency");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "trial_period");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sub_period");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "intro_period");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "intro_price");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_human");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_by_period");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "intro_cycles");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_discount");
                    // moveToFirst returns false on an empty cursor, which gives the null result
                    // and so an empty Maybe; any further rows for the same sku are ignored.
                    if (query.moveToFirst()) {
                        String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        long j = query.getLong(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        String string4 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                        String string5 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                        String string6 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                        String string7 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                        String string8 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                        String string9 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                        String string10 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                        long j2 = query.getLong(columnIndexOrThrow12);
                        String string11 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        String string12 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                        int i = query.getInt(columnIndexOrThrow15);
                        String string13 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                        // Same 16-column constructor order as in the join readers.
                        productEntity = new ProductEntity(string, string2, j, string3, string4, string5, string6, string7, string8, string9, string10, j2, string11, string12, i, string13);
                    } else {
                        productEntity = null;
                    }
                    return productEntity;
                } finally {
                    // The cursor is closed whether the mapping succeeds or throws.
                    query.close();
                }
            }
        });
    }

    /**
     * Emits every whitelisted joined product whose sku is in the list, each with its benefits,
     * ordered by product_meta.created_at. When nothing matches it emits an empty list rather than
     * completing empty.
     */
    @Override
    public Maybe<List<JoinedProductEntity>> observeByIds(List<String> list) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("\n");
        newStringBuilder.append("        SELECT  *");
        newStringBuilder.append("\n");
        newStringBuilder.append("            FROM    product p");
        newStringBuilder.append("\n");
        newStringBuilder.append("            INNER JOIN product_meta pm");
        newStringBuilder.append("\n");
        newStringBuilder.append("                ON p.sku = pm.product_sku");
        newStringBuilder.append("\n");
        newStringBuilder.append("        WHERE   p.sku IN (");
        int size = list.size();
        // One placeholder per list entry; for example, 3 ids give IN (?,?,?).
        StringUtil.appendPlaceholders(newStringBuilder, size);
        // Only product_meta rows with is_whitelisted = 1 are joined in, and ORDER BY created_at
        // with no direction sorts them in ascending order.
        newStringBuilder.append(") AND pm.is_whitelisted = 1");
        newStringBuilder.append("\n");
        newStringBuilder.append("        ORDER BY pm.created_at");
        newStringBuilder.append("\n");
        newStringBuilder.append("    ");
        // The argument count equals the number of placeholders, so each id fills exactly one slot.
        RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size + 0);
        Iterator<String> it = list.iterator();
        // Binding starts at index 1 and moves up one per id in list order, matching placeholder
        // positions; a duplicate id is bound twice, but each product row still matches the IN test
        // once.
        int i = 1;
        while (it.hasNext()) {
            String next = it.next();
            if (next == null) {
                sQLiteQuery.bindNull(i);
            } else {
                sQLiteQuery.bindString(i, next);
            }
            i++;
        }
        return Maybe.fromCallable(new Callable<List<JoinedProductEntity>>() {

            // The query is released on collection of the callable, as in the single-sku readers.
            @Override
            public void finalize() {
                sQLiteQuery.release();
            }

            @Override
            public List<JoinedProductEntity> call() throws Exception {
                // One transaction spans the join and the benefit lookup, as in the single-sku
                // readers.
                ProductDaoImpl.this.database.beginTransaction();
                try {
                    Cursor query = DBUtil.query(ProductDaoImpl.this.database, sQLiteQuery, true);
                    try {
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sku");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "price");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "price_human");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "price_by_period");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "currency");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "description");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "metadata");
                        int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "trial_period");
                        int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "sub_period");
                        int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "intro_period");
                        int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "intro_price");
                        int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_human");
                        int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_by_period");
                        int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "intro_cycles");
                        int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intro_price_discount");
                        int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "product_meta_id");
                        int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "product_sku");
                        int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "title");
                        int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "subtitle");
                        int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "discount");
                        int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "cta");
                        int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                        int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "is_whitelisted");
                        int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "is_best_price");
                        // Collect the skus first so their benefits can be loaded in one pass
                        ArrayMap<String, ArrayList<ProductBenefitEntity>> arrayMap = new ArrayMap<>();
                        // Distinct skus from all result rows become the keys that loadBenefits
                        // queries.
                        while (query.moveToNext()) {
                            String string = query.getString(columnIndexOrThrow);
                            if (arrayMap.getOrDefault(string, null) == null) {
                                arrayMap.put(string, new ArrayList<ProductBenefitEntity>());
                            }
                        }
                        // Without this rewind, the mapping loop below would start past the end and
                        // return an empty list.
                        query.moveToPosition(-1);
                        ProductDaoImpl.this.loadBenefits(arrayMap);
                        // Capacity is set to the row count; one entity is added for each joined
                        // row, in cursor order.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            String string2 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                            String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            long j = query.getLong(columnIndexOrThrow3);
                            String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                            String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                            String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                            String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                            String string10 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                            String string11 = query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11);
                            long j2 = query.getLong(columnIndexOrThrow12);
                            String string12 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                            String string13 = query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14);
                            int i = query.getInt(columnIndexOrThrow15);
                            String string14 = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                            ProductEntity productEntity = new ProductEntity(string2, string3, j, string4, string5, string6, string7, string8, string9, string10, string11, j2, string12, string13, i, string14);
                            String string15 = query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17);
                            String string16 = query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18);
                            String string17 = query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19);
                            String string18 = query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20);
                            String string19 = query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21);
                            String string20 = query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22);
                            long j3 = query.getLong(columnIndexOrThrow23);
                            // The WHERE clause keeps only rows with is_whitelisted = 1, so this
                            // flag is true for every row here.
                            boolean z = query.getInt(columnIndexOrThrow24) != 0;
                            ProductDaoImpl productDaoImpl = ProductDaoImpl.this;
                            Objects.requireNonNull(productDaoImpl.converter);
                            boolean isBestPrice = query.getInt(columnIndexOrThrow25) != 0;
                            Objects.requireNonNull(productDaoImpl.converter);
                            ProductMetaEntity productMetaEntity = new ProductMetaEntity(string15, string16, string17, string18, string19, string20, j3, z, isBestPrice);
                            // The sku's list, filled by loadBenefits, or a new empty list if the
                            // sku has none in the map.
                            ArrayList<ProductBenefitEntity> arrayList2 = arrayMap.getOrDefault(query.getString(columnIndexOrThrow), null);
                            if (arrayList2 == null) {
                                arrayList2 = new ArrayList<>();
                            }
                            arrayList.add(new JoinedProductEntity(productEntity, productMetaEntity, arrayList2));
                        }
                        ProductDaoImpl.this.database.setTransactionSuccessful();
                        // The list is never null, so the Maybe always emits it, even when it is
                        // empty.
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    ProductDaoImpl.this.database.endTransaction();
                }
            }
        });
    }

    /**
     * Appends each sku's product_benefit rows to that sku's list in arrayMap, changing the
     * caller's lists in place. The map's keys choose which skus are queried, so they must be set
     * before the call. It returns at once for an empty map, and it opens no transaction of its
     * own.
     */
    public final void loadBenefits(ArrayMap<String, ArrayList<ProductBenefitEntity>> arrayMap) {
        Set<String> keySet = arrayMap.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of at most 999 keys
        if (arrayMap.size() > 999) {
            // Chunk maps are built with room for 999 entries.
            ArrayMap<String, ArrayList<ProductBenefitEntity>> arrayMap2 = new ArrayMap<>(999);
            int size = arrayMap.size();
            int i5 = 0;
            int i6 = 0;
            while (true) {
                boolean z = true;
                if (i5 < size) {
                    // The chunk map holds the same list objects as arrayMap, so benefits added by
                    // the recursive call land in the caller's lists.
                    arrayMap2.put(arrayMap.keyAt(i5), arrayMap.valueAt(i5));
                    i6++;
                    // For example, 2500 keys are flushed at the 999th and 1998th keys, leaving 502
                    // for the final flush; chunks of 999 keep each IN list within SQLite's default
                    // limit on bound parameters.
                    if (i6 == 999) {
                        loadBenefits(arrayMap2);
                        arrayMap2 = new ArrayMap<>(999);
                        i6 = 0;
                    }
                    i5++;
                } else {
                    // A trailing partial chunk is loaded only when it is non-empty; with exactly
                    // 1998 keys, i6 is 0 here and nothing more runs.
                    if (i6 <= 0) {
                        z = false;
                    }
                    if (z) {
                        loadBenefits(arrayMap2);
                        return;
                    }
                    return;
                }
            }
        } else {
            StringBuilder newStringBuilder = StringUtil.newStringBuilder();
            // Columns are selected in a fixed order so that the loop below can read them by
            // position 0 to 3.
            newStringBuilder.append("SELECT `product_benefit_id`,`product_sku`,`title`,`icon_url` FROM `product_benefit` WHERE `product_sku` IN (");
            int size2 = keySet.size();
            StringUtil.appendPlaceholders(newStringBuilder, size2);
            newStringBuilder.append(")");
            // Argument count equals the number of keys, which is at most 999 in this branch.
            RoomSQLiteQuery sQLiteQuery = RoomSQLiteQuery.acquire(newStringBuilder.toString(), size2 + 0);
            Iterator<String> it = keySet.iterator();
            int i7 = 1;
            // Keys are bound in keySet iteration order starting at index 1.
            while (it.hasNext()) {
                String next = it.next();
                if (next == null) {
                    sQLiteQuery.bindNull(i7);
                } else {
                    sQLiteQuery.bindString(i7, next);
                }
                i7++;
            }
            // Plain query with no transaction of its own; the join readers call this inside
            // theirs.
            Cursor query = DBUtil.query(this.database, sQLiteQuery, false);
            try {
                // Non-throwing lookup: if product_sku is absent, the method returns with the lists
                // unchanged, and the finally block still closes the cursor.
                int columnIndex = CursorUtil.getColumnIndex(query, "product_sku");
                if (columnIndex == -1) {
                    return;
                }
                while (query.moveToNext()) {
                    // Each row is routed to its list by sku; a row whose sku is not a key in the
                    // map is skipped.
                    ArrayList<ProductBenefitEntity> orDefault = arrayMap.getOrDefault(query.getString(columnIndex), null);
                    if (orDefault != null) {
                        // Positions 0 to 3 are product_benefit_id, product_sku, title and
                        // icon_url, passed to ProductBenefitEntity in that order.
                        String string = query.isNull(0) ? null : query.getString(0);
                        String string2 = query.isNull(1) ? null : query.getString(1);
                        String string3 = query.isNull(2) ? null : query.getString(2);
                        String string4 = query.isNull(3) ? null : query.getString(3);
                        orDefault.add(new ProductBenefitEntity(string, string2, string3, string4));
                    }
                }
            } finally {
                // The cursor is closed on every exit, including the early return above.
                query.close();
            }
        }
    }
}
