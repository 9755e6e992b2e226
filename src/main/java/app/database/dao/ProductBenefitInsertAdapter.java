/*
 * Binds the four string fields of a ProductBenefitEntity to an insert that replaces a conflicting
 * row, binding SQL NULL for any field that is null.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductBenefitEntity;

public final class ProductBenefitInsertAdapter extends EntityInsertionAdapter<Object> {
    public ProductBenefitInsertAdapter(RoomDatabase xface) {
        super(xface);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing key overwrite that row
        // instead of aborting.
        return "INSERT OR REPLACE INTO `product_benefit` (`product_benefit_id`,`product_sku`,`title`,`icon_url`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object item) {
        ProductBenefitEntity value = (ProductBenefitEntity) item;
        // Positions 1 to 4 follow the column order in createQuery, so changing one side without
        // the other stores values in the wrong columns.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if (value.productSku == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.productSku);
        }
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.iconUrl == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.iconUrl);
        }
    }
}
