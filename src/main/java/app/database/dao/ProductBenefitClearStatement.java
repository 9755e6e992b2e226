/*
 * Supplies Room with a reusable statement that deletes every row of product_benefit when executed,
 * with nothing to bind.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductBenefitClearStatement extends SharedSQLiteStatement {
    public ProductBenefitClearStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM product_benefit";
    }
}
