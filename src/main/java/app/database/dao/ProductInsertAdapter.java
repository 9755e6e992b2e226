/*
 * Writes ProductEntity objects into the product table as INSERT OR REPLACE statements that Room
 * compiles once and then rebinds for each entity. createQuery fixes 16 column placeholders, and
 * bind fills them in the same order from the entity's fields, binding NULL for null strings.
 * ProductDaoImpl calls it inside its own transactions for both single and batch inserts.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.bundles.ProductEntity;

public final class ProductInsertAdapter extends EntityInsertionAdapter<ProductEntity> {

    public ProductInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * OR REPLACE means that a new row conflicting with an existing one on a unique or primary key
     * removes the old row and inserts the new one instead of failing.
     */
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `product` (`sku`,`type`,`price`,`price_human`,`price_by_period`,`currency`,`description`,`metadata`,`trial_period`,`sub_period`,`intro_period`,`intro_price`,`intro_price_human`,`intro_price_by_period`,`intro_cycles`,`intro_price_discount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 16 must follow the column list in createQuery; swapping two string binds
     * would store each value in the other's column without any error.
     */
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ProductEntity productEntity) {
        String str = productEntity.sku;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = productEntity.type;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        // price, intro_price and intro_cycles are primitive fields, so they are bound directly
        // with no null branch.
        supportSQLiteStatement.bindLong(3, productEntity.price);
        // priceFormatted is stored in the price_human column.
        String str3 = productEntity.priceFormatted;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        String str4 = productEntity.priceByPeriod;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str4);
        }
        String str5 = productEntity.currency;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str5);
        }
        String str6 = productEntity.description;
        if (str6 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str6);
        }
        // originalJson is stored in the metadata column.
        String str7 = productEntity.originalJson;
        if (str7 == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, str7);
        }
        String str8 = productEntity.trialPeriod;
        if (str8 == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, str8);
        }
        String str9 = productEntity.subscriptionPeriod;
        if (str9 == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, str9);
        }
        String str10 = productEntity.introductoryPeriod;
        if (str10 == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, str10);
        }
        supportSQLiteStatement.bindLong(12, productEntity.introductoryPrice);
        // introductoryPriceFormatted is stored in intro_price_human, and
        // introductoryDiscountFormatted below is stored in intro_price_discount.
        String str11 = productEntity.introductoryPriceFormatted;
        if (str11 == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, str11);
        }
        String str12 = productEntity.introductoryPriceByPeriod;
        if (str12 == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, str12);
        }
        supportSQLiteStatement.bindLong(15, productEntity.introductoryCycles);
        String str13 = productEntity.introductoryDiscountFormatted;
        if (str13 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, str13);
        }
    }
}
