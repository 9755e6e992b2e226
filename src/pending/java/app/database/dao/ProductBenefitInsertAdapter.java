package app.database.dao;

import androidx.room.RoomDatabase;
import d2.h_2;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.bundles.ProductBenefitEntity;

/**
 * Writes each benefit row. OR REPLACE overwrites an existing row that clashes on a key, so saving
 * the same benefit twice leaves a single row.
 */
public final class ProductBenefitInsertAdapter extends h_2 {
    public ProductBenefitInsertAdapter(a0_2 xface) {
        super(xface, 1);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `product_benefit` (`product_benefit_id`,`product_sku`,`title`,`icon_url`) VALUES (?,?,?,?)";
    }

    @Override
    public void e(f_2 stmt, Object item) {
        ProductBenefitEntity value = (ProductBenefitEntity) item;
        // Placeholders 1 to 4 follow the column order in the SQL. Nulls take the P0 branch instead
        // of D.
        if (value.benefitId == null) {
            stmt.P0(1);
        } else {
            stmt.D(1, value.benefitId);
        }
        if (value.productSku == null) {
            stmt.P0(2);
        } else {
            stmt.D(2, value.productSku);
        }
        if (value.title == null) {
            stmt.P0(3);
        } else {
            stmt.D(3, value.title);
        }
        if (value.iconUrl == null) {
            stmt.P0(4);
        } else {
            stmt.D(4, value.iconUrl);
        }
    }
}
