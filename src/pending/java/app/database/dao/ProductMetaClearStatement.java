package app.database.dao;

import d2.a0_2;
import d2.l0_2;

public final class ProductMetaClearStatement extends l0_2 {
    public ProductMetaClearStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM product_meta";
    }
}
