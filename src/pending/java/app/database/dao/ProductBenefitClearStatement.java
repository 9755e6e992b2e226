package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Empties the product_benefit table. No arguments are bound.
 */
public final class ProductBenefitClearStatement extends l0_2 {
    public ProductBenefitClearStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM product_benefit";
    }
}
