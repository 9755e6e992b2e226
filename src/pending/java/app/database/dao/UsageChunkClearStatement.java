package app.database.dao;

import d2.a0_2;
import d2.l0_2;

/**
 * Empties the usage_chunk table. The statement takes no arguments.
 */
public final class UsageChunkClearStatement extends l0_2 {
    public UsageChunkClearStatement(a0_2 db) {
        super(db);
    }

    @Override
    public String c() {
        return "DELETE FROM usage_chunk";
    }
}
